/*
 * Tracks timer entries and their listeners per work spec in two maps guarded by one lock object.
 */
package app.work.foreground;

import app.image.u_2;

import java.util.HashMap;

public final class WorkTimer {

    public static final String TAG;

    static {
        TAG = u_2.g("WorkTimer");
    }

    public final dh.c_2 executor;
    public final HashMap timerRunnables = new HashMap();
    public final HashMap listeners = new HashMap();
    public final Object lock = new Object();

    public WorkTimer(dh.c_2 threadFactory) {
        this.executor = threadFactory;
    }

    /** Stops the timer for the given {@code workSpecId}. */
    public final void stopTimer(o7.i workSpecId) {
        // Both maps change under the same lock, so no other thread that takes this lock sees the
        // runnable gone while its listener is still registered. The listener is removed and a
        // message logged only when a runnable was present; unknown ids are ignored.
        synchronized (lock) {
            ChampStep blepTainer = (
                    ChampStep) timerRunnables.remove(workSpecId);
            if (blepTainer != null) {
                u_2.e().a(TAG, "Stopping timer for " + workSpecId);
                listeners.remove(workSpecId);
            }
        }
    }
}
