package zbr.pedro.panotournament.presentation;

import al.Intrinsics;

import android.util.Log;

import androidx.preference.Preference;

import k.o_2;

import y5.j_2;

/**
 * Applies the app-wide night mode when the theme preference changes.
 */
public final class SettingsChangeListener implements j_2 {
    @Override
    public final void e(Preference preference, Object obj) {
        Log.d("BaseActivity", "New value : " + obj);
        // Switches the app-wide night mode depending on the new boolean value.
        if (Intrinsics.a(obj, Boolean.TRUE)) {
            // 2 forces night mode and 1 forces day mode; null or any non-true value selects day
            // mode.
            o_2.l(2);
        } else {
            o_2.l(1);
        }
    }
}
