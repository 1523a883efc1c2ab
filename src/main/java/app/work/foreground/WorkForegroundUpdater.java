/*
 * Groups a task executor, a callback and a work spec DAO for foreground updates. The DAO comes
 * from workDatabase.C() when the object is built, and the static block calls u_2.g once and
 * discards what it returns.
 */
package app.work.foreground;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.ls;

import app.image.u_2;

public final class WorkForegroundUpdater {

    static {
        u_2.g("WMFgUpdater");
    }

    public final g7.e_2 taskExecutor;
    public final ls callback;
    public final o7.o_2 workSpecDao;

    public WorkForegroundUpdater(WorkDatabase workDatabase, g7.e_2 taskExecutor, ls forceStopRunnable) {
        this.taskExecutor = taskExecutor;
        this.callback = forceStopRunnable;
        workSpecDao = workDatabase.C();
    }
}
