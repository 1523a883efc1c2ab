/*
 * Forwards each value given to a() to the h_2 launcher in the LauncherHolder, reading that field
 * at call time so a launcher assigned after construction is used. It throws IllegalStateException
 * while the field is still null.
 */
package app.lifecycle;

import h.c_2;
import h.h_2;

public final class LauncherCallback extends c_2 {
    public final LauncherHolder launcher;

    public LauncherCallback(LauncherHolder launcherHolder) {
        this.launcher = launcherHolder;
    }

    @Override
    public final void a(Object obj) {
        h_2 activityResultLauncher = this.launcher.launcher;
        if (activityResultLauncher != null) {
            activityResultLauncher.a(obj);
        } else {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
