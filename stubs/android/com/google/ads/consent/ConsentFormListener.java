// Stand-in for the Google consent SDK: consent form callbacks (obfuscated names:
// a() loaded, b() opened, a(status, adFree) closed, a(error) error).
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void a() {}

    public void b() {}

    public void a(ConsentStatus status, Boolean userPrefersAdFree) {}

    public void a(String error) {}
}
