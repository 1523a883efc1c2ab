package zbr.pedro.panotournament.presentation;

import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

/**
 * Applies the app-wide night mode when the theme preference changes.
 */
public final class SettingsChangeListener implements Preference.OnPreferenceChangeListener {
    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        Log.d("BaseActivity", "New value : " + obj);
        // Switches the app-wide night mode depending on the new boolean value.
        if (Boolean.TRUE.equals(obj)) {
            // 2 forces night mode and 1 forces day mode; null or any non-true value selects day
            // mode.
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
        // The new value is kept.
        return true;
    }
}
