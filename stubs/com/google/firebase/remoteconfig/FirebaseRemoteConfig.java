/*
 * Stand-in for Firebase Remote Config (not served by Maven Central): no values are fetched, so
 * every key reads as the library's default for a missing key (0 for a long). Only the members
 * the app calls.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public long getLong(String key) {
        return 0L;
    }
}
