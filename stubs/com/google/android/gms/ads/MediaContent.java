/*
 * Stand-in for Google Mobile Ads (not served by Maven Central): media of a native ad. Only the members
 * the app calls.
 */
package com.google.android.gms.ads;

public interface MediaContent {
}
