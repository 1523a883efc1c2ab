/*
 * Stand-in for Google UMP consent (not served by Maven Central): the consent status the app
 * reads. Only the members the app calls; privacy options are reported as not required.
 */
package com.google.android.ump;

public interface ConsentInformation {
    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }
}
