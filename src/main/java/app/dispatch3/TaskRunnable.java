/*
 * Runs one deferred action on the thread that executes it, chosen by the integer tag, using the
 * target and value objects handed to a constructor as that action's two inputs. Tags 0 to 14 each
 * have their own branch. They cover storing a custom key, persisting a non-fatal exception,
 * cancelling queued work, saving events, activating an experiment, language-flag and view setup,
 * event buffering and logging, and a repeating indexing timer with a content-hash check. Any other
 * tag runs the startup branch, which enqueues a high-priority job and then releases a latch. Each
 * branch casts target and value to the types it expects, so the tag and both objects must be
 * chosen together.
 */
package app.dispatch3;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.c1_2;
import androidx.work.impl.WorkDatabase;

import com.google.android.material.navigation.NavigationView;

import app.adapter.ExperimentManager;
import app.query.Charsets;
import app.shared.SharedDao;

import dbutil.CoroutineUtil;

import persistence.SqlQuery;
import persistence.WorkDatabaseBase;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import util.ChampionshipRules;
import util.CollectionUtils;

import helpers.ImageLoaderFactory;
import runtime.Intrinsics;
import experiments.ExperimentException;
import experiments.ExperimentRecord;
import experiments.ExperimentStore;
import tokens.ListUtils;
import work.WorkSpec;
import config.ExperimentConfig;
import transport.Registry;
import transport.Scheduler;
import priority.Priority;
import guard.Application;
import data.RoundData;
import workutils.WorkCanceller;
import session.SessionEvent;
import session.SessionStore;
import input.EditTextHandler;
import buffering.EventBuffer;
import indexing.EventLogger;
import indexing.IndexingScheduler;
import indexing.IndexingTask;
import events.EventController;
import startup.StartupTask;
import metadata.KeysMap;

import zbr.pedro.panotournament.AccueilAct;
import zbr.pedro.panotournament.R;

/**
 * Immutable holder of a tag and two inputs; each instance performs exactly one branch of run, and
 * a tag paired with inputs of the wrong types fails there with a ClassCastException.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run; values outside 0 to 14 fall to the default startup branch.
     */
    public final int tag;
    /**
     * Receiver of the action, such as a presenter, view, database or scheduler, depending on the
     * tag.
     */
    public final Object target;
    /**
     * Argument of the action, such as a string, exception, list, UUID or latch, depending on the
     * tag.
     */
    public final Object value;

    /**
     * General constructor that takes the tag first; the other constructors reorder the arguments
     * or fix the tag.
     */
    public TaskRunnable(int tag, Object target, Object value) {
        this.tag = tag;
        this.target = target;
        this.value = value;
    }

    /**
     * Reads the fields into locals once, then dispatches on tag; every branch returns without a
     * value, so results show up only as side effects on the target or shared state.
     */
    @Override
    public final void run() {
        // Used only by tag 14, where it holds the hex digest; it stays null when no digest is
        // made.
        String str = null;
        Object obj = this.value;
        Object obj2 = this.target;
        switch (this.tag) {
            // The value is stored as the custom key's value under a fixed key name; the key name
            // is a literal, so the rejection path matters only if setCustomKey itself refuses the
            // pair.
            case 0:
                final PouleScorePresenter pouleScorePresenter2 = (PouleScorePresenter) obj2;
                final PlayerViewHolder playerViewHolder2 = pouleScorePresenter2.holder;
                final String str2 = (String) obj;
                final String str3 = "idTournoiEnCours";
                try {
                    ((KeysMap) playerViewHolder2.prefs.customKeys).setCustomKey(str3, str2);
                    return;
                } catch (IllegalArgumentException ex) {
                    // On rejection the exception escapes only when a context is present and its
                    // flags mark the app as debuggable; otherwise it is logged and swallowed.
                    final Context context2 = playerViewHolder2.context;
                    // debuggable apps rethrow instead of ignoring the bad key
                    if (context2 != null && (context2.getApplicationInfo().flags & 0x2) != 0x0) {
                        throw ex;
                    }
                    Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", (Throwable) null);
                    return;
                }
            // Records a caught exception as a non-fatal event, stamped with the current thread and
            // time and carrying no custom keys.
            case 1:
                final PouleScorePresenter pouleScorePresenter = (PouleScorePresenter) obj2;
                final Exception ex2 = (Exception) obj;
                final Map<String, String> emptyMap = Collections.EMPTY_MAP;
                final PlayerViewHolder playerViewHolder = pouleScorePresenter.holder;
                final Thread currentThread = Thread.currentThread();
                final long currentTimeMillis = System.currentTimeMillis();
                final CupStep mainClock = playerViewHolder.cupStep;
                // The event is written only while the clock is absent or not yet closed; once
                // closed, this branch does nothing.
                if (mainClock == null || !mainClock.closed.get()) {
                    // Integer division truncates to whole seconds, e.g. 12,345 ms becomes 12.
                    final long timestampSeconds = currentTimeMillis / 1000L;
                    final String sessionId = playerViewHolder.getSessionId();
                    // Without an open session there is nowhere to attach the event, so it is
                    // dropped with a warning rather than persisted.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", (Throwable) null);
                        return;
                    }
                    final SessionEvent sessionEvent = new SessionEvent(sessionId, timestampSeconds, emptyMap);
                    final EventController controller = playerViewHolder.controller;
                    final String message = "Persisting non-fatal event for session ".concat(sessionId);
                    // Level 2 is the verbose level, so the message is only built into a log line
                    // when verbose logging is enabled for this tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", message, (Throwable) null);
                    }
                    // The final false is passed through to persistEvent, along with the "error"
                    // type label.
                    controller.persistEvent(ex2, currentThread, "error", sessionEvent, false);
                    return;
                }
                return;
            case 2:
                // Applies the championship rules to the round data, using the long-keyed sparse
                // array as its second input.
                ChampionshipRules.applyRules((RoundData) obj2, (LongSparseArray) obj);
                return;
            case 3:
                final WorkSpec workSpec3 = (WorkSpec) obj2;
                // The work is cancelled by the string form of the UUID, not by the UUID object.
                final String workId = ((UUID) obj).toString();
                Intrinsics.checkNotNullExpressionValue(workId, "id.toString()");
                // The work spec is the first argument to the canceller and the id string is the
                // second.
                WorkCanceller.cancel(workSpec3, workId);
                return;
            case 4:
                final WorkDatabase workDatabase = (WorkDatabase) obj2;
                final WorkSpec workSpec4 = (WorkSpec) obj;
                final SharedDao dao = workDatabase.C();
                // Finds ids of work tagged for the offline ping sender whose state is outside the
                // listed set; the query has one bind slot, filled next.
                final SqlQuery create = SqlQuery.create(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)");
                create.bind(1, "offline_ping_sender_work");
                final WorkDatabaseBase workDatabaseBase = dao.db;
                // Database reads here must not run on the main thread; this call checks that
                // before the query runs.
                workDatabaseBase.assertNotMainThread();
                final Cursor query = CoroutineUtil.query(workDatabaseBase, create);
                ArrayList<String> list;
                // The ids are copied into a list sized by the row count, so the cursor can be
                // closed before any cancellation begins.
                try {
                    list = new ArrayList<String>(query.getCount());
                    while (query.moveToNext()) {
                        list.add(query.getString(0));
                    }
                }
                finally {
                    // The cursor is closed and the query released even if reading a row throws, so
                    // neither is left open on failure.
                    query.close();
                    create.release();
                }
                // cancel every unfinished work item with the offline ping tag
                final int size = list.size();
                // With no matching rows the list is empty and nothing is cancelled.
                for (int index = 0; index < size; index++) {
                    WorkCanceller.cancel(workSpec4, list.get(index));
                }
                return;
            case 5:
                // Saves the given event list in the controller's store under the controller's id,
                // replacing nothing else here.
                final EventController eventController = (EventController) obj2;
                final List list2 = (List) obj;
                ((SessionStore) eventController.store).save((String) eventController.id, list2);
                return;
            case 6:
                final ExperimentManager experimentManager = (ExperimentManager) obj2;
                final ExperimentConfig experimentConfig = (ExperimentConfig) obj;
                try {
                    ImageLoaderFactory.logDebug("Updating active experiment: " + experimentConfig.toString());
                    // The store is cleared before the new record is added, so at most one
                    // experiment is left active by this branch.
                    final ExperimentStore store = experimentManager.store;
                    final ExperimentRecord record = new ExperimentRecord(experimentConfig.getExperimentId(),
                            experimentConfig.getVariantId(), experimentConfig.getTriggerEvent(),
                            new Date(experimentConfig.getExperimentStartTimeMillis()),
                            experimentConfig.getTriggerTimeoutMillis(), experimentConfig.getTimeToLiveMillis());
                    store.clear();
                    // The full map, including the trigger event, is stored first.
                    ExperimentRecord.store(record.toMap());
                    final ArrayList list3 = new ArrayList();
                    // The active-experiment event is built from a second map of the record with
                    // the trigger event removed, so that key never reaches setActive.
                    final HashMap recordMap = record.toMap();
                    recordMap.remove("triggerEvent");
                    list3.add(ExperimentRecord.toEvent(recordMap));
                    store.setActive(list3);
                    return;
                }
                catch (ExperimentException er)
                {
                    // A missing analytics dependency or any other ExperimentException only logs
                    // and leaves the store in whatever state the failed call left it.
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + er.getMessage());
                    return;
                }
            case 7:
                final ImageView flagImage = (ImageView) obj2;
                final AccueilAct accueilAct = (AccueilAct) obj;
                Log.d("LoadLanguage", "Get PreferenceLanquageImage... ");
                // A missing preference yields the string "null", which matches no case below and
                // so keeps the default flag.
                final String s = PreferenceManager.getDefaultSharedPreferences(accueilAct)
                        .getString(accueilAct.getString(R.string.langPrefKeyPref), "null");
                // Default flag, used for an unset preference, for English, and for any language
                // code not handled below.
                int flagRes = R.drawable.united_kingdom_flag_icon_256;
                if (s != null) {
                    // Switching on hashCode narrows the candidates, and each case then checks
                    // equals, so a different string with the same hash keeps the default flag.
                    switch (s.hashCode()) {
                        case -979921235:
                            // The regional Portuguese code gets its own flag, distinct from plain
                            // "pt" below.
                            if (!s.equals("pt-rPT")) {
                                break;
                            }
                            flagRes = R.drawable.portugal_flag_icon_256;
                            break;
                        case 3121:
                            if (!s.equals("ar")) {
                                break;
                            }
                            flagRes = R.drawable.saudi_arabia_flag_icon_256;
                            break;
                        case 3129:
                            if (!s.equals("az")) {
                                break;
                            }
                            flagRes = R.drawable.azerbaijan_flag_icon_256;
                            break;
                        case 3201:
                            if (!s.equals("de")) {
                                break;
                            }
                            flagRes = R.drawable.germany_flag_icon_256;
                            break;
                        case 3239:
                            if (!s.equals("el")) {
                                break;
                            }
                            flagRes = R.drawable.greece_flag_icon_256;
                            break;
                        case 3241:
                            // English keeps the default flag
                            break;
                        case 3246:
                            if (!s.equals("es")) {
                                break;
                            }
                            flagRes = R.drawable.spain_flag_icon_256;
                            break;
                        case 3259:
                            if (!s.equals("fa")) {
                                break;
                            }
                            flagRes = R.drawable.iran_flag_icon_256;
                            break;
                        case 3276:
                            if (!s.equals("fr")) {
                                break;
                            }
                            flagRes = R.drawable.france_flag_icon_256;
                            break;
                        case 3338:
                            if (!s.equals("hr")) {
                                break;
                            }
                            flagRes = R.drawable.croatia_flag_icon_256;
                            break;
                        case 3371:
                            if (!s.equals("it")) {
                                break;
                            }
                            flagRes = R.drawable.italy_flag_icon_256;
                            break;
                        case 3434:
                            if (!s.equals("ku")) {
                                break;
                            }
                            flagRes = R.drawable.iraq_flag_icon_256;
                            break;
                        case 3518:
                            if (!s.equals("nl")) {
                                break;
                            }
                            flagRes = R.drawable.netherlands_flag_icon_256;
                            break;
                        case 3580:
                            if (!s.equals("pl")) {
                                break;
                            }
                            flagRes = R.drawable.poland_flag_icon_256;
                            break;
                        case 3588:
                            if (!s.equals("pt")) {
                                break;
                            }
                            // Plain "pt" shows a different flag from the regional "pt-rPT" handled
                            // above.
                            flagRes = R.drawable.brazil_flag_icon_256;
                            break;
                        case 3645:
                            if (!s.equals("ro")) {
                                break;
                            }
                            flagRes = R.drawable.romania_flag_icon_256;
                            break;
                        case 3651:
                            if (!s.equals("ru")) {
                                break;
                            }
                            flagRes = R.drawable.russia_flag_icon_256;
                            break;
                        case 3679:
                            if (!s.equals("sr")) {
                                break;
                            }
                            flagRes = R.drawable.serbia_flag_icon_256;
                            break;
                        case 3710:
                            if (!s.equals("tr")) {
                                break;
                            }
                            flagRes = R.drawable.turkey_flag_icon_256;
                            break;
                        case 3734:
                            if (!s.equals("uk")) {
                                break;
                            }
                            flagRes = R.drawable.ukraine_flag_icon_256;
                            break;
                        case 3763:
                            if (!s.equals("vi")) {
                                break;
                            }
                            flagRes = R.drawable.vietnam_flag_icon_256;
                            break;
                        // Unmatched hash codes leave flagRes at the default set before the switch.
                        default:
                            break;
                    }
                }
                Log.d("LoadLanguage", "Get PreferenceLanquageImage : " + flagRes);
                // The drawable is resolved through the activity as context and set on the image
                // view in one step.
                flagImage.setImageDrawable(com.google.android.gms.internal.play_billing.i.j(accueilAct, flagRes));
                return;
            case 8:
                final NavigationView navigationView3 = (NavigationView) obj2;
                final AccueilAct accueilAct2 = (AccueilAct) obj;
                // The activity itself becomes the menu selection listener, so it must implement
                // that listener interface.
                navigationView3.setNavigationItemSelectedListener(accueilAct2);
                return;
            case 9:
                final TextView textView = (TextView) obj2;
                final String s3 = (String) obj;
                textView.setText(s3);
                return;
            case 10:
                final View view = (View) obj2;
                final EditTextHandler editTextHandler = (EditTextHandler) obj;
                // If the handler class is marked as crashing, the bind is skipped entirely;
                // otherwise any throwable from the bind is reported to the crash handler instead
                // of propagating.
                if (!Application.isObjectCrashing(EditTextHandler.class)) {
                    try {
                        // Only EditText views are bound; any other view is ignored without error.
                        if (view instanceof EditText) {
                            editTextHandler.bind(view);
                        }
                    }
                    catch (Throwable t) {
                        Application.handleThrowable(EditTextHandler.class, t);
                    }
                }
                return;
            case 11:
                // The integer target is checked against two shared sets: the batch is handled only
                // if it is absent from the excluded set and present in the included set.
                final boolean contains = CollectionUtils.contains(EventBuffer.excluded, (Integer) obj2);
                final List<Object> list4 = (List<Object>) obj;
                if (!contains && CollectionUtils.contains(EventBuffer.included, (Integer) obj2)) {
                    // after five batches the buffer is reset instead of growing
                    if (EventBuffer.batchCount >= 5) {
                        EventBuffer.buffer().clear();
                        EventBuffer.batchCount = 0;
                    }
                    else {
                        // New batches are inserted at the front, so the newest events come first
                        // in the shared buffer.
                        EventBuffer.buffer().addAll(0, list4);
                        ++EventBuffer.batchCount;
                    }
                }
                return;
            case 12:
                final String s4 = (String) obj;
                final Bundle bundle = (Bundle) obj2;
                // Logs the bundle under the event name held in the value; the crash guard and
                // handler keep failures from escaping.
                if (!Application.isObjectCrashing(EventLogger.class)) {
                    try {
                        final Context appContext = com.facebook.u_2.a();
                        // A fresh logger is created on every call from the application context,
                        // with a null second argument.
                        new com.facebook.appevents.l(appContext, (String) null).d(bundle, s4);
                    }
                    catch (Throwable t2) {
                        Application.handleThrowable(EventLogger.class, t2);
                    }
                }
                return;
            case 13:
                final IndexingScheduler indexingScheduler2 = (IndexingScheduler) obj2;
                final IndexingTask indexingTask = (IndexingTask) obj;
                // Replaces any running indexing timer with a new one that runs the task at once
                // and then every 1000 ms.
                if (!Application.isObjectCrashing(IndexingScheduler.class)) {
                    try {
                        try {
                            final Timer timer = indexingScheduler2.timer;
                            // Cancelling the old timer first keeps at most one timer running per
                            // scheduler through this branch.
                            if (timer != null) {
                                timer.cancel();
                            }
                            // Clearing the last hash makes the next tag 14 comparison fail, so the
                            // first content after a restart is always saved.
                            indexingScheduler2.lastHash = null;
                            final Timer timer2 = new Timer();
                            // scheduleAtFixedRate needs a task that has not been scheduled before,
                            // so each call must be given a new task.
                            timer2.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                            indexingScheduler2.timer = timer2;
                        }
                        catch (Exception ex3) {
                            Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", ex3);
                        }
                    }
                    catch (Throwable t3) {
                        Application.handleThrowable(IndexingScheduler.class, t3);
                    }
                }
                return;
            case 14:
                final String s5 = (String) obj;
                final IndexingScheduler indexingScheduler3 = (IndexingScheduler) obj2;
                if (!Application.isObjectCrashing(IndexingScheduler.class)) {
                    try {
                        // The value's bytes come from the shared charset, so the same text always
                        // yields the same digest.
                        final byte[] bytes2 = s5.getBytes(Charsets.charset);
                        Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
                        MessageDigest instance;
                        try {
                            // An MD5 digest of the text is used only to detect changes; a missing
                            // algorithm leaves the hash null instead of failing.
                            instance = MessageDigest.getInstance("MD5");
                        }
                        catch (NoSuchAlgorithmException ex4) {
                            instance = null;
                        }
                        // without a digest the hash stays null and the tree is always sent
                        if (instance != null) {
                            Intrinsics.checkNotNullExpressionValue(instance, "hash");
                            instance.update(bytes2);
                            final byte[] digest = instance.digest();
                            final StringBuilder sb = new StringBuilder();
                            Intrinsics.checkNotNullExpressionValue(digest, "digest");
                            // Each byte becomes two lowercase hex digits, high nibble first,
                            // giving a 32-character string for a 16-byte MD5 digest.
                            for (int length = digest.length, i = 0; i < length; ++i) {
                                final byte digestByte = digest[i];
                                // The mask after the shift removes sign extension: byte -89 shifts
                                // to -6, and -6 & 0xF is 10, giving "a", while -89 & 0xF gives 7,
                                // so the byte prints as "a7".
                                sb.append(Integer.toHexString(digestByte >> 4 & 0xF));
                                sb.append(Integer.toHexString(digestByte & 0xF));
                            }
                            str = sb.toString();
                            Intrinsics.checkNotNullExpressionValue(str, "builder.toString()");
                        }
                        // The current token is read before the comparison and passed into the
                        // request parameters.
                        final com.facebook.a_2 currentToken = ListUtils.currentToken();
                        // only send when the content changed since the last upload
                        if (str == null || !str.equals(indexingScheduler3.lastHash)) {
                            // The built parameters and the new hash are handed over together, so
                            // the scheduler can remember this hash for the next comparison.
                            indexingScheduler3.saveHash(ImageLoaderFactory.buildParams(s5, currentToken, com.facebook.u_2.b()), str);
                        }
                    }
                    catch (Throwable t4) {
                        Application.handleThrowable(IndexingScheduler.class, t4);
                    }
                }
                return;
            default:
                final StartupTask startupTask = (StartupTask) obj2;
                final CountDownLatch countDownLatch = (CountDownLatch) obj;
                try {
                    // Uses the lifecycle's b field as a scheduler and asks it for a job at the
                    // highest priority.
                    final c1_2 lifecycle = startupTask.lifecycle;
                    final Scheduler schedule = ((Scheduler) lifecycle.b).schedule(Priority.HIGHEST);
                    // That job is enqueued on the shared registry's scheduler with a second
                    // argument of 1.
                    Registry.instance().scheduler.enqueue(schedule, 1);
                }
                catch (Exception ignored) {
                    // best effort; the latch is released either way
                }
                // The count drops after the enqueue attempt, so a thread waiting on the latch
                // resumes only once scheduling has been tried.
                countDownLatch.countDown();
        }
    }

    /**
     * Takes the string value first and the tag last; the fields end up the same as with the
     * general constructor.
     */
    public TaskRunnable(String value, Object target, int tag) {
        this.tag = tag;
        this.value = value;
        this.target = target;
    }

    /**
     * Always builds the tag 1 action, which records the given exception as a non-fatal event for
     * the presenter's holder.
     */
    public TaskRunnable(PouleScorePresenter presenter, Exception exception) {
        this.tag = 1;
        Map map = Collections.EMPTY_MAP;
        this.target = presenter;
        this.value = exception;
    }
}
