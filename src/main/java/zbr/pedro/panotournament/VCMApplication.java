package zbr.pedro.panotournament;

import android.app.Application;

import androidx.preference.PreferenceManager;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.logger.Level;

import di.AppModules;
import zbr.pedro.panotournament.presentation.SettingsChangeListener;

/**
 * Application entry point, which starts the dependency container once per process.
 */
public class VCMApplication extends Application {
    public static final int initialValue = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Holds the app's module declarations: the Android Context first, so that the modules
        // can resolve it, then the logger and the application modules.
        KoinApplication storeHolder = KoinApplication.Companion.init();
        KoinExtKt.androidContext(storeHolder, this);
        KoinExtKt.androidLogger(storeHolder, Level.INFO);
        storeHolder.modules(AppModules.appModule);

        // Registers the Koin application globally, then creates its eager instances. A second
        // start throws rather than replacing the global application, so this must stay the only
        // start call.
        GlobalContext.INSTANCE.startKoin(storeHolder);

        // The stored theme applies from the start, as the settings switch applies it.
        boolean darkMode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.darkModeKeyPref), false);
        new SettingsChangeListener().onPreferenceChange(null, darkMode);
    }
}
