/*
 * Implements one suspend function object whose invoke runs a branch chosen by caseIndex, which is
 * fixed at construction, with any index outside 0 to 19 falling to the timeout branch at the end.
 * Each branch casts capturedReceiver, capturedArg and the call argument to the types it needs, so
 * a mismatched pairing of constructor values and index fails with ClassCastException only when
 * invoked. The secondary constructors pin the index to 1, 11 or 19, or leave the receiver null.
 * Cases 1, 4, 12 and 17 return a computed value; every other path returns Unit.
 */
package app.coroutines

import app.coroutine.j1_2
import app.coroutine.m1_2
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.c1_2
import app.lambdas.h2_2
import app.lambdas.n1_2
import billing.ConnectionResult
import app.compose.animation.q2
import app.compose.animation.x0_2
import com.google.android.gms.internal.ads.ls
import com.google.android.gms.internal.measurement.b5_2
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import n2.o2
import ol.l1_2
import ol.u0
import ol.v0
import p7.h_2
import app.adapter.r0_2
import services.UserService
import w5.a1_2
import w5.t0
import w5.u1_2
import y0.a3_2
import y0.b3_2
import y0.e3_2
import y0.n0_2
import y0.q3_2
import y0.t2_2
import y0.x2_2

/**
 * 按 caseIndex 分派的挂起 lambda，每个分支是一段独立的挂起逻辑。
 * capturedReceiver / capturedArg 为创建时捕获的对象；部分分支改用调用参数。
 */
class SuspendStepLambda(
    val capturedReceiver: Any?,
    val capturedArg: Any?,
    val caseIndex: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves capturedReceiver null, so any branch that reads the receiver needs another
     * constructor; for example index 20 built here returns Unit at once from the null check in the
     * final branch.
     */
    constructor(caseIndex: Int, capturedArg: Any?) : this(null, capturedArg, caseIndex)

    /**
     * Fixes index 11: the channel becomes the receiver and the block the captured argument.
     */
    constructor(channel: nl.e_2, block: suspend (Any?) -> Any?) : this(channel, block, 11)

    constructor(state: a3_2, block: a0.m0_2) : this(state, block, 19)

    /**
     * The block comes first here yet still lands in capturedReceiver, with the holder as
     * capturedArg, matching what case 1 casts.
     */
    constructor(block: suspend (Any?) -> Any?, holder: t4.c_2) : this(block, holder, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? {
        // Negative indexes and indexes above 19 also reach the else branch.
        when (caseIndex) {
            0 -> {
                b5_2.e(capturedArg as List<Any?>, value as t4.j_2)
                return Unit
            }
            1 -> {
                // The call argument is ignored; the block is invoked with field b of the captured
                // holder and its result is returned.
                val block = capturedReceiver as suspend (Any?) -> Any?
                return block((capturedArg as t4.c_2).b)
            }
            2 -> {
                t4.b0_2.c(capturedArg as t4.b0_2, value as t4.d0_2)
                return Unit
            }
            3 -> {
                val actor = capturedArg as ls
                val remaining = (actor.e as h_2).b as AtomicInteger
                // Throws IllegalStateException if the counter is already zero or below, since the
                // loop runs at least once and stops only when a decrement reaches exactly zero;
                // with a count of 2 it handles two messages.
                check(remaining.get() > 0)
                // 逐条取出消息并处理，直到计数归零
                do {
                    (actor.b as CoroutineScope).coroutineContext.ensureActive()
                    // The consumer is another SuspendStepLambda, so each message runs whatever
                    // branch that instance was built with.
                    val consumer = actor.c as SuspendStepLambda
                    val queue = actor.d as nl.e_2
                    val message = queue.a()
                    consumer(message)
                } while (remaining.decrementAndGet() != 0)
                return Unit
            }
            4 -> {
                val painter = capturedArg as t7.j_2
                val request = value as c8.i
                val loader = painter.t.value as s7.g_2
                val builder = c8.i.a(request)
                builder.d = h_2(8, painter)
                builder.n = null
                builder.o = null
                builder.p = null
                val defined = request.y
                // Only when the request leaves a unset is builder.l replaced, and n, o and p are
                // cleared again after that assignment.
                if (defined.a == null) {
                    builder.l = r0_2(3, painter)
                    builder.n = null
                    builder.o = null
                    builder.p = null
                }
                if (defined.b == null) {
                    val contentScale = painter.o
                    // Any content scale other than k2.i.a or k2.i.b picks FILL; those two pick
                    // FIT.
                    builder.m = if (contentScale != k2.i.a && contentScale != k2.i.b) d8.f_2.FILL else d8.f_2.FIT
                }
                // A value other than EXACT is forced to INEXACT, so only an explicit EXACT
                // survives.
                if (defined.c != d8.d_2.EXACT) {
                    builder.e = d8.d_2.INEXACT
                }
                val built = builder.a()
                // Dispatchers.Main.immediate runs the load without redispatching when the caller
                // is already on the main thread; the result must be one of the two kinds handled
                // below.
                val result = withContext(
                    Dispatchers.Main.immediate,
                    o2(loader, built, null, 26) as suspend CoroutineScope.() -> Any?
                ) as c8.j_2
                return when (result) {
                    is c8.p_2 -> t7.e_2(painter.j(result.a), result)
                    is c8.e_2 -> {
                        val drawable: Drawable? = result.a
                        // A null drawable is passed on as null instead of being wrapped by
                        // painter.j.
                        t7.c_2(if (drawable != null) painter.j(drawable) else null, result)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            5 -> {
                val billingClient = (capturedArg as UserService).billingClient
                val producer = value as ProducerScope<Any?>
                Log.d("a", "Initialize Google Play Billing connection...")
                // When the client is already ready, a ConnectionResult with null is sent straight
                // into the producer; otherwise the listener wrapping the producer sends later.
                if (billingClient.isReady) {
                    val connected = ConnectionResult(null)
                    (producer as nl.s_2).d.h(connected)
                } else {
                    billingClient.startConnection(h_2(11, producer))
                }
                // Suspends until the channel is closed, keeping the producer open so a later
                // connection callback can still send.
                producer.awaitClose()
                return Unit
            }
            6 -> {
                val collector = value as FlowCollector<Any?>
                val ref = Ref.IntRef()
                // The same IntRef is shared with the collector wrapper, starting at Int.MIN_VALUE
                // on every invocation.
                ref.element = Int.MIN_VALUE
                val source = (capturedArg as c1_2).d as l1_2
                val upstream = ol.q_2(source, h2_2(2, null, 4), 2)
                upstream.collect(ol.m0_2(ref, collector))
                return Unit
            }
            7 -> {
                val upstream = capturedReceiver as Flow<Any?>
                val forward = ho.c_2(13, capturedArg as c1_2)
                // A fresh IntRef starting at 0 is created per call, so nothing carries over
                // between collections.
                val ref = Ref.IntRef()
                upstream.collect(ol.m0_2(forward, ref))
                return Unit
            }
            8 -> {
                val store = capturedArg as w5.g0_2
                val scope = value as u1_2
                val source = store.c.b as k7.i
                val filtered = ol.q_2(x0_2(2, null, 1), source)
                val first = ol.c0_2(store, null)
                val combined = androidx.lifecycle.l0_2(filtered, first, null, 27)
                val wrapped = k7.i(combined)
                val indexed = ol.j0_2(wrapped, 0)
                val next = ol.c0_2(3, store, null)
                // Each step only wraps the previous flow; nothing upstream runs until
                // updates.collect below, which suspends until the flow ends.
                val updates = w5.m_2.b(w5.k_2(indexed, next, null, 1))
                updates.collect(t7.g_2(1, scope))
                return Unit
            }
            9 -> {
                val flow = v0.k((capturedReceiver as t0).g)
                // Collecting suspends this call until the flow completes or the caller is
                // cancelled.
                flow.collect(ho.c_2(15, capturedArg as u1_2))
                return Unit
            }
            10 -> {
                val flow = (capturedReceiver as t0).d
                flow.collect(ho.c_2(16, capturedArg as nl.e_2))
                return Unit
            }
            11 -> {
                val channel = capturedReceiver as nl.e_2
                try {
                    val block = o0.n_2(channel, capturedArg as suspend (Any?) -> Any?, null)
                    coroutineScope(block as suspend CoroutineScope.() -> Any?)
                    // Reached only when coroutineScope returns normally; any Throwable,
                    // cancellation included, goes to channel.l instead and is not rethrown.
                    channel.k(null)
                } catch (e: Throwable) {
                    channel.l(e, false)
                }
                return Unit
            }
            12 -> {
                val scope = value as CoroutineScope
                val owner = capturedArg as x0.b_2
                val flow: u0 = owner.o.a
                val collector = k7.j_2(13, owner, scope)
                // The value from u0.n is returned to the caller, unlike most branches.
                return u0.n(flow, collector)
            }
            13 -> {
                val animatable = (capturedReceiver as fj.a_2).c as z.c_2
                val spec = capturedArg as z.i
                // Passes 0.0f and the captured spec, with 12 as the last argument.
                z.c_2.c(animatable, 0.0f, spec, null, 12)
                return Unit
            }
            14 -> {
                val scope = value as a1_2
                val owner = (capturedArg as x5.a_2).b
                (owner.g as r0_2).g(t4.v_2(owner, scope, null))
                return Unit
            }
            15 -> {
                val target = capturedReceiver as n0_2
                val values = capturedArg as y0.k0_2
                val a = values.a
                val b = values.b
                val d = values.d
                val c = values.c
                target.a_4 = a
                target.b = b
                // The fields cross over: values.d goes to target.c and values.c to target.d, and
                // target.b() runs only after all four are set.
                target.c = d
                target.d = c
                target.b()
                return Unit
            }
            16 -> {
                (capturedReceiver as n0_2).a(capturedArg as e0.j_2)
                return Unit
            }
            17 -> {
                val flow: u0 = (capturedReceiver as e0.k_2).a
                val collector = ho.c_2(19, capturedArg as n1_2)
                return u0.n(flow, collector)
            }
            18 -> {
                val state = capturedArg as a3_2
                val scope = value as g2.x_2
                q2.c(scope, x2_2(state, null), t2_2(state, 2), 3)
                return Unit
            }
            19 -> {
                val state = capturedReceiver as a3_2
                val visible = state.j
                // The flag is set before the block runs and cleared once coroutineScope finishes,
                // however it ends.
                visible.value = true
                val mutex = state.o
                val n = state.n
                val block = capturedArg as a0.m0_2
                try {
                    // The call returns only after every child launched inside this scope has
                    // finished.
                    coroutineScope(m1_2(j1_2.UserInput, mutex, block, n, null) as suspend CoroutineScope.() -> Any?)
                } finally {
                    visible.value = false
                }
                return Unit
            }
            else -> {
                // A null receiver, as left by the two-argument constructor, ends the call without
                // delaying.
                val data = capturedReceiver as e3_2? ?: return Unit
                val duration = data.a.b
                val accessibility = capturedArg as n2.f_2?
                // 按时长档位换算毫秒，再按无障碍设置取推荐超时
                val original = when (b3_2.b(duration)) {
                    // Level 0 maps to 4000 ms, level 1 to 10000 ms, level 2 to Long.MAX_VALUE.
                    0 -> 4000L
                    1 -> 10000L
                    2 -> Long.MAX_VALUE
                    else -> throw NoWhenBranchMatchedException()
                }
                var timeout = Long.MAX_VALUE
                if (accessibility != null) {
                    val manager: AccessibilityManager = (accessibility as n2.g_2).a
                    // Only a finite value below Int.MAX_VALUE on API 29 or later asks for a
                    // recommended timeout; level 2 fails this check and keeps Long.MAX_VALUE, and
                    // on API 28 level 1 keeps 10000 ms.
                    if (original < 2147483647L && Build.VERSION.SDK_INT >= 29) {
                        val recommended = n2.v0.a(manager, original.toInt(), 3)
                        // An Int.MAX_VALUE answer leaves timeout at Long.MAX_VALUE rather than the
                        // original value.
                        if (recommended != Int.MAX_VALUE) {
                            timeout = recommended.toLong()
                        }
                    } else {
                        timeout = original
                    }
                } else {
                    timeout = original
                }
                // With Long.MAX_VALUE the delay never ends on its own, so the code below runs only
                // after a finite timeout.
                delay(timeout)
                val continuation = data.b
                // The Dismissed value is passed only when y() returns true.
                if (continuation.y()) {
                    continuation.e(q3_2.Dismissed)
                }
                return Unit
            }
        }
    }
}
