/*
 * Packs many unrelated callbacks and helpers into one class that holds an integer kind and two
 * untyped slots, primary and secondary. Each constructor sets kind and fills the slots with the
 * objects one group of methods expects. Each method casts the slots back to those types, so
 * calling it on an instance built by a non-matching constructor throws ClassCastException. Only
 * onConfirm, onCancel and toString branch on kind; the other methods depend only on what the slots
 * hold. Some methods overwrite a slot as they run (applyEdits stores the new edit state,
 * getVolleyCacheDir caches the directory), so later calls see that value.
 */
package app.shared

import analytics.EventListener
import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.util.SparseIntArray
import android.view.animation.Animation
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.impl.WorkDatabase_Impl
import bundles.BundleBuilder
import checks.Require
import collection.KeyValueMap
import collection.ValueList
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import common.DataCollectionState
import common.ValueConsumer
import config.AppInstance
import connector.MessageListener
import core.Registry
import coroutines.Launcher
import data.MatchRepositoryImpl
import data.PouleRepositoryImpl
import database.BaseDatabase
import database.BoundQuery
import dbutil.QueryRunner
import dialogs.ConfirmDialog
import dialogs.DialogListener
import dialogs.ProfileDialog
import disposal.Cancellable
import errors.CompositeError
import headers.HeadersBuilder
import holder.TaggedHolder
import inject.AppContext
import inject.AppModule
import inject.CachedProvider
import inject.Configuration
import inject.EventForwarder
import inject.ValueProvider
import java.io.File
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import lists.ListOps
import app.competition3.Poule
import net.RequestUrl
import operators.ErrorHandlerOperator
import profile.ProfileConfirmJob
import provider.StateProvider
import reactive.ResultObserver
import refs.ReferenceList
import registry.DecoderEntry
import reporting.OriginEventHandler
import repository.MatchRepository
import app.net.PouleRepository
import request.RequestHeaders
import result.PouleData
import rpc.CallStatus
import runtime.CommandLogLambda
import runtime.SlotKey
import state.StateRegistry
import storage.CrashFiles
import sync.SyncConfig
import sync.SyncRequest
import sync.SyncSetting
import tasks.TaskHandler
import tasks.TaskResult
import text.Range
import text.Ranges
import text.StyledText
import textinput.EditBuffer
import textinput.EditOperation
import textinput.EditState
import textinput.GapText
import textwatch.EditWatcher
import textwatch.WatchingEditableFactory
import ui.Notice
import util.TournamentHelper
import work.Scheduler
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.presentation.ChampionshipManager
import zbr.pedro.panotournament.presentation.PlayerProfileAct

class TaggedDispatcher : ResultObserver<Any?>, OnCompleteListener<Any?>, TaskHandler, ValueProvider,
    MessageListener, DialogListener {
    /**
     * Fixed at construction; onConfirm, onCancel and toString use it to pick a branch.
     */
    val kind: Int
    /**
     * Untyped slot whose real type depends on the constructor used; every accessor casts it, so a
     * type mismatch appears only when the method runs.
     */
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Generic form: the caller supplies kind and both slot values directly, for methods such as
     * handle, createMarkerFile or onMessage that need values no typed constructor sets.
     */
    constructor(kind: Int, secondaryValue: Any?, primaryValue: Any?) {
        this.kind = kind
        this.secondary = secondaryValue
        this.primary = primaryValue
    }

    /**
     * Both slots start null, so any method here that casts a slot to a non-null type fails on an
     * instance built this way.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.primary = null
        this.secondary = null
    }

    constructor(primaryValue: Any?, secondaryValue: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.primary = primaryValue
        this.secondary = secondaryValue
    }

    /**
     * Feeds loadPouleData, which reads the poule repository from primary and the match repository
     * from secondary.
     */
    constructor(matchRepository: MatchRepository, pouleRepository: PouleRepository) {
        this.kind = 17
        this.primary = pouleRepository
        this.secondary = matchRepository
    }

    constructor(registry: StateRegistry) {
        this.kind = 28
        this.primary = registry
        // Secondary wraps the same registry in a TaggedHolder tagged 27; the registry methods
        // below read only primary.
        this.secondary = TaggedHolder(27, registry)
    }

    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.primary = database
        // Primary is the database that getDependentWorkIds queries.
        this.secondary = SwitchLambda(database, 0)
    }

    /**
     * The holder must carry a RequestUrl first and a HeadersBuilder second, or the casts throw;
     * toString prints the URL for this kind, 18.
     */
    constructor(holder: TaggedHolder) {
        this.kind = 18
        this.primary = holder.first as RequestUrl
        val builder = holder.second as HeadersBuilder
        this.secondary = RequestHeaders(builder)
    }

    constructor(status: CallStatus, value: Any?) {
        this.kind = 10
        // The status is checked with Require.notNull under the name "status" before it is stored.
        Require.notNull(status, "status")
        this.primary = status
        this.secondary = value
    }

    constructor(scheduler: Scheduler) {
        this.kind = 11
        // A synchronized map, so callers on different threads can share it without an external
        // lock.
        this.secondary = Collections.synchronizedMap(HashMap<Any, Any>())
        this.primary = scheduler
    }

    constructor(context: Context) {
        // Primary starts null so getVolleyCacheDir computes and caches the directory on its first
        // call.
        this.kind = 24
        this.secondary = context
        this.primary = null
    }

    constructor(animation: Animation) {
        this.kind = 12
        this.primary = animation
        this.secondary = null
    }

    constructor(animator: Animator) {
        this.kind = 12
        this.primary = null
        // The single animator is wrapped in a new AnimatorSet stored in secondary; primary stays
        // null, unlike the Animation constructor.
        val set = AnimatorSet()
        this.secondary = set
        set.play(animator)
    }

    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) {
        this.kind = 1
        // The size comes from colors alone, so positions must be at least as long or indexing it
        // throws; extra positions are ignored.
        val size = colors.size
        this.primary = IntArray(size)
        this.secondary = FloatArray(size)
        for (i in 0 until size) {
            (this.primary as IntArray)[i] = colors[i].toInt()
            (this.secondary as FloatArray)[i] = positions[i].toFloat()
        }
    }

    constructor(startColor: Int, endColor: Int) {
        this.kind = 1
        this.primary = intArrayOf(startColor, endColor)
        // Two colors get the stops 0 and 1, the start and end of the range.
        this.secondary = floatArrayOf(0.0.toFloat(), 1.0.toFloat())
    }

    constructor(editText: EditText) {
        this.kind = 8
        this.primary = editText
        val watcher = EditWatcher(editText)
        this.secondary = watcher
        // The watcher is attached before the editable factory is swapped, so it sees changes made
        // through the existing editable as well.
        editText.addTextChangedListener(watcher)
        // Double-checked locking: only the first caller builds the shared factory, and later
        // instances reuse it without taking the lock.
        if (WatchingEditableFactory.instance == null) {
            synchronized(WatchingEditableFactory.lock) {
                if (WatchingEditableFactory.instance == null) {
                    val factory = WatchingEditableFactory()
                    try {
                        // If the class lookup throws, the error is swallowed and the factory is
                        // still published, with watcherClass left as it was.
                        WatchingEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatchingEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    WatchingEditableFactory.instance = factory
                }
            }
        }
        // Every EditText passed here gets the same shared factory instance.
        editText.setEditableFactory(WatchingEditableFactory.instance)
    }

    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        this.kind = 1
        this.primary = intArrayOf(startColor, centerColor, endColor)
        // Three colors get stops at 0, 0.5 and 1, putting the middle color exactly halfway.
        this.secondary = floatArrayOf(0.0.toFloat(), 0.5.toFloat(), 1.0.toFloat())
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 3, 15 and 25 get the collections their methods need (checkMultiValue,
        // getOrCreateList and findSubscribers, and a reference list with 16 initial slots plus a
        // queue); any other kind gets two SparseIntArrays.
        when (kind) {
            3 -> {
                this.primary = KeyValueMap()
                this.secondary = KeyValueMap()
            }
            15 -> {
                this.primary = ArrayList<Any>()
                this.secondary = HashMap<Any, Any>()
            }
            25 -> {
                this.primary = ReferenceList(arrayOfNulls<Reference<*>>(16))
                this.secondary = ReferenceQueue<Any>()
            }
            else -> {
                this.primary = SparseIntArray()
                this.secondary = SparseIntArray()
            }
        }
    }

    companion object {
        @JvmStatic
        fun countGroups(n: Int, groupSize: Int): Int {
            var count = 0
            var groups = 0
            for (i in 0 until n) {
                count++
                if (count == groupSize) {
                    groups++
                    count = 0
                } else if (count > groupSize) {
                    groups++
                    count = 1
                }
            }
            return if (count + 1 > groupSize) groups + 1 else groups
        }
    }

    private fun clearState() {}

    /**
     * Applies each edit to the EditBuffer in secondary, then builds a new EditState from it.
     * Primary must already hold the previous EditState, and the result replaces it, so successive
     * calls chain.
     */
    fun applyEdits(list: List<Any>): EditState {
        // Declared outside the try so the catch block can report which command was being applied
        // when the failure happened.
        var command: EditOperation? = null
        try {
            val size = list.size
            for (i in 0 until size) {
                command = list[i] as EditOperation
                command!!.applyTo(this.secondary as EditBuffer)
            }
        } catch (e: Exception) {
            // The error message records buffer length, composition and selection as they stood
            // after the partial batch; each command is then logged on its own line.
            val builder = StringBuilder()
            val length = ((this.secondary as EditBuffer).text as GapText).length()
            val composition = (this.secondary as EditBuffer).composition().toString()
            val buffer = this.secondary as EditBuffer
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                        + ", selection=" + Range.format(Ranges.pack(buffer.selectionStart, buffer.selectionEnd)) + "):"
            )
            builder.append('\n')
            list.joinTo(builder, "\n", transform = CommandLogLambda(4, command, this))
            val message = builder.toString()
            // The original exception is kept as the cause; edits applied before the failure stay
            // in the buffer.
            throw RuntimeException(message, e)
        }
        val buffer = this.secondary as EditBuffer
        val content = (buffer.text as GapText).toString()
        val styledText = StyledText(content)
        val current = this.secondary as EditBuffer
        val packed = Ranges.pack(current.selectionStart, current.selectionEnd)
        val newSelection = Range(packed)
        var keptSelection: Range? = null
        // Reads the previous state's selection, which is still in primary at this point, because
        // primary is replaced only at the end.
        if (!Range.isReversed((this.primary as EditState).selection)) {
            keptSelection = newSelection
        }
        // a reversed previous selection is kept reversed
        val selection = if (keptSelection != null) keptSelection.packed else Ranges.pack(Range.end(packed), Range.start(packed))
        val composition = (this.secondary as EditBuffer).composition()
        val state = EditState(styledText, selection, composition)
        this.primary = state
        return state
    }

    /**
     * Builds a fresh AppContext on each call from the module's application and the configuration
     * supplied by the cached provider.
     */
    override fun provide(): Any {
        val application = (this.primary as AppModule).application as Application
        val configuration = (this.secondary as CachedProvider).provide() as Configuration
        return AppContext(application, configuration)
    }

    /**
     * Primary must be a Context and secondary the request name; the sync request runs before
     * returning, and the result is SUCCESS whenever execute returns without throwing.
     */
    override fun handle(tag: String): TaskResult {
        val setting: SyncSetting = SyncConfig.defaultSetting
        val config: SyncConfig = Registry.instance.syncConfig
        val context = this.primary as Context
        val name = this.secondary as String
        SyncRequest(context, name, tag, null).execute()
        return TaskResult.SUCCESS
    }

    /**
     * Subscription, success and error events are forwarded to the observer held in primary.
     */
    override fun onSubscribed(handle: Cancellable) {
        (this.primary as ResultObserver<Any?>).onSubscribed(handle)
    }

    /**
     * Kind 20 reloads the championship data only when TournamentHelper says the current tournament
     * needs it, then always updates the UI. Every other kind launches a profile-confirm job.
     */
    override fun onConfirm() {
        when (this.kind) {
            20 -> {
                val manager = this.primary as ChampionshipManager
                if (TournamentHelper.shouldReload(manager, manager.getCurrentTournament())) {
                    manager.refreshData()
                }
                manager.updateUi()
                (this.secondary as ConfirmDialog).k0(false, false)
                return
            }
            else -> {
                Launcher.launch(ProfileConfirmJob(this.primary as PlayerProfileAct, this.secondary as ProfileDialog, null))
                return
            }
        }
    }

    /**
     * Creates an empty file named by primary inside the crash-files root; an IOException is logged
     * and not rethrown, and an existing file is left untouched.
     */
    fun createMarkerFile() {
        val name = this.primary as String
        try {
            val files = this.secondary as CrashFiles
            File(files.rootDir as File, name).createNewFile()
            return
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".plus(name), e)
            return
        }
    }

    /**
     * Builds the directory on the first call and caches it in primary, so later calls return the
     * same File even if the cache dir changes.
     */
    fun getVolleyCacheDir(): File? {
        if (this.primary as File? == null) {
            this.primary = File((this.secondary as Context).cacheDir, "volley")
        }
        return this.primary as File?
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite is the given id, or an
     * empty list when none match.
     */
    fun getDependentWorkIds(id: String): ArrayList<String> {
        val query = BoundQuery.create(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        query.bindText(1, id)
        val database: BaseDatabase = this.primary as WorkDatabase_Impl
        // The database is checked with assertNotSuspending before the query runs.
        database.assertNotSuspending()
        val cursor: Cursor = QueryRunner.query(database, query)
        val list: ArrayList<String>
        try {
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
        } finally {
            // The cursor and the bound query are released even if reading a row throws.
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * Locks on this instance, the same lock findSubscribers uses, so the key order list and the
     * map change together.
     */
    @Synchronized
    fun getOrCreateList(key: String): List<Any>? {
        // The key is recorded once, in first-use order, which later sets the order in which
        // findSubscribers scans.
        if (!(this.primary as ArrayList<String>).contains(key)) {
            (this.primary as ArrayList<String>).add(key)
        }
        var list = (this.secondary as HashMap<String, List<Any>>).get(key)
        // A missing key gets a new empty list that is stored before being returned, so the
        // caller's additions persist in the map.
        if (list == null) {
            list = ArrayList<Any>()
            (this.secondary as HashMap<String, List<Any>>).put(key, list)
        }
        return list
    }

    /**
     * Collects resource classes from entries whose data class accepts dataClass and whose resource
     * class is assignable to resourceClass, in key order then entry order, without duplicates.
     */
    @Synchronized
    fun findSubscribers(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Any> {
        val list = ArrayList<Any>()
        val keys = this.primary as ArrayList<*>
        val size = keys.size
        var index = 0
        while (index < size) {
            val item = keys[index]
            index++
            val key = item as String
            // A key listed in primary but with no entries in the map is skipped.
            val entries = (this.secondary as HashMap<String, List<DecoderEntry>>).get(key) ?: continue
            val iterator = entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass) && !list.contains(entry.resourceClass)) {
                    list.add(entry.resourceClass)
                }
            }
        }
        return list
    }

    /**
     * Kind 20 does nothing on cancel; every other kind shows a cancel notice on the profile
     * activity's main layout before the dialog call.
     */
    override fun onCancel() {
        when (this.kind) {
            20 -> return
            else -> {
                val activity = this.primary as PlayerProfileAct
                val layout: CoordinatorLayout = activity._mainLayout
                Notice.make(layout, activity.getString(R.string.toast_cancel), -1).show()
                (this.secondary as ProfileDialog).k0(false, false)
                return
            }
        }
    }

    /**
     * Removes the completion source held in primary from the registry's pending map once its task
     * completes, whatever the outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        ((this.secondary as TaskRegistry).pending as MutableMap<Any?, Any?>).remove(this.primary as TaskCompletionSource<*>)
    }

    /**
     * Clears only the primary array; secondary keeps its entries.
     */
    fun clear2() {
        (this.primary as SparseIntArray).clear()
    }

    /**
     * Applies match results to the two named poules, saves every loaded poule, and returns all of
     * them. Points per win, draw and loss are passed through unchanged.
     */
    suspend fun loadPouleData(
        primaryId: Long, secondaryId: Long, firstPoule: String, secondPoule: String,
        winPoints: Int, drawPoints: Int, lossPoints: Int
    ): Any {
        val matchRepository = this.secondary as MatchRepository
        val pouleRepository = this.primary as PouleRepository
        val poules = (pouleRepository as PouleRepositoryImpl).loadPoules(secondaryId, primaryId) as List<Poule>
        val firstMatches = (matchRepository as MatchRepositoryImpl).loadMatches(firstPoule, primaryId, secondaryId) as List<*>
        // Only the first poule with a matching name is updated; if none matches, that poule's
        // loaded matches are not applied.
        val first: Poule? = poules.firstOrNull { it.name == firstPoule }
        if (first != null) {
            TournamentHelper.applyMatchResults(first, firstMatches, winPoints, drawPoints, lossPoints)
        }
        val secondMatches = matchRepository.loadMatches(secondPoule, primaryId, secondaryId) as List<*>
        val second = poules.firstOrNull { it.name == secondPoule }
        if (second != null) {
            TournamentHelper.applyMatchResults(second, secondMatches, winPoints, drawPoints, lossPoints)
        }
        // Saves every poule, including ones neither name matched, iterating a snapshot from
        // ListOps.
        for (poule in ListOps.snapshot(poules)) {
            pouleRepository.savePoule(poule as Poule)
        }
        return PouleData(poules)
    }

    /**
     * Resolves the setting in order: the auto_init shared preference, then the manifest meta-data
     * flag, then the AtomicBoolean default in secondary.
     */
    fun isAutoInitEnabled(): Boolean {
        val state = this.primary as DataCollectionState
        val app = state.app as AppInstance
        // ensureActive is called on the app before each read of its context.
        app.ensureActive()
        if ((app.context as Application).getSharedPreferences("com.google.firebase.inappmessaging", 0).contains("auto_init")) {
            val prefsApp = state.app as AppInstance
            prefsApp.ensureActive()
            val sharedPreferences: SharedPreferences =
                (prefsApp.context as Application).getSharedPreferences(
                    "com.google.firebase.inappmessaging", 0
                )
            if (sharedPreferences.contains("auto_init")) {
                // Reads the preference again, defaulting to true if it vanished between the two
                // checks.
                return sharedPreferences.getBoolean("auto_init", true)
            }
            return true
        }
        val manifestApp = state.app as AppInstance
        manifestApp.ensureActive()
        val context = manifestApp.context as Application
        try {
            val packageManager: PackageManager? = context.packageManager
            // A missing package manager, application info, meta-data bundle or key at any step
            // falls back to the default in secondary.
            if (packageManager == null) {
                return defaultCollectionEnabled()
            }
            val applicationInfo = packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            if (applicationInfo == null) {
                return defaultCollectionEnabled()
            }
            val metaData: Bundle? = applicationInfo.metaData
            if (metaData == null) {
                return defaultCollectionEnabled()
            }
            if (!metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
                return defaultCollectionEnabled()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            return defaultCollectionEnabled()
        }
        // Reached only when the manifest contains the key, so this second read normally returns
        // its boolean; true is returned if the read fails.
        val readApp = state.app as AppInstance
        readApp.ensureActive()
        val readContext = readApp.context as Application
        try {
            val packageManager: PackageManager? = readContext.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(
                    readContext.packageName, PackageManager.GET_META_DATA
                )
                if (applicationInfo != null) {
                    val metaData: Bundle? = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
                        return java.lang.Boolean.valueOf(
                            applicationInfo.metaData.getBoolean(
                                "firebase_inapp_messaging_auto_data_collection_enabled"
                            )
                        )
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return true
    }

    /**
     * Secondary must be an AtomicBoolean, read here without changing it.
     */
    private fun defaultCollectionEnabled(): Boolean {
        return (this.secondary as AtomicBoolean).get()
    }

    /**
     * Runs the operator's error handler first; if that handler throws, both errors go downstream
     * as one CompositeError, with the original first.
     */
    override fun onError(e: Throwable) {
        var error = e
        try {
            ((this.secondary as ErrorHandlerOperator).handler as ValueConsumer<Throwable>).accept(e)
        } catch (e1: Throwable) {
            android.support.v4.media.session.a_2.o(e1)
            error = CompositeError(e, e1)
        }
        (this.primary as ResultObserver<Any?>).onError(error)
    }

    override fun onSuccess(value: Any?) {
        (this.primary as ResultObserver<Any?>).onSuccess(value)
    }

    override fun onMessage(id: Int, bundle: Bundle) {
        val locale = Locale.US
        val message =
            "Analytics listener received message. ID: ".plus(id).plus(", Extras: ").plus(bundle)
        // Level 2 is Log.VERBOSE, so the message is written only when verbose logging is enabled
        // for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = bundle.getString("name")
        // Messages without a name are dropped; a missing params bundle is replaced with an empty
        // one so the origin check can run.
        if (name != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Events whose _o param equals "clx" go to the handler in primary, and all others to
            // the forwarder in secondary; a null target drops the event.
            val listener: EventListener? = if ("clx" == params.getString("_o")) {
                this.primary as OriginEventHandler?
            } else {
                this.secondary as EventForwarder?
            }
            listener?.onEvent(name, params)
        }
    }

    fun attachRegistry() {
        (this.primary as StateRegistry).attach()
    }

    /**
     * Attaches the registry if needed, then allows exactly one restore, and only before the owner
     * reaches STARTED. The saved bundle is read from its fixed key, or null is stored when there
     * is no bundle or no such key.
     */
    fun restoreState(bundle: Bundle?) {
        val registry = this.primary as StateRegistry
        val owner = registry.owner
        if (!registry.attached) {
            registry.attach()
        }
        if (owner.o().b().compareTo(androidx.lifecycle.q_2.STARTED) >= 0) {
            val message = "performRestore cannot be called when owner is " + owner.o().b()
            throw IllegalStateException(message.toString())
        }
        if (registry.restored) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        registry.restoredState = if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) com.facebook.appevents.h_2.p(
            bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key"
        ) else null
        registry.restored = true
    }

    /**
     * Copies any restored state not yet consumed into a new bundle first, then handles each
     * provider's saveState result under its key while holding the registry lock.
     */
    fun saveState(bundle: Bundle?) {
        val registry = this.primary as StateRegistry
        val state = BundleBuilder.create(*arrayOf<Pair<String, Any?>>())
        val restoredState = registry.restoredState
        if (restoredState != null) {
            state.putAll(restoredState)
        }
        synchronized(registry.lock) {
            val iterator = registry.providers.entries.iterator()
            while (iterator.hasNext()) {
                val entry: Map.Entry<String, StateProvider?> = iterator.next()
                com.facebook.appevents.o_2.w(entry.key, state, (entry.value as StateProvider).saveState())
            }
        }
        // An empty result leaves the outgoing bundle untouched.
        if (!state.isEmpty) {
            com.facebook.appevents.o_2.w(
                "androidx.lifecycle.BundlableSavedStateRegistry.key", bundle, state
            )
        }
    }

    override fun toString(): String {
        return when (this.kind) {
            // Kind 18 prints the request URL; every other kind falls back to the default Object
            // string.
            18 -> "Request{url=".plus(this.primary as RequestUrl).plus('}')
            else -> super.toString()
        }
    }

    /**
     * Passes when the key is absent or maps to an empty ValueList; any other value, or a ValueList
     * with entries, throws ClassCastException.
     */
    fun checkMultiValue(key: SlotKey) {
        val value = (this.secondary as KeyValueMap).find(key)
        if (value != null) {
            if (value !is ValueList) {
                throw ClassCastException()
            }
            val list = value
            if (list.count > 0) {
                throw ClassCastException()
            }
        }
    }
}
