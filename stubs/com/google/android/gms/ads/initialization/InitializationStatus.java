/*
 * Stand-in for Google Mobile Ads (not served by Maven Central): the start-up outcome. Only the members
 * the app calls.
 */
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
