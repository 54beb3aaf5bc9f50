/*
 * Turns a consent info update into the shared formRequired flag, which ConsentFormCallback reads
 * later.
 */
package app.ui;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

public class ConsentStatusListener implements ConsentInfoUpdateListener {
        @Override
        public void a(ConsentStatus status) {
            // Either personalized status clears the flag and UNKNOWN sets it; any other status
            // leaves the flag as it was.
            if (status.equals(ConsentStatus.PERSONALIZED) || status.equals(ConsentStatus.NON_PERSONALIZED)) {
                manager.formRequired = false;
            } else if (status.equals(ConsentStatus.UNKNOWN)) {
                manager.formRequired = true;
            }
        }
        @Override
        public void a(String s) {
        }
        public ConsentStatusListener(ConsentManager consentManager) {manager = consentManager;}


        public final ConsentManager manager;
}
