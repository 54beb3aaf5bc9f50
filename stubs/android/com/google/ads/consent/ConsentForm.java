// Stand-in for the Google consent SDK: a consent form shown as an AlertDialog
// (obfuscated names: a() = load, b() = show).
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.net.URL;

/**
 * A two-button dialog replaces the real SDK's web form: the privacy URL is dropped, loading always
 * succeeds after one main-looper post, and no error callback is ever made.
 */
public class ConsentForm {
    public AlertDialog dialog;
    private final Context context;
    private final ConsentFormListener listener;
    private boolean loaded;

    private ConsentForm(Builder b) {
        context = b.context;
        listener = b.listener;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) listener.a();
        });
    }

    public void b() {
        if (!loaded) return;
        dialog = new AlertDialog.Builder(context)
                .setTitle("Ads consent")
                .setMessage("Choose how ads are shown in this app.")
                .setPositiveButton("Personalized ads", (d, w) -> close(ConsentStatus.PERSONALIZED))
                .setNegativeButton("Non-personalized ads", (d, w) -> close(ConsentStatus.NON_PERSONALIZED))
                .setCancelable(false)
                .show();
        if (listener != null) listener.b();
    }

    private void close(ConsentStatus status) {
        ConsentInformation.getInstance(context).setConsentStatus(status);
        if (listener != null) listener.a(status, false);
    }

    public static class Builder {
        private final Context context;
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
