// Stand-in for the User Messaging Platform (consent), which no registry here serves: the members the app calls.
package com.google.android.ump;

/** A consent form; here none is ever required. */
public class ConsentForm {
    private ConsentForm() {
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
