/*
 * Runnable posted by the pause branch of LifecycleTask 2000 ms after a pause. When it runs it does
 * no work itself; it posts a DeferredTask with id 25 wrapping itself to the runtime's work queue.
 * startTime holds the wall-clock time at posting and endTime the pause event's timestamp.
 */
package app.helpers;

import java.util.Objects;

import dispatch.DeferredTask;
import pausing.PauseScheduler;

public final class ScheduledCallback implements Runnable {
    public final PauseScheduler owner;
    public final long startTime;
    public final long endTime;

    public ScheduledCallback(PauseScheduler owner, long startTime, long endTime) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        ActivityTracker tracker = (ActivityTracker) this.owner.tracker;
        AppRuntime runtime = (AppRuntime) tracker.runtime;
        WorkQueue workQueue = runtime.workQueue;
        AppRuntime.requireInitialized(workQueue);
        workQueue.post(new DeferredTask(25, this));
    }
}
