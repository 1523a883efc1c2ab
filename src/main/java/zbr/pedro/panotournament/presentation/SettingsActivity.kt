/*
 * Shows a settings screen with a back-arrow toolbar and a preferences list, and logs a screen view
 * each time it comes to the foreground. The activity builds its layout and toolbar, then places
 * SettingsFragment in the settings container. The fragment loads the preferences from XML and
 * attaches change listeners to the language and dark mode entries.
 */
package zbr.pedro.panotournament.presentation

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import ads.LogTracker
import app.ads2.BaseActivity
import app.screen.Screen
import app.screen.ScreenTagDataModel
import zbr.pedro.panotournament.R

class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)

        setAccessibilityRoles(findViewById(R.id.appbar), findViewById(R.id.main_content))

        // The view with id toolbar must be an androidx Toolbar, or this cast throws
        // ClassCastException.
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // This runs on every creation, including after recreate(), and replace keeps only one
        // fragment in the container.
        supportFragmentManager.commit { replace(R.id.settings, SettingsFragment()) }
    }

    /** The toolbar's up arrow goes back to the home screen. */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onResume() {
        super.onResume()
        // Logging here rather than in onCreate counts every return to this screen, not just its
        // first creation.
        LogTracker.logScreenView(preferences, ScreenTagDataModel(Screen.preferences, null, 6))
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        private var languagePreference: ListPreference? = null
        private var darkModePreference: SwitchPreferenceCompat? = null

        /**
         * Rebuilds the activity so a new language takes effect at once, and the zero transitions
         * hide the rebuild. Returning true lets the new value be saved.
         */
        private val changeListener =
            Preference.OnPreferenceChangeListener { _, _ ->
                requireActivity().apply {
                    recreate()
                    overridePendingTransition(0, 0)
                }
                true
            }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)

            languagePreference = findPreference(getString(R.string.langPrefKeyPref))
            val saveSpreadSheetPref = findPreference<SwitchPreferenceCompat>(getString(R.string.saveSDKeyPref))
            darkModePreference = findPreference(getString(R.string.darkModeKeyPref))

            // The !! throws if root_preferences has no preference with this key.
            languagePreference!!.onPreferenceChangeListener = changeListener
            darkModePreference!!.onPreferenceChangeListener = SettingsChangeListener()
        }
    }
}
