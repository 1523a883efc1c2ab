/*
 * Stand-in for Google Mobile Ads (not served by Maven Central): full-screen ad callback. Only the
 * members the app calls.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
}
