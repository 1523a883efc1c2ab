/*
 * Stand-in for Google Mobile Ads (not served by Maven Central): the error given to load callbacks.
 * Only the members the app calls.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
