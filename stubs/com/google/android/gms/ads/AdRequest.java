/*
 * Stand-in for Google Mobile Ads (not served by Maven Central): an ad request. Only the members the app
 * calls; no request is ever sent.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
