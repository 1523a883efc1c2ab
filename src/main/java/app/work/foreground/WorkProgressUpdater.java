/*
 * Holds the work database and an executor for progress updates, and defines a logging tag built by
 * u_2.g. Construction only stores its arguments.
 */
package app.work.foreground;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.ls;

import app.image.u_2;

public final class WorkProgressUpdater {
    public static final String TAG = u_2.g("WorkProgressUpdater");

    public final WorkDatabase database;
    public final ls taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase, ls taskExecutor) {
        this.database = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
