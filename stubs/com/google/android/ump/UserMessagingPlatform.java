/*
 * Stand-in for Google UMP consent (not served by Maven Central): no network and no form;
 * privacy options are reported as not required, and a request to show them is dismissed at once
 * without error. Only the members the app calls.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return () -> ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
