/*
 * Resolves the app language code from the default SharedPreferences, storing the device language
 * as the preference when none is set. That code maps to a Locale, which loadLanguage applies to a
 * new configuration context, or to a flag drawable for display. Both mappings handle the same
 * eleven codes and fall back to English for any other value.
 */
package zbr.pedro.panotournament.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import zbr.pedro.panotournament.R;

/**
 * Load Language of app
 */
public class LoadLanguage {

    private static final String TAG = "LoadLanguage";


    /**
     * Sets the JVM default locale, changes the resources' Configuration in place, and returns a
     * new context built from it; only that returned context resolves strings in the chosen
     * language.
     */
    public static Context loadLanguage(Context context) {

        Log.d(TAG, "LoadLanquage...");
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

        String lang = getPreferenceLanguage(context);
        Locale locale = getLocaleLanguage(lang);
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        Log.d(TAG, "LoadLanquage... OK : " + locale.getDisplayName());
        return context.createConfigurationContext(config);
    }

    /**
     * Get current Language setting in settings ex: en
     */
    public static String getPreferenceLanguage(Context context) {
        Log.d(TAG, "Get PreferenceLanquage... ");
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // The literal "null" stands for "no preference"; a stored value of "null" is therefore
        // treated the same as a missing key.
        String langDefault = sharedPref.getString(context.getString(R.string.langPrefKeyPref), "null");

        Log.d(TAG, "Get PreferenceLanquage : " + langDefault);

        if ("null".equals(langDefault)) {
            langDefault = null;
        }
        // Default value of language = Locale setting
        if (langDefault == null) {
            // Example: no preference and a device locale of fr_FR stores "fr", so later calls
            // return "fr" even if the device language changes; apply writes asynchronously.
            langDefault = Locale.getDefault().getLanguage();
            Log.d(TAG, "LoadLanquage val null : " + langDefault);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString(context.getString(R.string.langPrefKeyPref), langDefault);
            editor.apply();
        }
        Log.d(TAG, "Get PreferenceLanquage OK : " + langDefault);
        return langDefault;
    }

    /**
     * Get flag icon of the language setting
     */
    public static Drawable getPreferenceLanguageImage(Context context) {
        Log.d(TAG, "Get PreferenceLanquageImage... ");
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        // Unlike getPreferenceLanguage, this reads the preference without storing a default, so an
        // unset key falls through to the UK flag.
        String langDefault = sharedPref.getString(
                context.getString(R.string.langPrefKeyPref), "null");

        int id = 0;
        if ("en".equals(langDefault))
            id = R.drawable.united_kingdom_flag_icon_256;
        else if ("fr".equals(langDefault))
            id = R.drawable.france_flag_icon_256;
        else if ("it".equals(langDefault))
            id = R.drawable.italy_flag_icon_256;
        else if ("de".equals(langDefault))
            id = R.drawable.germany_flag_icon_256;
        else if ("es".equals(langDefault))
            id = R.drawable.spain_flag_icon_256;
        else if ("nl".equals(langDefault))
            id = R.drawable.netherlands_flag_icon_256;
        else if ("el".equals(langDefault))
            id = R.drawable.greece_flag_icon_256;
        else if ("pt".equals(langDefault))
            id = R.drawable.brazil_flag_icon_256;
        else if ("ar".equals(langDefault))
            id = R.drawable.saudi_arabia_flag_icon_256;
        else if ("ro".equals(langDefault))
            id = R.drawable.romania_flag_icon_256;
        else if ("ru".equals(langDefault))
            id = R.drawable.russia_flag_icon_256;
        else
            id = R.drawable.united_kingdom_flag_icon_256;

        Log.d(TAG, "Get PreferenceLanquageImage : " + id);

        // getDrawable(int) on Context exists only from API 21 (LOLLIPOP); older versions go
        // through ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getDrawable(id);
        } else {
            return ContextCompat.getDrawable(context, id);
        }
    }


    public static Locale getLocaleLanguageFromPref(Context context) {
        String lang = getPreferenceLanguage(context);
        return getLocaleLanguage(lang);
    }

    /**
     * Get Locale of language en = English
     */
    public static Locale getLocaleLanguage(String lang) {
        Log.d(TAG, "getLocaleLanguage... ");

        Log.d(TAG, "getLocaleLanguage : " + Locale.getDefault());

        Locale locale;

        // Calling equals on the constant keeps a null lang from throwing; null and unknown codes
        // end in ENGLISH. en, fr, it and de yield language-only locales, while the others also
        // carry a country, e.g. "pt" gives pt_PT.
        if ("en".equals(lang))
            locale = Locale.ENGLISH;
        else if ("fr".equals(lang))
            locale = Locale.FRENCH;
        else if ("it".equals(lang))
            locale = Locale.ITALIAN;
        else if ("de".equals(lang))
            locale = Locale.GERMAN;
        else if ("es".equals(lang))
            locale = new Locale("es", "ES");
        else if ("nl".equals(lang))
            locale = new Locale("nl", "NL");
        else if ("el".equals(lang))
            locale = new Locale("el", "EL");
        else if ("pt".equals(lang))
            locale = new Locale("pt", "PT");
        else if ("ar".equals(lang))
            locale = new Locale("ar", "AR");
        else if ("ro".equals(lang))
            locale = new Locale("ro", "RO");
        else if ("ru".equals(lang))
            locale = new Locale("ru", "RU");
        else
            locale = Locale.ENGLISH;

        Log.d(TAG, "getLocaleLanguage OK : " + locale);

        return locale;
    }
}
