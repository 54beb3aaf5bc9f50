/*
 * Holds the state the consent listeners share: the context, the form they act on, and whether a
 * form is still required.
 */
package app.ui;

import android.content.Context;

import com.google.ads.consent.ConsentForm;

public class ConsentManager {
    public ConsentForm consentForm;
    public boolean formRequired;

    public ConsentManager(Context context){this.context = context;}
    public Context context;
}
