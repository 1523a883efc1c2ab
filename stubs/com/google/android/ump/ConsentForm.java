/*
 * Stand-in for Google UMP consent (not served by Maven Central): the form's dismiss callback.
 * Only the members the app calls.
 */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
