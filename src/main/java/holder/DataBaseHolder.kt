/*
 * Holds, in one class, many unrelated roles, picked by the constructor that runs and recorded in
 * kind, with first, second, third and flag reused under a different meaning for each kind. Every
 * method casts those fields to the types its own constructor stored, so calling a method on a
 * holder of another kind throws ClassCastException; only toString checks kind itself. The kind-4
 * holder builds a report record and chains it onto a stored task. The kind-13 holder appends
 * name/value entries to a linked list and renders them. The kind-11 and kind-14 holders act as
 * editors that lock on their cache object, and the kind-15 holder swaps jobs under a mutex.
 */
package holder

import app.holder.q_2
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import com.google.android.gms.internal.ads.ai1
import com.google.android.gms.internal.ads.aj0
import com.google.android.gms.internal.ads.ca_2
import com.google.android.gms.internal.ads.e1_2
import com.google.android.gms.internal.ads.eu0
import com.google.android.gms.internal.ads.it0
import com.google.android.gms.internal.ads.mp0
import com.google.android.gms.internal.ads.n40
import com.google.android.gms.internal.ads.n5_2
import com.google.android.gms.internal.ads.ot0
import com.google.android.gms.internal.ads.ox
import com.google.android.gms.internal.ads.ph1
import com.google.android.gms.internal.ads.q1_2
import com.google.android.gms.internal.ads.q5_2
import com.google.android.gms.internal.ads.qh1
import com.google.android.gms.internal.ads.s40
import com.google.android.gms.internal.ads.s8_2
import com.google.android.gms.internal.ads.sl_2
import com.google.android.gms.internal.ads.t50
import com.google.android.gms.internal.ads.u61
import com.google.android.gms.internal.ads.uh1
import com.google.android.gms.internal.ads.vh1
import com.google.android.gms.internal.ads.wc0
import com.google.android.gms.internal.ads.x1_2
import com.google.android.gms.internal.ads.xh1
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import app.helpers.y0_2
import ll.c1_2
import om.w_2
import app.adapter.r0_2
import vc.y_2
import w5.v1_2

// One class plays several roles; kind tells which one an instance plays.
class DataBaseHolder : oj.j_2, e1_2, xh1 {
    /**
     * Set to one of 0, 1, 2, 4, 5, 6, 7, 8, 10, 11, 12, 13, 14 or 15 by the constructors below; no
     * constructor shown sets 3 or 9.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Assigned exactly once in every constructor, so it is the only field whose meaning cannot
     * change after construction.
     */
    @JvmField
    val first: Any?

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var flag: Boolean = false


    companion object {
        /**
         * Volatile so that a write on one thread is seen by reports built on another; reportToTask
         * copies it into a local, so one record carries a single value.
         */
        @Volatile
        @JvmField
        var version: Int = 1

        /**
         * Hands the completion source to one of two runnables, chosen by enabled, and returns a
         * kind-4 holder over the source's task, so every later report waits on that task.
         */
        @JvmStatic
        fun create(context: Context, executor: Executor, enabled: Boolean): DataBaseHolder {
            val source = TaskCompletionSource<Any>()
            if (enabled) {
                executor.execute(wc0(14, context, source))
            } else {
                executor.execute(t50(21, source))
            }
            return DataBaseHolder(context, executor, source.task, enabled)
        }

        // Header list to a case-insensitive name/value map.
        private fun headersToMap(list: List<*>?): Map<*, *>? {
            if (list == null) {
                return null
            }
            if (list.isEmpty()) {
                return Collections.EMPTY_MAP
            }
            val map = TreeMap<String, Any?>(String.CASE_INSENSITIVE_ORDER)
            for (item in list) {
                val header = item as l8.d_2
                map.put(header.a, header.b)
            }
            return map
        }

        // Name/value map to a header list.
        private fun mapToHeaders(map: Map<*, *>?): List<*>? {
            if (map == null) {
                return null
            }
            if (map.isEmpty()) {
                return Collections.EMPTY_LIST
            }
            val list = ArrayList<l8.d_2>(map.size)
            for (entry in map.entries) {
                list.add(l8.d_2(entry.key as String, entry.value as String))
            }
            return list
        }
    }


    /**
     * Stores only the exception, in third; first and second stay null.
     */
    constructor(kind: Int, exception: Exception?) {
        this.kind = kind
        this.flag = false
        this.first = null
        this.second = null
        this.third = exception
    }

    constructor(kind: Int, firstValue: Any?, secondValue: Any?) {
        this.kind = kind
        this.flag = false
        this.first = firstValue
        this.second = secondValue
        this.third = null
    }

    /**
     * The only constructor that fixes kind 1, with a fresh lock object, two empty lists and flag
     * set to true.
     */
    constructor() {
        this.kind = 1
        this.first = Object()
        this.second = ArrayList<Any>()
        this.third = ArrayList<Any>()
        this.flag = true
    }

    /**
     * The per-track wrappers in third start empty and are filled lazily by n, one per track id.
     */
    constructor(firstParam: e1_2, q5Var: n5_2) {
        this.kind = 2
        this.first = firstParam
        this.second = q5Var
        this.third = SparseArray<q5_2>()
    }


    /**
     * Second must hold the mutex that checkAndWait and suspendUntil cast to tl.d_2; third is left
     * null, so no job is held at first.
     */
    constructor(firstParam: r0_2, z: Boolean) {
        this.kind = 15
        this.first = firstParam
        this.flag = z
        this.second = tl.e_2.a()
    }


    /**
     * Lock plus two parallel arrays of the same length; a negative size throws
     * NegativeArraySizeException here.
     */
    constructor(size: Int) {
        this.kind = 7
        this.first = ReentrantLock()
        this.second = LongArray(size)
        this.third = BooleanArray(size)
    }

    /**
     * Third is indexed by the track argument in b, so it must cover every index passed there.
     */
    constructor(aai: ai1, uh1Var: uh1, z: Boolean, iArr: IntArray) {
        this.kind = 5
        this.first = aai
        this.second = uh1Var
        this.flag = z
        this.third = iArr
    }

    /**
     * When there is no audio manager or aj0.e(context) returns true, all four fields stay null and
     * flag stays false. Otherwise a listener is registered on the spatializer and its callbacks
     * run on the constructing thread's looper.
     */
    constructor(context: Context?, aai: ai1) {
        this.kind = 6
        val audioManager: AudioManager? = if (context == null) null else ox.r(context)
        if (audioManager != null && !aj0.e(context)) {
            val spatializer = audioManager.spatializer
            this.first = spatializer
            // Flag is true for any immersive level other than zero.
            this.flag = spatializer.immersiveAudioLevel != 0
            val vh1Var = vh1(this, aai)
            this.third = vh1Var
            val looper = Looper.myLooper()
            n40.o(looper)
            // A thread without a looper makes this throw NullPointerException, so this constructor
            // must run on a looper thread.
            val handler = Handler(looper!!)
            this.second = handler
            spatializer.addOnSpatializerStateChangedListener(s8_2(handler, 2), vh1Var)
        } else {
            this.first = null
            this.flag = false
            this.second = null
            this.third = null
        }
    }

    /**
     * Flag starts true and is cleared by the first call to a() or c(); third collects the
     * disposables passed to d.
     */
    constructor(firstParam: oj.j_2, q_Var: q_2) {
        this.kind = 0
        this.first = firstParam
        this.second = q_Var
        this.flag = true
        this.third = tj.c_2()
    }

    /**
     * The list is wrapped as an unmodifiable view, not copied, so later changes to the caller's
     * list still show through.
     */
    constructor(bytes: ByteArray?, map: Map<*, *>?, list: List<*>?, z: Boolean) {
        this.kind = 8
        this.first = bytes
        this.second = map
        this.third = if (list == null) null else Collections.unmodifiableList(list)
        this.flag = z
    }

    /**
     * Derives the map from the header list; for example, headers [("A","1")] give the map {A=1}.
     */
    constructor(bytes: ByteArray?, z: Boolean, list: List<*>?) : this(bytes, headersToMap(list), list, z)

    /**
     * Derives the header list from the map, and flag is always false on this path.
     */
    constructor(bytes: ByteArray?, map: Map<*, *>?) : this(bytes, map, mapToHeaders(map), false)

    /**
     * The store's capacity is 8192 when z2 is true and 1024 otherwise; the mark starts false until
     * addIfAbsent succeeds.
     */
    constructor(owner: uf.c_2, z2: Boolean) {
        this.kind = 12
        this.third = owner
        this.second = AtomicReference<Any?>(null)
        this.flag = z2
        val store = qf.e_2(if (z2) 8192 else 1024)
        this.first = AtomicMarkableReference(store, false)
    }

    /**
     * Second is null when entry.e is true, so getFile marks slot 0 only when the array exists.
     */
    constructor(cache: n8.c_2, entry: n8.b_2) {
        this.kind = 11
        this.third = cache
        this.first = entry
        this.second = if (entry.e) null else BooleanArray(cache.g)
    }

    constructor(context: Context, executor: Executor, task: Task<*>, enabled: Boolean) {
        this.kind = 4
        this.first = context
        this.second = executor
        this.third = task
        this.flag = enabled
    }

    /**
     * Two written-flags, so openStream accepts only index 0 or 1.
     */
    constructor(cache: v7.d_2, entry: v7.a_2) {
        this.kind = 14
        this.third = cache
        this.first = entry
        this.second = BooleanArray(2)
    }

    /**
     * Discards the returned task, so a caller cannot wait for this report.
     */
    fun logError(firstParam: Int, currentThreadId: Long, exception: Exception?) {
        reportToTask(firstParam, currentThreadId, exception, null, null)
    }

    fun logEvent(firstParam: Int, currentThreadId: Long) {
        reportToTask(firstParam, currentThreadId, null, null, null)
    }

    /**
     * With flag false, no record is built and only the s40 continuation is chained. Otherwise the
     * record gets the package name, thread id and version, plus the stack trace, class name,
     * detail and label when present, and is chained onto the stored task on the stored executor.
     */
    fun reportToTask(firstParam: Int, currentThreadId: Long, exception: Exception?, label: String?, detail: String?): Task<*> {
        if (!this.flag) {
            return (this.third as Task<Any?>).continueWith(this.second as Executor, s40(26, 0.toByte()))
        }
        val context = this.first as Context
        val w: u61 = ca_2.w()
        val packageName = context.packageName
        // Every field write on w is preceded by w.d(); a new field added here should keep the same
        // pattern.
        w.d()
        ca_2.x(w.b as ca_2, packageName)
        w.d()
        ca_2.B(w.b as ca_2, currentThreadId)
        val currentVersion = version
        w.d()
        ca_2.D(w.b as ca_2, currentVersion)
        if (exception != null) {
            // printStackTrace writes the full trace, causes included, into the string.
            val writer = StringWriter()
            exception.printStackTrace(PrintWriter(writer))
            val stackTrace = writer.toString()
            w.d()
            ca_2.C(w.b as ca_2, stackTrace)
            val className = exception.javaClass.name
            w.d()
            ca_2.A(w.b as ca_2, className)
        }
        if (detail != null) {
            w.d()
            ca_2.y(w.b as ca_2, detail)
        }
        if (label != null) {
            w.d()
            ca_2.z(w.b as ca_2, label)
        }
        return (this.third as Task<Any?>).continueWith(this.second as Executor, h8.p_2(w, firstParam, 9))
    }

    override fun toString(): String {
        // Only kind 13 has custom text. Key "Foo" with entries ("a","1") and (null,
        // intArrayOf(1,2)) renders "Foo{a=1, [1, 2]}": deepToString of the one-element wrapper
        // gives "[[1, 2]]", and the outer brackets are cut off.
        when (this.kind) {
            13 -> {
                val z = this.flag
                val stringBuilder = StringBuilder(32)
                stringBuilder.append(this.first as String)
                stringBuilder.append('{')
                var separator = ""
                // Starts after the head entry, which acts as a sentinel and is never printed.
                var builder = (this.second as og.f_2).c as og.f_2?
                while (builder != null) {
                    val value = builder.b
                    // When flag is true, entries with null values are skipped unless they were
                    // added by putString.
                    if (builder is te.d_2 || value != null || !z) {
                        stringBuilder.append(separator)
                        val name = builder.a as String?
                        if (name != null) {
                            stringBuilder.append(name)
                            stringBuilder.append('=')
                        }
                        if (value != null && value.javaClass.isArray) {
                            val text = Arrays.deepToString(arrayOf(value))
                            stringBuilder.append(text, 1, text.length - 1)
                        } else {
                            stringBuilder.append(value)
                        }
                        separator = ", "
                    }
                    builder = builder.c as og.f_2?
                }
                return stringBuilder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Second and flag start unset, so the first getString2 call reads the preferences.
     */
    constructor(host: y0_2, key: String) {
        this.kind = 10
        this.third = host
        y_2.e(key)
        this.first = key
    }

    /**
     * Second keeps the head and third tracks the tail, so appends never walk the list.
     */
    constructor(key: String) {
        this.kind = 13
        val head = og.f_2()
        this.second = head
        this.third = head
        this.flag = false
        this.first = key
    }

    /**
     * On a kind-0 holder, the first call passes this holder to the q_2 object instead of
     * forwarding; after c() or a first a(), calls go to the wrapped object.
     */
    override fun a() {
        if (this.flag) {
            this.flag = false
            (this.second as q_2).b(this)
            return
        }
        (this.first as oj.j_2).a()
    }

    override fun d(disposable: qj.b_2) {
        (this.third as tj.c_2).c(disposable)
    }

    fun getFile(): File {
        // Locking the cache keeps the editor check and the directory creation atomic with respect
        // to other holders that lock the same cache.
        synchronized(this.third as n8.c_2) {
            val entry = this.first as n8.b_2
            // An editor no longer attached to its entry is rejected.
            if (entry.f !== this) {
                throw IllegalStateException()
            }
            if (!entry.e) {
                (this.second as BooleanArray)[0] = true
            }
            val file = entry.d[0]
            // Creates the cache directory if it is missing; the result of mkdirs is not checked.
            if (!(this.third as n8.c_2).a.exists()) {
                (this.third as n8.c_2).a.mkdirs()
            }
            return file
        }
    }

    override fun onError(error: Throwable) {
        (this.first as oj.j_2).onError(error)
    }


    /**
     * After forwarding, every cached wrapper has its i set when n has forwarded any track type
     * other than 3.
     */
    override fun h() {
        (this.first as e1_2).h()
        if (this.flag) {
            val tracks = this.third as SparseArray<*>
            var index = 0
            while (index < tracks.size()) {
                (tracks.valueAt(index) as q5_2).i = true
                index++
            }
        }
    }

    fun putString(key: String?, value: String?) {
        // Uses a te.d_2 entry, which toString prints even when its value is null.
        val entry: og.f_2 = te.d_2()
        (this.third as og.f_2).c = entry
        this.third = entry
        entry.b = value
        entry.a = key
    }

    /**
     * Stored as text, for example true becomes "true".
     */
    fun putBoolean(key: String?, value: Boolean) {
        putString(key, value.toString())
    }

    /**
     * Stored as text, for example 42 becomes "42".
     */
    fun putLong(key: String?, value: Long) {
        putString(key, value.toString())
    }

    /**
     * Returns false when the store rejects the pair, and then schedules nothing. On success the
     * reference is marked, and a new task is submitted only when no task is pending.
     */
    fun addIfAbsent(source: String?, value: String?): Boolean {
        synchronized(this) {
            val markableReference = this.first as AtomicMarkableReference<qf.e_2>
            if (!markableReference.reference.b(source, value)) {
                return false
            }
            markableReference.set(markableReference.reference, true)
        }

        val task = n2.w_2(4, this)
        val atomicReference = this.second as AtomicReference<Any?>
        do {
            if (atomicReference.compareAndSet(null, task)) {
                ((this.third as uf.c_2).c as pf.c_2).b.a(task)
                return true
            }
        } while (atomicReference.get() == null)
        return true
    }

    override fun l(value: q1_2) {
        (this.first as e1_2).l(value)
    }

    /**
     * Tracks of type 3 are wrapped once per id and cached, so n(5, 3) called twice returns the
     * same wrapper; any other type passes straight through and sets flag.
     */
    override fun n(trackId: Int, trackType: Int): x1_2 {
        val e1Var = this.first as e1_2
        if (trackType != 3) {
            this.flag = true
            return e1Var.n(trackId, trackType)
        }
        val sparseArray = this.third as SparseArray<q5_2>
        val existingTrack = sparseArray.get(trackId)
        if (existingTrack != null) {
            return existingTrack
        }
        val generatedTrack = q5_2(e1Var.n(trackId, 3), this.second as n5_2)
        sparseArray.put(trackId, generatedTrack)
        return generatedTrack
    }


    /**
     * The first call reads the value (null when absent) and caches it; later calls return the
     * cache even if the preferences change elsewhere.
     */
    fun getString2(): String? {
        if (!this.flag) {
            this.flag = true
            val host = this.third as y0_2
            val defaultKey = this.first as String
            val preferences: SharedPreferences = host.J()
            this.second = preferences.getString(defaultKey, null)
        }
        return this.second as String?
    }

    fun setString(value: String?) {
        val editor = (this.third as y0_2).J().edit()
        editor.putString(this.first as String, value)
        // apply writes asynchronously, so the cached value updates at once, before the write
        // reaches storage.
        editor.apply()
        this.second = value
    }

    /**
     * Adds a plain entry, unlike putString, so a null value here is hidden by toString when flag
     * is set.
     */
    fun putEntry(value: Any?, key: String?) {
        val entry = og.f_2()
        (this.third as og.f_2).c = entry
        this.third = entry
        entry.b = value
        entry.a = key
    }


    /**
     * Hands the result to the cache only while this holder is still the entry's editor; the editor
     * closes either way, so a second commit throws.
     */
    fun commit(success: Boolean) {
        val cache = this.third as v7.d_2
        synchronized(cache) {
            if (this.flag) {
                throw IllegalStateException("editor is closed")
            }
            if ((this.first as v7.a_2).g == this) {
                v7.d_2.c(cache, this, success)
            }
            this.flag = true
        }
    }

    /**
     * Marks the slot as written before returning its path; an index outside 0..1 throws
     * ArrayIndexOutOfBoundsException.
     */
    fun openStream(index: Int): w_2 {
        val cache = this.third as v7.d_2
        synchronized(cache) {
            if (this.flag) {
                throw IllegalStateException("editor is closed")
            }
            (this.second as BooleanArray)[index] = true
            val path = (this.first as v7.a_2).d.get(index) as w_2
            val fileSystem = cache.p
            if (!fileSystem.g(path)) {
                g8.e_2.a(fileSystem.m(path))
            }
            return path
        }
    }

    /**
     * Builds one qh1 per index below outputStreamWriter.a, reading audioCodecCapsArray at the same
     * index, so that array must be at least that long. The array starts with room for 4 and grows
     * through it0.d when full, for example while adding the fifth of six items.
     */
    override fun b(with: Int, outputStreamWriter: sl_2, audioCodecCapsArray: IntArray): eu0 {
        val audioCodecs = this.first as ai1
        val audioCodecCaps = this.second as uh1
        val ph1 = ph1(audioCodecs, audioCodecCaps)
        val rates = (this.third as IntArray)[with]
        mp0.g(4, "initialCapacity")
        var arr = arrayOfNulls<Any>(4)
        var size = 0

        var index = 0
        while (index < outputStreamWriter.a) {
            val qh1 = qh1(with, outputStreamWriter, index, audioCodecCaps, audioCodecCapsArray[index], this.flag, ph1)
            val length = arr.size
            val next = size + 1
            val capacity = it0.d(length, next)
            if (capacity > length) {
                arr = Arrays.copyOf(arr, capacity)
            }
            arr[size] = qh1
            index++
            size = next
        }
        return ot0.p(size, arr)
    }

    /**
     * Clears flag before forwarding, so a later a() forwards instead of handing this holder to the
     * q_2 object.
     */
    override fun c(obj: Any?) {
        if (this.flag) {
            this.flag = false
        }
        (this.first as oj.j_2).c(obj)
    }

    /**
     * Returns false and keeps the current job when it exists, its c() returns true and flag is
     * false. Otherwise the old job, if any, gets f and O, and the new job replaces it.
     */
    suspend fun checkAndWait(job: c1_2?): Boolean {
        val mutex = this.second as tl.d_2
        mutex.c()
        try {
            val current = this.third as c1_2?
            if (current != null && current.c() && !this.flag) {
                return false
            }
            current?.f(v1_2(this.first as r0_2))
            current?.O()
            this.third = job
            return true
        } finally {
            // The finally block releases the mutex even when the body throws or the coroutine is
            // cancelled.
            mutex.f(null)
        }
    }

    /**
     * Clears the stored job only when it is the same instance, so an older job finishing cannot
     * remove a newer one.
     */
    suspend fun suspendUntil(job: c1_2?) {
        val mutex = this.second as tl.d_2
        mutex.c()
        try {
            if (job === (this.third as c1_2?)) {
                this.third = null
            }
        } finally {
            mutex.f(null)
        }
    }

    /**
     * Passes false to the cache call; an IOException from it reaches the caller.
     */
    @Throws(IOException::class)
    fun writeTo() {
        n8.c_2.c(this.third as n8.c_2, this, false)
    }

}
