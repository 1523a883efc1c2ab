package zbr.pedro.panotournament;

import android.app.Application;

import app.lambdas.SwitchLambda;

import app.holder2.a_2;

/**
 * Application entry point, which starts the dependency container once per process.
 */
public class VCMApplication extends Application {
    public static final int initialValue = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Holds the app's module declarations, which are applied to the container inside the lock.
        SwitchLambda switchLambda = new SwitchLambda(21, this);

        // Registers the Koin application globally, then applies the app's declaration to it.
        synchronized (a_2.a) {
            wm.a_2 storeHolder = new wm.a_2();
            // A second start throws rather than replacing the global application, so this must
            // stay the only start call.
            if (a_2.b != null) {
                throw new an.a_2("A Koin Application has already been started");
            }
            // The global is published before configuration, so the duplicate check sees it even if
            // configuring fails partway.
            a_2.b = storeHolder.a;
            switchLambda.configure(storeHolder);
            storeHolder.a.t();
        }
    }
}
