/*
 * Ad helpers for the screens: the banner is returned as a new AdView with nothing loaded, and the
 * native ad frame is always set to GONE.
 */
package zbr.pedro.panotournament.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView

/**
 * Bannière des écrans : la vue (stand-in) est créée mais aucune publicité n'est chargée.
 */
fun initializeAdView(activity: Activity): AdView {
    return AdView(activity)
}

/**
 * Publicité native : aucune ne se charge ici, le cadre reste donc caché.
 */
fun refreshNativeAd(activity: Activity, type: NativeTypeAd, frame: FrameLayout, adUnitId: String) {
    frame.visibility = View.GONE
}
