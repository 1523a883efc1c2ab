/*
 * Performs activity-resume or activity-pause bookkeeping for an ActivityTracker, chosen by kind.
 * Both paths first assert the tracker is initialized, refresh its state and log the event
 * timestamp. On resume it may reset the resume tracker's timestamps, removes any pending pause
 * callback, clears the consent-active and backgrounded flags, may retry trigger registration and
 * marks foreground time. On pause it posts a ScheduledCallback 2000 ms later on the tracker's
 * handler and stores it on the pause scheduler, so a resume within that window removes it before
 * it runs.
 */
package app.helpers;

import com.google.android.gms.internal.ads.bo_2;
import com.google.android.gms.internal.ads.g4_2;

import java.util.Objects;

import pausing.PauseScheduler;
import support.ForegroundTimer;

public final class LifecycleTask implements Runnable {
    public final long timestamp;
    public final ActivityTracker owner;
    public final int kind; // 0: activity resumed, otherwise activity paused

    /**
     * Both switch arms store the same values; owner must be non-null, and the third argument is
     * kept as kind.
     */
    public LifecycleTask(ActivityTracker owner, long timestamp, int schedulerId) {
        kind = schedulerId;

        switch (schedulerId) {
            case 1:
                this.timestamp = timestamp;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;

            default:
                this.timestamp = timestamp;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ActivityTracker tracker = owner;
                g4_2 g4 = tracker.resumeTracker;
                tracker.assertInitialized();
                tracker.refreshState();
                AppRuntime runtime = (AppRuntime) tracker.runtime;

                ClubMapper logCat = runtime.log;
                AppRuntime.requireInitialized(logCat);
                bo_2 logSta = logCat.debugLog;
                long timestamp = this.timestamp;
                logSta.f(timestamp, "Activity resumed, time");

                FeatureFlags flags = runtime.flags;
                // With the resume flag on, a reset happens only when debug is enabled or the
                // tracker was backgrounded. With it off, a reset happens unless debug is off and
                // consent is disabled, in which case the break skips it. A reset cancels g4.c and
                // sets g4.a and g4.b to this event's timestamp.
                resetTimer: {
                    if (flags.isEnabled(null, ConfigFlags.resumeTimerFlag)) {
                        if (flags.isDebugEnabled() || tracker.backgrounded) {
                            ((ActivityTracker) g4.d).assertInitialized();
                            ((DelayedAction) g4.c).cancel();
                            g4.a = timestamp;
                            g4.b = timestamp;
                        }
                    } else {
                        if (!flags.isDebugEnabled()) {
                            PrefsHost prefs = runtime.prefs;
                            AppRuntime.ensureInitialized(prefs);
                            if (!prefs.consent.isEnabled()) {
                                break resetTimer;
                            }
                        }
                        ((ActivityTracker) g4.d).assertInitialized();
                        ((DelayedAction) g4.c).cancel();
                        g4.a = timestamp;
                        g4.b = timestamp;
                    }
                }

                PauseScheduler pauseScheduler = tracker.pauseScheduler;
                ActivityTracker scheduledTracker = (ActivityTracker) pauseScheduler.tracker;
                scheduledTracker.assertInitialized();
                AppRuntime scheduledRuntime = (AppRuntime) scheduledTracker.runtime;

                ScheduledCallback scheduledCallback = (ScheduledCallback) pauseScheduler.pendingCallback;
                // Removing the callback posted by the pause branch means a pause followed by a
                // resume within 2000 ms never runs the pause handling.
                if (scheduledCallback != null) {
                    scheduledTracker.handler.removeCallbacks(scheduledCallback);
                }

                PrefsHost prefs = scheduledRuntime.prefs;
                TriggerRegistrar asluCore = scheduledRuntime.triggerRegistrar;
                AppRuntime.ensureInitialized(prefs);
                prefs.consent.setActive(false);

                scheduledTracker.assertInitialized();
                scheduledTracker.backgrounded = false;

                // The retry runs only when the flag is enabled and the registrar has a retry
                // pending.
                if (scheduledRuntime.flags.isEnabled(null, ConfigFlags.retryRegistrationFlag)) {
                    AppRuntime.checkInitialized(asluCore);
                    if (asluCore.retryPending) {
                        ClubMapper retryLog = scheduledRuntime.log;
                        AppRuntime.requireInitialized(retryLog);
                        retryLog.debugLog.e("Retrying trigger URI registration in foreground");
                        AppRuntime.checkInitialized(asluCore);
                        asluCore.dispatchPending();
                    }
                }

                ForegroundTimer timer = tracker.foregroundTimer;
                ActivityTracker timerTracker = (ActivityTracker) timer.owner;
                timerTracker.assertInitialized();
                AppRuntime timerRuntime = (AppRuntime) timerTracker.runtime;
                if (timerRuntime.isForeground()) {
                    timerRuntime.clock.getClass(); // null check
                    // Foreground time uses the current wall-clock time, not this event's
                    // timestamp.
                    long currentMillis = System.currentTimeMillis();
                    timer.markForeground(currentMillis);
                }
                break;
            }
            default: {
                ActivityTracker tracker = owner;
                tracker.assertInitialized();
                tracker.refreshState();
                AppRuntime runtime = (AppRuntime) tracker.runtime;

                ClubMapper logCat = runtime.log;
                AppRuntime.requireInitialized(logCat);
                bo_2 logSta = logCat.debugLog;
                long timestamp = this.timestamp;
                logSta.f(timestamp, "Activity paused, time");

                PauseScheduler pauseScheduler = tracker.pauseScheduler;
                ActivityTracker scheduledTracker = (ActivityTracker) pauseScheduler.tracker;
                ((AppRuntime) scheduledTracker.runtime).clock.getClass(); // null check
                long currentTimeMillis = System.currentTimeMillis();
                // The callback records the wall-clock post time and the pause timestamp. It is
                // stored before posting so the resume branch can remove it.
                ScheduledCallback scheduledCallback = new ScheduledCallback(pauseScheduler, currentTimeMillis, timestamp);
                pauseScheduler.pendingCallback = scheduledCallback;
                scheduledTracker.handler.postDelayed(scheduledCallback, 2000L);
                // In debug mode a pause also cancels the resume tracker's delayed action.
                if (runtime.flags.isDebugEnabled()) {
                    ((DelayedAction) tracker.resumeTracker.c).cancel();
                }
                break;
            }
        }
    }
}
