/*
 * Reports whether the no-ads option is on, by reading the boolean "noAdsStatus" from the default
 * shared preferences of the held context.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

import android.preference.PreferenceManager;

public final class NoAdsChecker {

    public final Context context;

    public NoAdsChecker(Context context) {
        this.context = context;
    }

    public final boolean isNoAdsActive() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPref != null) {
            // A missing key yields false, as does a null preferences object below.
            return sharedPref.getBoolean("noAdsStatus", false);
        }
        return false;
    }
}
