/*
 * A single Runnable that carries one of many small deferred actions, chosen by taskId, with two
 * untyped slots, owner and payload, whose types depend on that id. Constructors fix the id and
 * fill the slots, and run() casts the slots back and performs the action for that id. Any id other
 * than 0 to 23 falls to the default branch, which hands a received notification event to its
 * entry-point service. Ids 0, 1 and 23 update trigger and screen state, 2 to 4 talk to the
 * measurement service, 9 to 12 and 17 feed executors and queues, 13 to 16 detach text watchers, 18
 * and 19 load ads, and 20 to 22 support activity recreation. Each id must be paired with the owner
 * and payload types its branch casts to, or run() throws ClassCastException.
 */
package app.helpers;

import android.app.Application;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.facebook.appevents.h_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.iq;
import com.google.android.gms.internal.ads.ls;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import adrequests.RequestConverter;
import adrequests.RequestData;
import ads.AdContainerView;
import ads.AdLoader;
import async.Dispatcher;
import async.ErrorHandler;
import async.Job;
import async.Receiver;
import async.Update;
import cache.DiskCache;
import connection.ConnectionStatus;
import contexts.EmptyContext;
import dispatch.DeferredTask;
import downloads.DownloadConfig;
import downloads.DownloadRequest;
import entrypoints.EntryPointService;
import events.Event;
import futurebase.AbstractResult;
import futures.PendingResult;
import app.holder.TaggedHolder;
import inputs.DelegateHolder;
import inputs.DropdownDelegate;
import inputs.IconDelegate;
import inputs.PopupCallback;
import inputs.WatcherDelegate;
import launcher.JobLauncher;
import limited.TaskQueue;
import locks.DatabaseLock;
import logging.AdLog;
import notifications.ReceivedEventHandler;
import recreate.ActivityWatcher;
import recreate.RecreationHelper;
import registry.TaskEntry;
import registry.TaskRegistry;
import scheduling.SchedulerHost;
import serial.SerialExecutor;
import specs.RegistrationCallback;
import specs.TaskSpec;
import support.TaggedValue;
import util.CoroutineUtil;
import app.delegate.DelegatingWrapper;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(). The typed constructors hard-code it to 2, 5 or 11.
     */
    public final int taskId;
    /**
     * Not final because case 17 overwrites it with each next runnable it takes from the queue.
     */
    public Object owner;
    /**
     * Cast by run() to whatever type the chosen branch expects.
     */
    public final Object payload;

    public DispatchTask(int taskId, Object owner, Object payload) {
        this.taskId = taskId;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Fills the same three fields as the first constructor, with the payload argument first.
     */
    public DispatchTask(Object payload, Object owner, boolean result, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Builds task 2. The tracker must be non-null, while the screen info may be null; case 2 then
     * sends timestamp 0 with null names.
     */
    public DispatchTask(ScreenTracker tracker, ScreenInfo handler) {
        taskId = 2;
        owner = handler;
        Objects.requireNonNull(tracker);
        payload = tracker;
    }

    /**
     * Builds task 5. When run, the action is queued on the video file held in owner.
     */
    public DispatchTask(DelegatingWrapper func, VideoFile collection, Runnable action) {
        taskId = 5;
        owner = collection;
        payload = action;
    }

    /**
     * Builds task 11: the request goes in payload and the error in owner, so run() can report the
     * error to the request's listener.
     */
    public DispatchTask(DownloadRequest request, int unused, Throwable error) {
        this.taskId = 11;
        this.payload = request;
        this.owner = error;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                TriggerRegistrar tracker = (TriggerRegistrar) owner;
                tracker.assertInitialized();
                // Below API 30 the registrar is only checked; pending triggers are neither
                // filtered nor dispatched.
                if (Build.VERSION.SDK_INT < 30) break;
                List pending = (List) payload;
                PrefsHost prefs = ((AppRuntime) tracker.runtime).prefs;
                AppRuntime.ensureInitialized(prefs);
                // Maps trigger id to the last stored trigger time.
                SparseArray prefsEntries = prefs.triggerTimes();
                for (TriggerRecord trigger : (List<TriggerRecord>) pending) {
                    int key = trigger.id;
                    boolean hasEntry = prefsEntries.contains(key);
                    // contains() is checked before unboxing, so a missing id never reaches a null
                    // Long. A trigger is skipped when its stored time is at least the trigger's
                    // own time. With a stored time of 500, a trigger at 400 is skipped and one at
                    // 600 is added.
                    boolean shouldReplace = hasEntry && (Long) prefsEntries.get(key) >= trigger.time;
                    if (shouldReplace) continue;
                    tracker.pendingTriggers().add(trigger);
                }
                // Runs once, after all newly pending triggers are added.
                tracker.dispatchPending();
                break;
            }
            case 1: {
                TriggerRegistrar manager = (TriggerRegistrar) owner;
                AppRuntime runtime = (AppRuntime) manager.runtime;
                SessionState sessionState = runtime.sessionState();
                String newScreen = (String) payload;
                String currentScreen = sessionState.screenName;
                // No refresh happens on the first screen, when currentScreen is null, or when the
                // name is unchanged. A refresh happens only when switching from a known screen to
                // a different one.
                boolean shouldRefresh = currentScreen != null && !currentScreen.equals(newScreen);
                // The name is stored before refresh(), so the refresh already sees the new screen.
                sessionState.screenName = newScreen;
                if (shouldRefresh) {
                    runtime.sessionState().refresh();
                }
                break;
            }
            case 2: {
                ScreenTracker tracker = (ScreenTracker) payload;
                MeasurementService service = tracker.service;
                AppRuntime runtime = (AppRuntime) tracker.runtime;
                // With no bound service, the screen view is logged as failed and dropped, and
                // markSent() is not called.
                if (service == null) {
                    ClubMapper clubMappers = runtime.log;
                    AppRuntime.requireInitialized(clubMappers);
                    clubMappers.errorLog.e("Failed to send current screen to service");
                    break;
                }
                try {
                    // keeps the RemoteException handler valid for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ScreenInfo screen = (ScreenInfo) owner;
                    if (screen == null) {
                        service.sendScreenView(0L, null, null, runtime.appContext.getPackageName());
                    } else {
                        service.sendScreenView(screen.timestamp, screen.screenName, screen.screenClass, runtime.appContext.getPackageName());
                    }
                    // Reached only after a successful send. A RemoteException skips it, so the
                    // tracker is not marked as sent.
                    tracker.markSent();
                } catch (RemoteException exception) {
                    AppRuntime context = (AppRuntime) tracker.runtime;
                    ClubMapper log = context.log;
                    AppRuntime.requireInitialized(log);
                    log.errorLog.f(exception, "Failed to send current screen to the service");
                }
                break;
            }
            case 3: {
                ServiceHolder holder = (ServiceHolder) payload;
                holder.tracker.onServiceDisconnected((ComponentName) owner);
                break;
            }
            case 4: {
                ServiceHolder holder = (ServiceHolder) payload;
                ScreenTracker tracker = holder.tracker;
                // Cleared first, so no further sends reach the lost service on either path below.
                tracker.service = null;
                ConnectionStatus responseCodeState = (ConnectionStatus) owner;
                int responseCode = responseCodeState.errorCode;
                // Error code 7777 does not drop pending work. Instead it schedules DeferredTask 24
                // wrapping this task after the delay read from ConfigFlags.scheduleDelay, on a
                // single-thread scheduler that is created once and then reused.
                if (responseCode == 7777) {
                    if (tracker.executor == null) {
                        tracker.executor = Executors.newScheduledThreadPool(1);
                    }
                    Runnable resetTask = new DeferredTask(24, this);
                    long delayMs = ((Long) ConfigFlags.scheduleDelay.get(null)).longValue();
                    ScheduledExecutorService executor = tracker.executor;
                    executor.schedule(resetTask, delayMs, TimeUnit.MILLISECONDS);
                    break;
                }
                // Every other error code drops the tracker's pending work.
                tracker.clearPending();
                break;
            }
            case 5: {
                VideoFile file = (VideoFile) owner;
                file.prepare();
                Runnable taskRunnable = (Runnable) payload;
                file.getRegistrar().assertInitialized();
                // The list is created on the first queued runnable, and flush() then runs after
                // every addition.
                if (file.pendingRunnables == null) {
                    file.pendingRunnables = new ArrayList();
                }
                file.pendingRunnables.add(taskRunnable);
                file.flush();
                break;
            }
            case 6: {
                DelegatingWrapper callback = (DelegatingWrapper) owner;
                JobParameters params = (JobParameters) payload;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobHost) (Service) callback.delegate).onJobFinished(params);
                break;
            }
            case 7: {
                Receiver receiver = (Receiver) payload;
                Update update = (Update) owner;
                receiver.deliver(update);
                break;
            }
            case 8: {
                Receiver receiver = (Receiver) owner;
                Event event = (Event) payload;
                receiver.deliver(event);
                break;
            }
            case 9: {
                // The spec is looked up under the registry lock, which is released before the host
                // lock is taken, so this branch never holds both locks at once.
                TaskRegistry registry = ((SchedulerHost) payload).engine.registry;
                String key = (String) owner;
                TaskSpec spec;
                synchronized (registry.lock) {
                    TaskEntry entry = registry.find(key);
                    spec = entry != null ? entry.spec : null;
                }
                // A missing or inactive spec launches nothing.
                if (spec == null || !spec.isActive()) {
                    return;
                }
                synchronized (((SchedulerHost) payload).lock) {
                    ((SchedulerHost) payload).specsByKey.put(h_2.j(spec), spec);
                    SchedulerHost host = (SchedulerHost) payload;
                    Job job = JobLauncher.launch(host.tracker, spec, (Dispatcher) ((ls) host.taskExecutor).c, host);
                    ((SchedulerHost) payload).jobsByKey.put(h_2.j(spec), job);
                }
                break;
            }
            case 10: {
                com.bumptech.glide.f_2 executors = (com.bumptech.glide.f_2) payload;
                DiskCache cache = ((DownloadConfig) executors.b).cache;
                DownloadRequest request = (DownloadRequest) owner;
                String url = request.url;
                // A file already in the disk cache is sent to executor d; anything else goes to
                // executor c.
                boolean exists = cache.fileFor(url).exists();
                DownloadConfig config = (DownloadConfig) executors.b;
                boolean diskProvided = config.diskExecutorProvided;
                boolean networkProvided = config.networkExecutorProvided;
                int keepAlive = config.keepAlive;
                int maxThreads = config.maxThreads;
                int coreThreads = config.coreThreads;
                // A pool is rebuilt from the config's core, max and keep-alive values only when
                // the app did not supply its own executor and the current one is shut down.
                // Supplied executors are never replaced here.
                if (!networkProvided && ((ThreadPoolExecutor) executors.c).isShutdown()) {
                    executors.c = com.google.android.gms.internal.play_billing.i.e(coreThreads, maxThreads, keepAlive);
                }
                if (!diskProvided && ((ThreadPoolExecutor) executors.d).isShutdown()) {
                    executors.d = com.google.android.gms.internal.play_billing.i.e(coreThreads, maxThreads, keepAlive);
                }

                if (exists) {
                    ((ThreadPoolExecutor) executors.d).execute(request);
                    break;
                }
                ((ThreadPoolExecutor) executors.c).execute(request);
                break;
            }
            case 11: {
                DownloadRequest request = (DownloadRequest) payload;
                Throwable error = (Throwable) owner;
                // The error is wrapped as TaggedValue(23, error) and reported together with the
                // URL and a snapshot of the request state.
                request.listener.notifyError(request.url, request.state.snapshot(), new TaggedValue(23, error));
                break;
            }
            case 12: {
                // The finally block moves the serial executor to its next task even when this
                // runnable throws, so one failure does not stall the queue.
                try {
                    ((Runnable) payload).run();
                } finally {
                    SerialExecutor executor = (SerialExecutor) owner;
                    synchronized (executor.lock) {
                        executor.scheduleNext();
                    }
                }
                break;
            }
            case 13: {
                EditText editText = (EditText) owner;
                IconDelegate helper = (IconDelegate) ((DelegateHolder) payload).delegate;
                // The watcher is detached before updateIcon(true), so the icon update cannot
                // re-trigger it.
                editText.removeTextChangedListener(helper.textWatcher);
                helper.updateIcon(true);
                break;
            }
            case 14: {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) owner;
                // onPopupChanged runs while the delegate's popupShowing still holds the previous
                // state; the new state is stored afterwards.
                boolean popupShowing = autoCompleteTextView.isPopupShowing();
                PopupCallback callback = (PopupCallback) payload;
                ((DropdownDelegate) callback.delegate).onPopupChanged(popupShowing);
                ((DropdownDelegate) callback.delegate).popupShowing = popupShowing;
                break;
            }
            case 15: {
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) owner;
                DropdownDelegate helper = (DropdownDelegate) ((DelegateHolder) payload).delegate;
                autoCompleteTextView.removeTextChangedListener(helper.textWatcher);
                break;
            }
            case 16:
                ((EditText) owner).removeTextChangedListener(((WatcherDelegate) ((DelegateHolder) payload).delegate).textWatcher);
                break;
            case 17: {
                TaskQueue queue = (TaskQueue) payload;
                Dispatcher dispatcher = queue.dispatcher;
                // Each pass runs owner, and errors go to ErrorHandler so the drain continues. An
                // empty queue ends the task without re-dispatching. Once the count reaches 16 and
                // the dispatcher needs the worker, the loop exits with owner already set to the
                // next, not-yet-run runnable, and this same task is re-dispatched to run it.
                int fairness = 0;
                // after 16 tasks, hand the worker back to the dispatcher when it asks for it
                do {
                    try {
                        ((Runnable) owner).run();
                    } catch (Throwable th) {
                        ErrorHandler.handle(th, EmptyContext.INSTANCE);
                    }
                    Runnable next = queue.pollNext();
                    if (next == null) {
                        return;
                    }
                    owner = next;
                } while (++fairness < 16 || !dispatcher.needsDispatch(queue));
                dispatcher.dispatch(queue, this);
                return;
            }
            case 18: {
                AdLoader loader = (AdLoader) owner;
                RequestData request = (RequestData) payload;
                try {
                    // keeps the RemoteException handler valid for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // The request is converted with the loader's context before the remote call,
                    // and a RemoteException is only logged.
                    loader.service.loadAd(RequestConverter.convert(loader.context, request));
                } catch (RemoteException e) {
                    AdLog.error("Failed to load ad.", e);
                }
                break;
            }
            case 19: {
                AdContainerView view = (AdContainerView) owner;
                AdRequest requestData = (AdRequest) payload;
                try {
                    // An IllegalStateException from the controller is not rethrown. It is passed
                    // with the tag "BaseAdView.loadAd" to iq.a(ctx).e.
                    view.controller.loadRequest(requestData.a);
                } catch (IllegalStateException illegalStateException) {
                    Context ctx = view.getContext();
                    iq.a(ctx).e("BaseAdView.loadAd", illegalStateException);
                }
                break;
            }
            case 20:
                ((ActivityWatcher) owner).target = payload;
                break;
            case 21:
                ((Application) owner).unregisterActivityLifecycleCallbacks((ActivityWatcher) payload);
                break;
            case 22: {
                Object object = payload;
                Object target = owner;
                try {
                    // The method that takes a reason string is preferred; without it, stopMethod
                    // is invoked with only the activity token and false.
                    Method provider = RecreationHelper.stopWithReasonMethod;
                    if (provider != null) {
                        provider.invoke(target, object, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreationHelper.stopMethod.invoke(target, object, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; subclasses and other messages are swallowed. Exceptions thrown
                    // inside the invoked method arrive wrapped in InvocationTargetException, so
                    // they reach the logging branch below.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                break;
            }
            case 23: {
                RegistrationCallback callback = (RegistrationCallback) payload;
                PendingResult result = (PendingResult) owner;
                if (result instanceof AbstractResult) {
                    AbstractResult abstractResult = (AbstractResult) result;
                }
                try {
                    // Each of the three failure forms reports to the callback and returns before
                    // the registrar is touched. An ExecutionException is unwrapped to its cause
                    // first.
                    com.google.android.gms.internal.play_billing.i.i(result);
                } catch (ExecutionException exception) {
                    callback.onFailure(exception.getCause());
                    return;
                } catch (RuntimeException exception) {
                    callback.onFailure(exception);
                    return;
                } catch (Error error) {
                    callback.onFailure(error);
                    return;
                }
                // On success the callback is marked complete, the registrar is unpaused and set to
                // state 1, the URI is logged, and the next pending trigger is dispatched.
                TriggerRegistrar tracker = (TriggerRegistrar) callback.registrar;
                tracker.assertInitialized();
                callback.markComplete();
                tracker.paused = false;
                tracker.state = 1;
                ClubMapper log = ((AppRuntime) tracker.runtime).log;
                AppRuntime.requireInitialized(log);
                log.infoLog.f(((TriggerRecord) callback.record).uri, "Successfully registered trigger URI");
                tracker.dispatchPending();
                break;
            }
            default: {
                ReceivedEventHandler notificationReceivedEvent = (ReceivedEventHandler) payload;
                EntryPointService notificationEntryPointService = (EntryPointService) owner;
                notificationReceivedEvent.handle(notificationEntryPointService);
                break;
            }
        }
    }

    @Override
    public String toString() {
        // Only task 23 gets a custom description; every other id uses Object.toString().
        if (taskId != 23) {
            return super.toString();
        }
        TaggedHolder holder = CoroutineUtil.holderFor(this);
        RegistrationCallback bursterOwner = (RegistrationCallback) payload;
        // Appends a node holding the callback to the holder's tertiary chain: the old tail's next
        // is linked to it and tertiary then points at it. After that the holder renders the
        // description.
        DatabaseLock lock = new DatabaseLock();
        DatabaseLock tertiary = (DatabaseLock) holder.tertiary;
        tertiary.next = lock;
        holder.tertiary = lock;
        lock.value = bursterOwner;
        return holder.toString();
    }
}
