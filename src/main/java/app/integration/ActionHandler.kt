/*
 * One class implements many unrelated callback interfaces: kind selects the branch in c and
 * toString, and target is cast to whatever type each method needs, such as DrawerLayout,
 * CountDownLatch, NetworkConfig, Parcel or ArrayDeque. The secondary constructors fix the kind and
 * target. createTarget builds targets for kinds 14, 19, 21 and 22, and an empty ArrayDeque for any
 * other kind. The Int constructor uses kind 26 with v0.c of a zeroed IntArray. Calling a method
 * whose cast does not match the target throws ClassCastException, so an instance only works with
 * the methods that fit how it was built.
 */
package app.integration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout
import androidx.profileinstaller.ProfileInstallReceiver

import app.compose.animation.l1_2

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.ads.mediationtestsuite.activities.NetworkDetailActivity
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig
import com.google.android.ads.mediationtestsuite.viewmodels.TestState
import com.google.android.gms.internal.play_billing.u_2
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

import d0.k_2

import g2.v_2

import g5.j0_2
import g5.n0_2
import g5.z_2

import h6.e0_2

import app.query.n_2

import j3.p_2

import java.util.ArrayDeque
import java.util.ArrayList
import java.util.EnumMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicLong

import l4.o_2

import n2.t_2

import app.shared.q_2

import ol.g1_2
import ol.v0

import z.t0

import zbr.pedro.panotournament.R

/**
 * Callback shared by several components; [kind] selects the behaviour and [target] holds the object it works on.
 */
class ActionHandler(val kind: Int, var target: Any?) :
    o_2,
    xi.b_2,
    d0.b_2,
    xh.d_2,
    f6.b_2,
    f9.h_2,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCanceledListener,
    h.b_2 {

    override fun g(
        scope: l1_2,
        offset: Float,
        velocity: Float,
        onProgress: zk.c_2,
        continuation: d0.f_2
    ): Any? {
        // The animation state is built from 0f and the incoming velocity, with 28 passed through
        // unchanged.
        val animationState = z.d_2.b(0.0f, velocity, 28)

        // The magnitude comes from offset and the sign from velocity: offset -30 with velocity 5
        // gives a target of 30, and velocity 0 gives 0.
        val distance = Math.abs(offset)

        val result = k_2.c(
            scope,
            Math.signum(velocity) * distance,
            offset,
            animationState,
            target as t0,
            onProgress,
            continuation
        )

        // The suspension marker is passed back as is; any other result is cast to d0.a_2, which
        // throws if it has a different type.
        return if (result == qk.a_2.COROUTINE_SUSPENDED) result else result as d0.a_2
    }

    /**
     * Translates the code into its name for the log. Code 9 and any unlisted code produce an empty
     * message.
     */
    override fun e(errorCode: Int, exception: Any?) {
        val result = when (errorCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Only codes 7, 8 and 6 are logged as errors together with the exception, which must be a
        // Throwable or null for the cast to pass. Every code, success or not, is then stored as
        // the receiver's result code.
        if (errorCode == 7 ||
            errorCode == 8 ||
            errorCode == 6
        ) {
            Log.e("ProfileInstaller", result, exception as Throwable?)
        } else {
            Log.d("ProfileInstaller", result)
        }

        (target as ProfileInstallReceiver).setResultCode(errorCode)
    }

    override fun d() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun b(proposedDrawerView: View): Boolean {
        val drawer = target as DrawerLayout
        // The drawer acts only when DrawerLayout.l accepts the view and drawer.g of it is not 2.
        // Then it calls drawer.b and reports true; otherwise it changes nothing and returns false.
        if (DrawerLayout.l(proposedDrawerView) && drawer.g(proposedDrawerView) != 2) {
            drawer.b(proposedDrawerView)
            return true
        }
        return false
    }

    override fun l(
        contents: String?,
        format: Int,
        hints: EnumMap<*, *>
    ): ai.b_2 {
        // Only format 15 is accepted. Any other format throws IllegalArgumentException, and the
        // message names the format through x4.a_2.l.
        require(format == 15) {
            "Can only encode UPC-A, but got ${x4.a_2.l(format)}"
        }

        // Prepends "0" and delegates with format 8, so "12345678901" is encoded as "012345678901".
        return (target as ei.f_2).l("0$contents", 8, hints)
    }

    override fun c(value: Any?) {
        when (kind) {
            24 -> {
                val activityResult = value as h.a_2

                val fragmentManager = target as n0_2

                // Takes the oldest pending request, so results must arrive in the order the
                // requests were queued. An empty queue logs a warning and drops the result.
                val request = fragmentManager.F.pollFirst() as j0_2?

                if (request == null) {
                    Log.w("FragmentManager", "No IntentSenders were started for $this")
                    return
                }

                val fragmentWho = request.a
                val requestCode = request.b
                // The fragment is looked up by the stored request.a. If none is found, the result
                // is logged and not delivered.
                val fragment = fragmentManager.c.m(fragmentWho)

                if (fragment == null) {
                    Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $fragmentWho")
                } else {
                    fragment.F(requestCode, activityResult.a, activityResult.b)
                }
            }

            else -> {
                val activity = target as ProxyBillingActivityV2

                val activityResult = value as h.a_2

                val intent: Intent? = activityResult.b

                // The response code is read from the result intent, and a null intent is passed to
                // u_2.e as is. It is sent, with the intent's extras, to activity.x only when that
                // is set.
                val responseCode = u_2.e(intent, "ProxyBillingActivityV2").a

                activity.x?.send(responseCode, intent?.extras)

                val resultCode = activityResult.a

                // A warning is logged when either the activity result is not RESULT_OK or the
                // response code is nonzero. The activity is finished in every case.
                if (resultCode != Activity.RESULT_OK ||
                    responseCode != 0
                ) {
                    u_2.h(
                        "ProxyBillingActivityV2",
                        "Alternative billing only dialog finished with resultCode $resultCode " +
                                "and billing's responseCode: $responseCode"
                    )
                }

                activity.finish()
            }
        }
    }

    /**
     * Success, failure and cancel each count down the same latch, so a thread waiting on it is
     * released whatever the outcome. Kind 19 gets a latch with a count of 1.
     */
    override fun onSuccess(v: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun toString(): String = when (kind) {
        // Kind 17 appends its target as the fragment; all other kinds use the default text.
        17 -> "${super.toString()}{fragment=${target as f9.i?}}"
        else -> super.toString()
    }

    fun flushDisplay() {
        (target as z_2).d.R()
    }

    /**
     * Builds the rows in a fixed order: the implementation header, then an SDK row only when
     * config.e().f() is non-null, the adapter row, and a manifest row only when config.y() is
     * non-null. Next come an initialization row unless config.E() is true, the permission section
     * when there are any permissions, and finally the ad-load header with eb.d_2(config).
     */
    fun buildTestItems(context: NetworkDetailActivity): ArrayList<Any> {
        val items = ArrayList<Any>()

        items.add(eb.k_2(R.string.gmts_section_implementation))

        val config = target as NetworkConfig

        if (config.e().f() != null) {
            val sdkTest = config.B()

            items.add(
                eb.l(
                    context.getString(R.string.gmts_sdk),
                    run {
                        // The status text is formatted together with the version when config.C()
                        // is non-null, and used alone otherwise.
                        val status = context.getString(sdkTest.e)
                        config.C()?.let { version ->
                            context.getString(R.string.gmts_version_string_format, status, version)
                        } ?: status
                    },
                    sdkTest
                )
            )
        }

        val adapterTest = config.f()

        items.add(
            eb.l(
                context.getString(R.string.gmts_adapter),
                context.getString(adapterTest.e),
                adapterTest
            )
        )

        config.h()

        config.y()?.let { manifestTest ->
            items.add(
                eb.l(
                    context.getString(R.string.gmts_manifest),
                    context.getString(manifestTest.e),
                    manifestTest
                )
            )
        }

        if (!config.E()) {
            val label = context.getString(R.string.gmts_adapter_initialization_status)
            val initStatus = config.g()
            // The row is OK only when config.g() is non-null and its a() equals 2. A null status
            // counts as not ready.
            val ready = initStatus != null && initStatus.a() == 2

            items.add(
                eb.l(
                    label,
                    if (ready) {
                        context.getString(R.string.gmts_status_ready)
                    } else {
                        context.getString(R.string.gmts_status_not_ready)
                    },
                    if (ready) TestState.OK else TestState.ERROR
                )
            )
        }

        val permissions = config.e().i()

        if (permissions.keys.isNotEmpty()) {
            items.add(eb.k_2(cb.o_2.a().h()))

            // Each key gets its own row. The row is OK when config.D() holds an entry for the
            // value mapped to that key, and ERROR otherwise, including when the mapped value is
            // null.
            for (permissionKey in permissions.keys) {
                val permissionId = permissionKey as String
                val mapped = permissions[permissionId] as String?
                val state = if (config.D()[mapped] != null) {
                    TestState.OK
                } else {
                    TestState.ERROR
                }

                items.add(
                    eb.l(
                        permissionId,
                        context.getString(state.e),
                        state
                    )
                )
            }
        }

        items.add(eb.k_2(R.string.gmts_ad_load))
        items.add(eb.d_2(config))

        return items
    }

    suspend fun collectInto(collector: e0_2) {
        (target as g1_2).c(collector)
    }

    fun incrementCounters(tableIds: Set<Int>) {
        // An empty set returns before the target is cast or read.
        if (tableIds.isEmpty()) return

        val counters = target as g1_2

        // Each pass reads a fresh array and builds a copy with +1 at every index in tableIds;
        // indices outside the array are ignored. For example, [0,2,5] with {0,2} becomes [1,2,6].
        // The loop repeats until counters.l accepts the pair of arrays read and built in that
        // pass.
        do {
            val current = counters.value as IntArray

            val update = IntArray(current.size) { index ->
                if (tableIds.contains(index)) {
                    current[index] + 1
                } else {
                    current[index]
                }
            }
        } while (!counters.l(current, update))
    }

    fun applyFrameUpdates(
        frame: q_2,
        converter: t_2
    ): o7.e_2 {
        val holder = target as w.p_2

        val updates = frame.b as List<*>

        val resultEntries = w.p_2(updates.size)

        // holder persists between calls and is keyed by update.a. A previous entry found through
        // holder.b overrides the frame fields: its a replaces update.b, its b (converted through
        // converter.G) replaces update.d, and its c replaces false.
        for (index in 0 until updates.size) {
            val update = updates[index] as v_2
            val previous = holder.b(update.a) as g2.u_2?

            var currentFrame = previous?.a ?: update.b
            var stableFrame = previous?.c ?: false
            var previousFrame = previous?.b?.let { converter.G(it) } ?: update.d

            resultEntries.e(
                g2.t_2(
                    update.a,
                    update.b,
                    update.d,
                    update.e,
                    update.f,
                    currentFrame,
                    previousFrame,
                    stableFrame,
                    update.g,
                    update.i,
                    update.j,
                    update.k
                ),
                update.a
            )

            // The next call sees this frame's values as its previous ones. When update.e is true,
            // a new g2.u_2 of update.b, update.c and update.e is given to holder.e under the key;
            // otherwise holder.f is called with the key.
            if (update.e) {
                holder.e(g2.u_2(update.b, update.c, update.e), update.a)
            } else {
                holder.f(update.a)
            }
        }

        return o7.e_2(resultEntries, frame, false, 10)
    }

    fun getSubtitle(context: NetworkDetailActivity): String {
        // The open-bidding subtitle is used when config.F() is true, and the waterfall subtitle
        // otherwise.
        val subtitleId = if ((target as NetworkConfig).F()) {
            R.string.gmts_subtitle_open_bidding_ad_source
        } else {
            R.string.gmts_subtitle_waterfall_ad_source
        }

        return context.resources.getString(subtitleId)
    }

    fun getNetworkName(context: NetworkDetailActivity): String {
        return (target as NetworkConfig).s()
    }

    companion object {
        /**
         * Kinds without a case read m9.k_2.a and receive an empty ArrayDeque, which recycle then
         * fills.
         */
        private fun createTarget(kind: Int): Any? = when (kind) {
            14 -> ei.f_2(0)
            19 -> CountDownLatch(1)
            21 -> AtomicLong()
            22 -> w.p_2(null)
            else -> {
                m9.k_2.a
                ArrayDeque<Any?>(0)
            }
        }
    }

    fun fetchInstallReferrer(flag: Int) {
        val client = target as j8.a_2

        // The method returns before any work when na.a_2.b(this) is true. Any Throwable thrown
        // later in the body is passed to na.a_2.a instead of propagating.
        if (na.a_2.b(this)) return

        try {
            if (flag == 0) {
                val details = try {
                    // A RemoteException returns at once, which skips the preference writes and the
                    // client.a call below.
                    client.b()
                } catch (ignored: RemoteException) {
                    return
                }

                val referrer = details.a.getString("install_referrer")

                // The referrer is stored only when n_2.S matches "fb" or "facebook" against it. A
                // null referrer stores nothing.
                if (referrer != null &&
                    (n_2.S(referrer, "fb", false) ||
                            n_2.S(referrer, "facebook", false))
                ) {
                    com.facebook.appevents.l.c

                    com.facebook.u_2.a()
                        .getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences",
                            Context.MODE_PRIVATE
                        )
                        .edit()
                        .putString(
                            "install_referrer",
                            referrer
                        )
                        .apply()
                }
            }

            // The updated flag is written for flag 0 and for flag 2. Other flags write nothing but
            // still reach client.a.
            if (flag == 0 || flag == 2) {
                com.facebook.u_2.a()
                    .getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences",
                        Context.MODE_PRIVATE
                    )
                    .edit()
                    .putBoolean("is_referrer_updated", true)
                    .apply()
            }

            try {
                client.a()
            } catch (ignored: Exception) {
                // A failure while closing the client is ignored
            }
        } catch (t: Throwable) {
            na.a_2.a(this, t)
        }
    }

    constructor(channel: j8.a_2, billingResult: me.e_2) : this(6, channel)

    constructor(tag: Char, n: Int) : this(n, null)

    constructor(kind: Int, flag: Byte) : this(kind, createTarget(kind))

    constructor(tableCount: Int) : this(26, v0.c(IntArray(tableCount)))

    fun writeByte2(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    // Writes the type code, then the value unless the type is zero
    fun writeDuration(duration: Long) {
        val value = j3.o_2.b(duration)

        // Maps 0 to type 0, 4294967296 to type 1, 8589934592 to type 2, and any other value to
        // type 0.
        val durationType = when {
            p_2.a(value, 0L) -> 0
            p_2.a(value, 4294967296L) -> 1
            p_2.a(value, 8589934592L) -> 2
            else -> 0
        }

        writeByte2(durationType.toByte())

        // The value is recomputed, and the float is skipped when it equals 0, so a zero value
        // writes only the type byte.
        if (!p_2.a(j3.o_2.b(duration), 0L)) {
            writeFloat2(j3.o_2.c(duration))
        }
    }

    @Synchronized
    fun recycle(item: o8.c_2) {
        item.b = null
        item.c = null
        (target as ArrayDeque<Any?>).offer(item)
    }
}
