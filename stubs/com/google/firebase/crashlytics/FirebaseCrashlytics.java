/*
 * Stand-in for Firebase Crashlytics (not served by Maven Central): crash and breadcrumb reports
 * go to the device log instead of a crash-reporting service. Only the members the app calls.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "recorded exception", throwable);
    }

    /**
     * Custom keys are only logged here; Crashlytics keeps them for later crash reports.
     */
    public void setCustomKey(String key, long value) {
        Log.d(TAG, key + " = " + value);
    }

    public void setCustomKey(String key, String value) {
        Log.d(TAG, key + " = " + value);
    }
}
