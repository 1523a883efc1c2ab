/*
 * Stand-in for Google UMP consent (not served by Maven Central): the consent info request. Only the
 * members the app calls.
 */
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
