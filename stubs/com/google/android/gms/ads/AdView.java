/*
 * Stand-in for the Google Mobile Ads banner view (the ad SDK is not served by Maven Central):
 * an empty view that never shows an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
