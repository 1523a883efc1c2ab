/*
 * A preferences screen loaded from R.xml.preferences, with a listener registered in onCreate that
 * reacts only to changes of the "langPref" key. On such a change it builds a Locale from the
 * stored code, makes it the default and applies it to the base context's resource configuration.
 * It then always sets RESULT_OK and finishes, even when the code matches none of the listed
 * languages.
 */
package zbr.pedro.panotournament;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import java.util.Locale;

public class PrefsAct extends PreferenceActivity  {

	/**
	 * Kept in a field so the activity holds a strong reference; SharedPreferences does not keep
	 * one to registered listeners.
	 */
	SharedPreferences.OnSharedPreferenceChangeListener spListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			
			if (key.equals("langPref")){

				// A missing key reads as the text "null", which matches no branch below, so only
				// the result and finish steps run.
				String lang = sharedPreferences.getString("langPref", "null");

				if(lang.equals("en")){
					Locale locale = Locale.ENGLISH; 
					Configuration config = new Configuration(); 
					config.locale = locale; 
					Locale.setDefault(locale); 
					getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics()); 
				}
				else if(lang.equals("fr")){
					Locale locale = Locale.FRENCH; 
					Configuration config = new Configuration(); 
					config.locale = locale; 
					Locale.setDefault(locale); 
					getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics()); 
				}
				else if(lang.equals("it")){
					Locale locale = Locale.ITALIAN; 
					Configuration config = new Configuration(); 
					config.locale = locale; 
					Locale.setDefault(locale); 
					getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics()); 
				}
				else if(lang.equals("es")){
					// es, nl and el are built with explicit country codes, while en, fr and it use
					// the Locale constants, which have no country.
					Locale locale = new Locale("es","ES"); 
					Configuration config = new Configuration(); 
					config.locale = locale; 
					Locale.setDefault(locale); 
					getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics()); 
				}

				else if(lang.equals("nl")){
					Locale locale = new Locale("nl","NL"); 
					Configuration config = new Configuration(); 
					config.locale = locale; 
					Locale.setDefault(locale); 
					getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics()); 
				}

				else if(lang.equals("el")){
					Locale locale = new Locale("el","EL"); 
					Configuration config = new Configuration(); 
					config.locale = locale; 
					Locale.setDefault(locale); 
					getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics()); 
				}				

				// -1 is the value of RESULT_OK; setting it before finish makes it the result the
				// calling activity receives.
				setResult(-1); // RESULT_OK
				finish();
			
			}
			
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
		
		// Créer un nouveau listener pour les prefs
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		sp.registerOnSharedPreferenceChangeListener(spListener);
		
	}
	
}
