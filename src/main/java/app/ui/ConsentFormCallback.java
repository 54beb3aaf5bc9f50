/*
 * Reacts to consent form events through the shared ConsentManager: the callback with a status and
 * flag clears formRequired and calls a() on the stored form, while the no-argument a() calls b()
 * on that form only while formRequired is still true.
 */
package app.ui;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

public class ConsentFormCallback extends ConsentFormListener {
        @Override
        public void a(ConsentStatus status, Boolean runOutside) {
            // Cleared before calling the form, so a later no-argument a() will not call b() again.
            manager.formRequired = false;
            manager.consentForm.a();
        }
        @Override
        public void a() {
            if(manager.formRequired)
                manager.consentForm.b();
        }
        @Override
        public void b() {}
        @Override
        public void a(String s) {}
        public ConsentFormCallback(ConsentManager consentManager) {manager = consentManager;}
        public final ConsentManager manager;
}
