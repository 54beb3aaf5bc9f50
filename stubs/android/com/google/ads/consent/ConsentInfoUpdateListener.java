// Stand-in for the Google consent SDK: result of a consent info update
// (obfuscated names a(status) = updated, a(error) = failed).
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
    void a(ConsentStatus status);

    void a(String error);
}
