/*
 * Runs one of about thirty coroutine bodies from a single state-machine class. The constructors
 * store a switchId, an argument and sometimes a scope object. o builds a fresh copy bound to a new
 * completion, k builds that copy and runs it once, and q dispatches on switchId to the selected
 * body. Each body keeps its resume point in label and sets it before every call that may return
 * COROUTINE_SUSPENDED, so re-entry with a higher label skips straight to the code after that call.
 * scope also holds values that must survive a suspension, such as a job, an adapter or a coroutine
 * scope.
 */
package app.coroutine

import app.coroutine.h0_2
import app.coroutine.j1_2
import app.coroutine.m0_2
import app.coroutine.p_2
import app.coroutine.u_2
import adapter.PlayerAdapter
import android.database.Cursor
import android.net.Uri
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.lambdas.h2_2
import app.lambdas.l2_2
import billing.StateCollector
import app.compose.animation.i2_2
import data.BillingDataSource
import data.PlayerRepositoryImpl
import edit.EditViewModel
import entity.FormData
import form.FormState
import form.StateViewModel
import home.BackupAction
import home.BackupResultEvent
import home.HomeUiState
import home.HomeViewModel
import home.ProgressEvent
import home.PurchaseAction
import home.SettingsViewModel
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import listing.ListState
import listing.ListViewModel
import model.ErrorCode
import model.ProcessState
import model.Settings
import n2.q2
import outcome.OperationFailure
import outcome.OperationResult
import outcome.OperationSuccess
import repository.DataFlowBlock
import security.SecretHelper
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.data.database.LocalDataBase
import zbr.pedro.panotournament.presentation.PlayerManagerOld
import zbr.pedro.panotournament.presentation.ui.players.PlayerManagerMode

/**
 * Suspend lambda shared by several call sites; [switchId] selects the body that runs.
 */
class CoroutineTask : rk.i, zk.e_2 {
    /**
     * Resume point of the state machine. 0 means the body has not started; 1 or 2 mean q is being
     * re-entered after the first or second suspending call. Any other value makes the body throw
     * IllegalStateException.
     */
    var label: Int = 0
    /**
     * Fixed at construction. o copies it into each new instance, except that unlisted ids become
     * 29, which q runs through its final else branch.
     */
    val switchId: Int
    /**
     * Body-specific input, cast in q to whatever the selected body expects: a String query for 27,
     * a BackupAction for 17, a Settings for 19. An argument of the wrong type fails with
     * ClassCastException at that cast.
     */
    val argument: Any?
    var scope: Any? = null

    /**
     * Used for bodies whose scope either comes from o or is written by the body itself. For ids 3,
     * 5, 6, 24, 25 and 28, o puts the receiver value into scope. Ids 20 and 21 start with no scope
     * and use it to keep the manager or adapter across a suspension.
     */
    constructor(switchId: Int, argument: Any?, kCont: pk.d_2?) : super(2, kCont) {
        this.switchId = switchId
        this.argument = argument
    }

    /**
     * Builds the id-9 body. The database object goes into scope, and the block is stored as
     * argument after a cast to rk.i, so the block passed in must be both a zk.e_2 and an rk.i.
     */
    constructor(database: h6.t_2, block: zk.e_2, kCont: pk.d_2?) : super(2, kCont) {
        switchId = 9
        scope = database
        argument = block as rk.i
    }

    /**
     * Carries scope and argument through unchanged. The trailing switchId parameter distinguishes
     * this form from the first constructor. o uses it for every id whose scope is fixed when the
     * task is created rather than taken from the receiver.
     */
    constructor(scope: Any?, argument: Any?, kCont: pk.d_2?, switchId: Int) : super(2, kCont) {
        this.switchId = switchId
        this.scope = scope
        this.argument = argument
    }

    /**
     * Body 27 marks the list as START while keeping its current items, then builds a DataFlowBlock
     * from the view model's repository and the query and passes it to k7.i. The returned value is
     * collected as an ol.i into StateCollector(5, viewModel). Label 1 resumes with the value from
     * k7.i; label 2 means collection has finished and only returns lk.a0_2.a.
     */
    private fun collectItems(result: Any?): Any? {
        val viewModel = scope as ListViewModel
        val suspended = qk.a_2.COROUTINE_SUSPENDED
        val state = label
        var received = result
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                a.a_2.D(result)
                return lk.a0_2.a
            }
            a.a_2.D(result)
        } else {
            a.a_2.D(result)
            // Reads the current ListState from viewModel.state.a and republishes it with START, so
            // items already shown stay in the state while the new query runs.
            val value = viewModel.state.a.getValue() as ListState
            val start = ProcessState.START
            val items = value.items
            viewModel.setState(ListState(items, start))
            val repository = viewModel.repository
            val query = argument as String
            // label is set before the call, so a suspension inside k7.i resumes in the state-1
            // branch, which goes straight to the flow handling below.
            label = 1
            val block = DataFlowBlock(repository, query, null)
            received = k7.i(block)
            if (received === suspended) {
                return suspended
            }
        }
        // On the first pass received is the direct return of k7.i; after a resume it is the result
        // passed to q. Either way it must be an ol.i.
        val flow = received as ol.i
        val collector = StateCollector(5, viewModel)
        label = 2
        if (flow.c(collector, this) === suspended) {
            return suspended
        }
        return lk.a0_2.a
    }

    /**
     * Body 28 has no normal result. On the first pass it creates ll.g_2(1, da.d_2.q(this)), calls
     * its u(), runs session.b() on the node's holder, stores a new c3.b0_2 in holder.b, and
     * registers u_2(23, owner, node) with w. It returns COROUTINE_SUSPENDED when t() yields that
     * marker; otherwise it throws.
     */
    private fun suspendUntilCancelled(result: Any?): Any? {
        val suspended = qk.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            a.a_2.D(result)
        } else {
            a.a_2.D(result)
            val owner = scope as n2.q1_2
            val node = argument as n2.n0_2
            scope = owner
            label = 1
            // The owner is written back to scope and label is set to 1 before suspending, so a
            // resume lands in the state-1 branch and from there reaches the throw below.
            val continuation = ll.g_2(1, da.d_2.q(this))
            continuation.u()
            val holder = node.b
            val session = holder.a
            session.b()
            // The new c3.b0_2 is built only after session.b() has run, and it replaces whatever
            // holder.b held before.
            val active = c3.b0_2(holder, session)
            holder.b.set(active)
            // u_2(23, owner, node) is handed to continuation.w before t() is checked, so it is
            // registered even when t() returns without suspending.
            continuation.w(u_2(23, owner, node))
            if (continuation.t() === suspended) {
                return suspended
            }
        }
        // Reached both when t() did not return the suspension marker and on every resume at label
        // 1.
        throw b8.e_2()
    }

    /**
     * Creates a fresh instance through o with the receiver and completion, then runs that copy's q
     * once with lk.a0_2.a as the initial result. The copy therefore always starts at label 0, and
     * this instance's label is never advanced.
     */
    override fun k(receiver: Any?, completion: Any?): Any? {
        return when (switchId) {
            // This body never completes normally, so the caller always sees a suspension.
            28 -> {
                (o(receiver, completion as pk.d_2) as CoroutineTask).q(lk.a0_2.a)
                qk.a_2.COROUTINE_SUSPENDED
            }
            else -> (o(receiver, completion as pk.d_2) as CoroutineTask).q(lk.a0_2.a)
        }
    }

    /**
     * Copies the task for a new completion; the constructor chosen decides where value ends up.
     * For ids 3, 5, 6, 24, 25 and 28, value becomes the copy's scope. Id 9 rebuilds the database
     * form. Ids 20 and 21 keep only the argument. The rest keep this instance's scope and ignore
     * value.
     */
    override fun o(value: Any?, completion: pk.d_2): pk.d_2 {
        return when (switchId) {
            3, 5, 6, 24, 25, 28 -> {
                val task = CoroutineTask(switchId, argument, completion)
                task.scope = value
                task
            }
            9 -> CoroutineTask(scope as h6.t_2, argument as zk.e_2, completion)
            20, 21 -> CoroutineTask(switchId, argument, completion)
            // Listed ids keep their own switchId. Any other id, for example 29 or 40, is created
            // as 29, so q runs the final else branch for it.
            0, 1, 2, 4, 7, 8, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 22, 23, 26, 27 ->
                CoroutineTask(scope, argument, completion, switchId)
            else -> CoroutineTask(scope, argument, completion, 29)
        }
    }

    /**
     * Dispatches on switchId. Each body returns either COROUTINE_SUSPENDED, to signal that it
     * paused and will be re-entered through q, or its result, which is lk.a0_2.a for most bodies.
     */
    override fun q(result: Any?): Any? {
        val suspended = qk.a_2.COROUTINE_SUSPENDED
        return when (switchId) {
            // Passes the argument, cast to e0.h_2, to target.a. Body 1 below does the same with an
            // e0.i. Both finish with lk.a0_2.a once that call completes, either directly or after
            // resume.
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        // Only labels 0 and 1 are valid for this body; any other value reaching q
                        // means the state machine was entered out of order.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                } else {
                    a.a_2.D(result)
                    val target = scope as e0.k_2
                    val interaction = argument as e0.h_2
                    // label is set to 1 before the call, so resumption lands in the state-1
                    // branch, which only inspects result and finishes.
                    label = 1
                    if (target.a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                lk.a0_2.a
            }
            1 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                } else {
                    a.a_2.D(result)
                    val target = scope as e0.k_2
                    val interaction = argument as e0.i
                    label = 1
                    if (target.a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                lk.a0_2.a
            }
            // Body 2 wraps the channel argument in androidx.lifecycle.j_2 and collects the ol.i
            // from scope into it, finishing when that collect call returns.
            2 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                } else {
                    a.a_2.D(result)
                    val flow = scope as ol.i
                    val channel = argument as nl.t_2
                    val collector = androidx.lifecycle.j_2(channel)
                    label = 1
                    if (flow.c(collector, this) === suspended) {
                        return suspended
                    }
                }
                lk.a0_2.a
            }
            // Body 3 runs the stored block with the ll.x_2 in scope as its first parameter. That
            // scope is the receiver supplied through o for this id.
            3 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                } else {
                    a.a_2.D(result)
                    val coroutineScope = scope as ll.x_2
                    val block = argument as zk.e_2
                    label = 1
                    if (block.k(coroutineScope, this) === suspended) {
                        return suspended
                    }
                }
                lk.a0_2.a
            }
            // Body 4 calls i on the a field of the b6.a_2 in scope with the Uri argument, then
            // finishes with lk.a0_2.a.
            4 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                } else {
                    a.a_2.D(result)
                    val source = (scope as b6.a_2).a
                    val uri = argument as Uri
                    label = 1
                    if (source.i(uri, this) === suspended) {
                        return suspended
                    }
                }
                lk.a0_2.a
            }
            // Body 5 starts a job through ll.z_2.w with c0.x0_2(2, null, 0), keeps it in scope
            // across the suspension and waits for channel.a. It returns the received value as a
            // c0.v0. job.f(null) runs on every exit path: success, a failed resume, a failing call
            // or a failed cast.
            5 -> {
                val state = label
                val job: ll.c1_2
                val received: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = scope as ll.c1_2
                    received = try {
                        a.a_2.D(result)
                        result
                    } catch (e: Throwable) {
                        job.f(null)
                        throw e
                    }
                } else {
                    a.a_2.D(result)
                    // The job is created before the try, so every catch below can reach it.
                    // Storing it in scope is what lets the state-1 branch recover it after the
                    // suspension.
                    job = ll.z_2.w(scope as ll.x_2, null, null, c0.x0_2(2, null, 0), 3)
                    received = try {
                        val channel: nl.v_2 = argument as nl.i
                        scope = job
                        label = 1
                        val next = channel.a(this)
                        if (next === suspended) {
                            return suspended
                        }
                        next
                    } catch (e: Throwable) {
                        job.f(null)
                        throw e
                    }
                }
                // The cast sits inside a try, so a value of the wrong type still triggers
                // job.f(null) before the exception propagates.
                val event = try {
                    received as c0.v0
                } catch (e: Throwable) {
                    job.f(null)
                    throw e
                }
                job.f(null)
                event
            }
            // Body 6 loops: it waits for a c0.v0 from handler.f and hands it to c0.d1_2.b together
            // with two values read from handler.e. It repeats while ll.z_2.u on the scope's B() is
            // true. handler.g is set to null on every exit, normal or exceptional.
            6 -> {
                val handler = argument as c0.d1_2
                val state = label
                val coroutineScope: ll.x_2
                var received: Any? = null
                var hasEvent = false
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    coroutineScope = scope as ll.x_2
                    try {
                        a.a_2.D(result)
                    } catch (e: Throwable) {
                        handler.g = null
                        throw e
                    }
                    // Label 1 means the resume carries a freshly received event, which is
                    // processed at once. Label 2 means the handling call just finished, so
                    // hasEvent stays false and the code re-checks the scope before waiting for the
                    // next event.
                    if (state == 1) {
                        received = result
                        hasEvent = true
                    }
                } else {
                    a.a_2.D(result)
                    coroutineScope = scope as ll.x_2
                }
                try {
                    // Runs on a fresh start or after label 2. If the scope check fails here, the
                    // loop is skipped and the body ends after clearing handler.g.
                    if (!hasEvent && ll.z_2.u(coroutineScope.B())) {
                        scope = coroutineScope
                        label = 1
                        received = (handler.f as nl.e_2).a(this)
                        if (received === suspended) {
                            return suspended
                        }
                        hasEvent = true
                    }
                    while (hasEvent) {
                        val event = received as c0.v0
                        // first and second are read again for each event through X on handler.e,
                        // so every event is handled with the values current at that moment.
                        val first = (handler.e as j3.c_2).X(c0.u0.a)
                        val second = (handler.e as j3.c_2).X(c0.u0.b)
                        val scrollState = handler.b as i2_2
                        scope = coroutineScope
                        label = 2
                        if (c0.d1_2.b(handler, scrollState, event, first, second, this) === suspended) {
                            return suspended
                        }
                        // After an event has been handled, a false scope check ends the loop
                        // without waiting for another event.
                        if (!ll.z_2.u(coroutineScope.B())) {
                            break
                        }
                        scope = coroutineScope
                        label = 1
                        received = (handler.f as nl.e_2).a(this)
                        if (received === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    handler.g = null
                    throw e
                }
                handler.g = null
                lk.a0_2.a
            }
            // Body 7 calls e on the i2_2 in scope with priority j1_2.UserInput and the stored
            // block.
            7 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                } else {
                    a.a_2.D(result)
                    val scrollState = scope as i2_2
                    val priority = j1_2.UserInput
                    val block = argument as zk.e_2
                    label = 1
                    if (scrollState.e(priority, block, this) === suspended) {
                        return suspended
                    }
                }
                lk.a0_2.a
            }
            // Body 8 makes two calls in fixed order: it waits on job.O and only then calls e on
            // the c0.h1_2 argument. Label 2 marks that the second call has completed, so resuming
            // there returns immediately.
            8 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        a.a_2.D(result)
                        return lk.a0_2.a
                    }
                    a.a_2.D(result)
                } else {
                    a.a_2.D(result)
                    val job = scope as ll.c1_2
                    label = 1
                    if (job.O(this) === suspended) {
                        return suspended
                    }
                }
                val next = argument as c0.h1_2
                label = 2
                if (next.e(this) === suspended) {
                    return suspended
                }
                lk.a0_2.a
            }
            // Body 9 hands the stored block to database.w with true and returns whatever w
            // returns, which may be the suspension marker. On resume at label 1, result itself is
            // the body's value.
            9 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                    result
                } else {
                    a.a_2.D(result)
                    val database = scope as h6.t_2
                    val block = argument as rk.i
                    label = 1
                    // This call's return value is the value of the else branch. label is set
                    // first, so a suspension resumes in the state-1 branch, which returns result
                    // unchanged.
                    database.w(true, block as zk.e_2, this)
                }
            }
            // Body 10 waits for tracker.d and requires the value to be a Set. onDone.a() runs
            // exactly once on each path: on success, on a failed resume, when the call throws, and
            // when the value is not a Set.
            10 -> {
                val onDone = argument as zk.a_2
                val state = label
                val received: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    received = try {
                        a.a_2.D(result)
                        result
                    } catch (e: Throwable) {
                        onDone.a()
                        throw e
                    }
                } else {
                    a.a_2.D(result)
                    received = try {
                        val tracker = scope as h6.n0_2
                        label = 1
                        val next = tracker.d(this)
                        if (next === suspended) {
                            return suspended
                        }
                        next
                    } catch (e: Throwable) {
                        onDone.a()
                        throw e
                    }
                }
                try {
                    // The cast result is discarded; the cast only checks the type, so a non-Set
                    // value reaches the catch and onDone.a() before rethrowing.
                    received as Set<*>
                } catch (e: Throwable) {
                    onDone.a()
                    throw e
                }
                onDone.a()
                lk.a0_2.a
            }
            // Body 11 calls the block from scope with the j6.u_2 argument and returns its return
            // value directly. A suspension marker returned by the block therefore passes straight
            // through to the caller.
            11 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                    result
                } else {
                    a.a_2.D(result)
                    val block = scope as zk.e_2
                    val value = argument as j6.u_2
                    label = 1
                    block.k(value, this)
                }
            }
            // Body 12 works like body 11, but passes the a field of the al.w_2 argument instead of
            // the argument itself.
            12 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                    result
                } else {
                    a.a_2.D(result)
                    val block = scope as zk.e_2
                    val value = (argument as al.w_2).a
                    label = 1
                    block.k(value, this)
                }
            }
            // Body 13 writes the session id through dataStore.a, using a transform built from that
            // id and wrapped in w5.t1_2. An IOException from the call or from the resumed result
            // is logged as a warning and swallowed, so the body always ends with lk.a0_2.a.
            13 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        a.a_2.D(result)
                    } catch (e: IOException) {
                        Log.w("FirebaseSessionsRepo", "Failed to update session Id: " + e)
                    }
                } else {
                    a.a_2.D(result)
                    try {
                        val dataStore = (scope as jh.h0_2).b
                        val sessionId = argument as String
                        val transform = androidx.lifecycle.s_2(3, sessionId, null)
                        label = 1
                        if (dataStore.a(w5.t1_2(transform, null, 2), this) === suspended) {
                            return suspended
                        }
                    } catch (e: IOException) {
                        Log.w("FirebaseSessionsRepo", "Failed to update session Id: " + e)
                    }
                }
                lk.a0_2.a
            }
            // Body 14 gets a map of subscribers from kh.c_2.a_4.b. It only logs when the map is
            // empty or when no value passes (it as of.h_2).a.i(). Otherwise it builds two messages
            // from events with o7.h_2.c, using 2 and then 1, passes them through mk.l.e0 and
            // mk.l.u0 with a jh.s0_2, and sends them in the resulting order.
            14 -> {
                val events = argument as ArrayList<*>
                val client = scope as o7.h_2
                val state = label
                val received: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                    received = result
                } else {
                    a.a_2.D(result)
                    val registry = kh.c_2.a_4
                    label = 1
                    received = registry.b(this)
                    if (received === suspended) {
                        return suspended
                    }
                }
                val subscribers = received as Map<*, *>
                // An empty map is handled separately from a map whose values all fail the check,
                // so each case gets its own log line.
                if (subscribers.isEmpty()) {
                    Log.d("SessionLifecycleClient",
                            "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent.")
                } else if (subscribers.values.any { (it as of.h_2).a.i() }) {
                    val messages = mk.l.u0(mk.l.e0(com.google.android.gms.internal.play_billing.n1_2.A(arrayOf<Message?>(
                            o7.h_2.c(client, events, 2), o7.h_2.c(client, events, 1)))), jh.s0_2()) as List<Message>
                    // Each message goes to the Messenger in client.c when one is present. If that
                    // field is null, or send throws RemoteException, the message is passed to
                    // client.A instead.
                    for (message in messages) {
                        if (client.c as Messenger? != null) {
                            try {
                                Log.d("SessionLifecycleClient", "Sending lifecycle " + message.what + " to service")
                                val messenger = client.c as Messenger?
                                messenger?.send(message)
                            } catch (e: RemoteException) {
                                Log.w("SessionLifecycleClient", "Unable to deliver message: " + message.what, e)
                                client.A(message)
                            }
                        } else {
                            client.A(message)
                        }
                    }
                    return lk.a0_2.a
                } else {
                    Log.d("SessionLifecycleClient",
                            "Data Collection is disabled for all subscribers. Skipping this Event")
                }
                lk.a0_2.a
            }
            // Body 15 builds k0.g_2(0, gesture, null) from the k0.d_2 argument and runs it through
            // c0.c2_2.c with the g2.x_2 in scope.
            15 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                } else {
                    a.a_2.D(result)
                    val pointerScope = scope as g2.x_2
                    val gesture = argument as k0.d_2
                    val block = k0.g_2(0, gesture, null)
                    label = 1
                    if (c0.c2_2.c(pointerScope, block, this) === suspended) {
                        return suspended
                    }
                }
                lk.a0_2.a
            }
            // Body 16 waits through ll.z_2.j(1000L), logs that neither callback arrived, then
            // sends k7.b_2(7) on the channel argument through its h method.
            16 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                } else {
                    a.a_2.D(result)
                    label = 1
                    if (ll.z_2.j(1000L, this) === suspended) {
                        return suspended
                    }
                }
                // Reached only once the wait has completed, either directly on the first pass or
                // on resume at label 1.
                f7.u_2.e()
                        .a(k7.k_2.a,
                        "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
                val channel = argument as nl.t_2
                val notMet = k7.b_2(7)
                (channel as nl.s_2).h(notMet)
                lk.a0_2.a
            }
            // Body 17 makes a backup. It publishes START, waits through ll.z_2.j(500L) and
            // checkpoints the database. It then encrypts one version byte followed by the database
            // file's bytes with a key from the help word, writes the result to the chosen Uri, and
            // publishes STOP with a success flag plus two events.
            17 -> {
                val viewModel = scope as HomeViewModel
                val stateFlow = viewModel.state
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                } else {
                    a.a_2.D(result)
                    val value = stateFlow.a.getValue() as HomeUiState
                    val start = ProcessState.START
                    // withProcess(value, START, false) marks the process as running, with the flag
                    // false until the outcome is known.
                    viewModel.setState(HomeUiState.withProcess(value, start, false))
                    viewModel.sendEvent(ProgressEvent(start))
                    label = 1
                    if (ll.z_2.j(500L, this) === suspended) {
                        return suspended
                    }
                }
                // All backup inputs come from viewModel.backupParams; only the destination Uri
                // comes from the BackupAction argument.
                val params = viewModel.backupParams
                val uri = (argument as BackupAction).uri
                val databaseFile = params.databaseFile
                val name = params.name
                val context = params.context
                val helpWord = params.helpWord
                val key = SecretHelper.createKey(helpWord)
                // Example: name "backup" with timeInMillis 123 and extension "db" gives backupName
                // "backup_123" and fileName "backup_123.db".
                val backupName = name + "_" + Calendar.getInstance().timeInMillis
                val extension = params.extension
                val fileName = "$backupName.$extension"
                Log.d("DatabaseHelper", "Checkpoint room...")
                var cursor: Cursor? = null
                var checkpointFailure: OperationResult? = null
                try {
                    try {
                        val checkpoint = LocalDataBase.getInstance(context).k().H().I("PRAGMA wal_checkpoint(TRUNCATE);")
                        cursor = checkpoint
                        checkpoint.moveToFirst()
                    } catch (e: Exception) {
                        val errorCode = ErrorCode.ERROR_CODE_DATABASE_CHECKPOINT_FAILED
                        jm.d_2.p("DatabaseHelper", errorCode,
                                "Erreur lors du checkpoint avant backup: " + e.message)
                        checkpointFailure = OperationFailure(errorCode, e, 2)
                    }
                } catch (e: Throwable) {
                    // Covers throwables the inner catch does not handle, so the cursor is still
                    // closed before they propagate.
                    cursor?.close()
                    throw e
                }
                val backupResult: OperationResult
                // The cursor is closed on both paths before any file work starts.
                if (checkpointFailure != null) {
                    cursor?.close()
                    backupResult = checkpointFailure
                } else {
                    cursor?.close()
                    Log.d("DatabaseHelper", "Checkpoint room... OK")
                    val preferences = context.getSharedPreferences(y5.u_2.b(context), 0)
                    // Only the low 8 bits of the stored version go into the header: 300 is written
                    // as 44, and a missing key gives -1, written as 0xFF.
                    val version = byteArrayOf(preferences.getInt("dataBaseVersion", -1).toByte())
                    val databasePath = databaseFile.absolutePath
                    // Backup layout: one version byte, then the raw database file.
                    val content = version + SecretHelper.readBytes(databasePath)
                    val encoded = key.encoded
                    // The bytes from SecretHelper.createKey are used whole as the AES key, so
                    // their length decides the AES key size.
                    val keySpec = SecretKeySpec(encoded, 0, encoded.size, "AES")
                    val cipher = Cipher.getInstance("AES", "BC")
                    val iv = ByteArray(cipher.blockSize)
                    cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv))
                    // The whole content is encrypted in a single doFinal call, so the plain and
                    // the encrypted copies of the database are both held in memory.
                    val encrypted = cipher.doFinal(content)
                    var writeFailure: OperationResult? = null
                    try {
                        // use closes the descriptor and the stream even when write throws.
                        val descriptor = context.contentResolver.openFileDescriptor(uri, "w")
                        descriptor?.use {
                            FileOutputStream(it.fileDescriptor).use { stream -> stream.write(encrypted) }
                        }
                    } catch (e: FileNotFoundException) {
                        val errorCode = ErrorCode.ERROR_CODE_DATABASE_WRITE_DOCUMENT_NOT_FOUND
                        val message = e.message
                        jm.d_2.p("SecretHelper", errorCode, "File not found " + uri + " : " + message)
                        writeFailure = OperationFailure(errorCode, e, 2)
                        Toast.makeText(context, jm.d_2.k(errorCode, context.getString(R.string.signaler_bug)),
                                Toast.LENGTH_LONG).show()
                        e.printStackTrace()
                    } catch (e: IOException) {
                        val errorCode = ErrorCode.ERROR_CODE_DATABASE_WRITE_DOCUMENT_IO
                        jm.d_2.p("SecretHelper", errorCode, "IOException : " + e.message)
                        writeFailure = OperationFailure(errorCode, e, 2)
                        Toast.makeText(context, jm.d_2.k(errorCode, context.getString(R.string.signaler_bug)),
                                Toast.LENGTH_LONG).show()
                        e.printStackTrace()
                    }
                    if (writeFailure != null) {
                        backupResult = writeFailure
                    } else {
                        Log.d("DatabaseHelper", "Backup OK : " + uri)
                        backupResult = OperationSuccess(null)
                    }
                }
                // The success flag is true only for OperationSuccess. The events follow in fixed
                // order: ProgressEvent(STOP) before BackupResultEvent.
                val value = stateFlow.a.getValue() as HomeUiState
                val stop = ProcessState.STOP
                viewModel.setState(HomeUiState.withProcess(value, stop, backupResult is OperationSuccess))
                viewModel.sendEvent(ProgressEvent(stop))
                viewModel.sendEvent(BackupResultEvent(backupResult))
                lk.a0_2.a
            }
            // Body 18 collects the flow built from the billing data source and the activity into
            // StateCollector(2, viewModel). After that collection ends, it starts h0_2(8,
            // billingManager, null) through ll.z_2.w in a scope from ll.z_2.b(ll.i0_2.b) and does
            // not keep the value that call returns.
            18 -> {
                val viewModel = scope as HomeViewModel
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                } else {
                    a.a_2.D(result)
                    val handler = viewModel.purchaseHandler
                    val activity = (argument as PurchaseAction).activity
                    val dataSource = handler.dataSource as BillingDataSource
                    val flow = ol.v0.g(o0.n_2(dataSource, activity, null, 25))
                    val collector = StateCollector(2, viewModel)
                    label = 1
                    if (flow.c(collector, this) === suspended) {
                        return suspended
                    }
                }
                val billingManager = viewModel.billingManager
                Log.d("ho.d", "Check, acknowledge and update no ads status..")
                ll.z_2.w(ll.z_2.b(ll.i0_2.b), null, null, h0_2(8, billingManager, null), 3)
                lk.a0_2.a
            }
            // Body 19 saves the Settings argument through the SettingsViewModel's repository and
            // finishes with lk.a0_2.a.
            19 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                } else {
                    a.a_2.D(result)
                    val repository = (scope as SettingsViewModel).settingsRepository
                    val settings = argument as Settings
                    label = 1
                    if (repository.save(settings, this) === suspended) {
                        return suspended
                    }
                }
                lk.a0_2.a
            }
            // Body 20 loads players with getPlayers(true) and stores them in manager.users. It
            // then builds a PlayerAdapter in default mode from mk.l.B0 of that list and attaches
            // it, with a LinearLayoutManager, to listeViewListPlayer.
            20 -> {
                val manager = argument as PlayerManagerOld
                val state = label
                val received: Any?
                val target: PlayerManagerOld
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    target = scope as PlayerManagerOld
                    a.a_2.D(result)
                    received = result
                } else {
                    a.a_2.D(result)
                    val repository = manager.playerRepository
                    // The manager is kept in scope, so the resume at label 1 can assign the loaded
                    // list to it.
                    scope = manager
                    label = 1
                    received = (repository as PlayerRepositoryImpl).getPlayers(true, this)
                    if (received === suspended) {
                        return suspended
                    }
                    target = manager
                }
                target.users = received as List<Nothing>
                val mode = PlayerManagerMode.PLAYER_MANAGER_DEFAULT_MODE
                val players = mk.l.B0(manager.users)
                manager.adapter = PlayerAdapter(manager, mode, players, null, 0, null)
                manager.listeViewListPlayer.adapter = manager.adapter
                manager.listeViewListPlayer.layoutManager = LinearLayoutManager(1)
                lk.a0_2.a
            }
            // Body 21 reloads players and passes them to updateList. The adapter is captured
            // before the suspension and kept in scope, so the adapter that was current when the
            // body started receives the list, even if manager.adapter changes in the meantime.
            21 -> {
                val state = label
                val received: Any?
                val playerAdapter: PlayerAdapter
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    playerAdapter = scope as PlayerAdapter
                    a.a_2.D(result)
                    received = result
                } else {
                    a.a_2.D(result)
                    val manager = argument as PlayerManagerOld
                    playerAdapter = manager.adapter
                    val repository = manager.playerRepository
                    scope = playerAdapter
                    label = 1
                    received = (repository as PlayerRepositoryImpl).getPlayers(true, this)
                    if (received === suspended) {
                        return suspended
                    }
                }
                playerAdapter.updateList(received as List<Nothing>)
                lk.a0_2.a
            }
            // Body 22 makes two form updates. The first writes the form with null in the field
            // that the second one sets to the String argument. After ll.z_2.j(100L), the second
            // update writes the form again with the argument. A null form stays null in both
            // updates.
            22 -> {
                val viewModel: StateViewModel = scope as EditViewModel
                val stateFlow = viewModel.state
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                } else {
                    a.a_2.D(result)
                    val value = stateFlow.a.getValue() as FormState
                    val form = (stateFlow.a.getValue() as FormState).form as FormData?
                    StateViewModel.updateState(viewModel,
                            FormState.copyWith(value, null, if (form != null) FormData.copyWith(form, null, null, 0, 0.0f, 507) else null,
                            null, 5), null, 2)
                    // The state is read again after the wait, so changes made to it in between are
                    // kept in the second update.
                    label = 1
                    if (ll.z_2.j(100L, this) === suspended) {
                        return suspended
                    }
                }
                val value = stateFlow.a.getValue() as FormState
                val form = (stateFlow.a.getValue() as FormState).form as FormData?
                StateViewModel.updateState(viewModel,
                        FormState.copyWith(value, null,
                        if (form != null) FormData.copyWith(form, null, argument as String, 0, 0.0f, 507) else null, null, 5), null,
                        2)
                lk.a0_2.a
            }
            // Body 23 passes the l0.f_2 in scope and the c0.j_2 argument to jm.d_2.c.
            23 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                } else {
                    a.a_2.D(result)
                    val target = scope as l0.f_2
                    val interactions = argument as c0.j_2
                    label = 1
                    if (jm.d_2.c(target, interactions, this) === suspended) {
                        return suspended
                    }
                }
                lk.a0_2.a
            }
            // Body 24 adds an l7.a_2 listener to the controller's tracker while holding tracker.c
            // as the lock. It then waits in rf.t1_2.d on the channel from scope, with p_2(5,
            // owner, listener) as the action passed alongside.
            24 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a.a_2.D(result)
                } else {
                    a.a_2.D(result)
                    val channel = scope as nl.t_2
                    val controller = argument as l7.b_2
                    val listener = l7.a_2(controller, channel)
                    val tracker = controller.a
                    synchronized(tracker.c) {
                        // If add returns false, the listener is not counted as the first one and
                        // is not handed the current state again.
                        if (tracker.d.add(listener)) {
                            // Example: going from 0 to 1 listener reads tracker.a() into e, logs
                            // it and calls tracker.c(); adding a second listener only hands it the
                            // stored e.
                            if (tracker.d.size == 1) {
                                tracker.e = tracker.a()
                                f7.u_2.e()
                                        .a(m7.f_2.a,
                                        tracker.javaClass.simpleName + ": initial state = " + tracker.e)
                                tracker.c()
                            }
                            listener.a(tracker.e)
                        }
                    }
                    val owner = argument as l7.b_2
                    val onClose = p_2(5, owner, listener)
                    label = 1
                    if (rf.t1_2.d(channel, onClose, this) === suspended) {
                        return suspended
                    }
                }
                lk.a0_2.a
            }
            // Body 25 re-reads the popup's on-screen position and calls popup.k() whenever either
            // coordinate differs from the values held in popup.A before the read.
            25 -> {
                val context = b
                val state = label
                val coroutineScope: ll.x_2
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    coroutineScope = scope as ll.x_2
                    a.a_2.D(result)
                    val popup = argument as m3.x_2
                    // location is popup.A itself, so getLocationOnScreen overwrites the stored
                    // coordinates. x and y are saved first so old and new values can be compared.
                    // Example: stored (10, 20) and new (10, 24) differ in y, so popup.k() runs.
                    val location = popup.A
                    val x = location[0]
                    val y = location[1]
                    popup.l_2.getLocationOnScreen(location)
                    if (x != location[0] || y != location[1]) {
                        popup.k()
                    }
                } else {
                    a.a_2.D(result)
                    coroutineScope = scope as ll.x_2
                }
                // Re-checks the on-screen position once per frame while the scope is active.
                while (ll.z_2.t(coroutineScope)) {
                    val frameCallback = m3.c_2.d
                    scope = coroutineScope
                    label = 1
                    if (context!!.Z(n2.p1_2.a) != null) {
                        throw ClassCastException()
                    }
                    if (b1.c0_2.r(context).y(frameCallback, this) === suspended) {
                        return suspended
                    }
                    val popup = argument as m3.x_2
                    val location = popup.A
                    val x = location[0]
                    val y = location[1]
                    popup.l_2.getLocationOnScreen(location)
                    if (x == location[0] && y == location[1]) {
                        continue
                    }
                    popup.k()
                }
                lk.a0_2.a
            }
            // Body 26 counts rows by wrapping the query SQL in SELECT COUNT(*), runs that count
            // through an id-9 CoroutineTask via ll.z_2.G, and stores the count in source.f. It
            // then hands params, query, count and observer to jm.l.s.
            26 -> {
                val source = scope as m6.d_2
                val state = label
                val received: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        a.a_2.D(result)
                        // Label 2 means jm.l.s has completed; its value arrives as result and is
                        // returned unchanged.
                        return result
                    }
                    a.a_2.D(result)
                    received = result
                } else {
                    a.a_2.D(result)
                    val query = source.e
                    val database = source.d
                    label = 1
                    // Example: query.a "SELECT * FROM players" becomes "SELECT COUNT(*) FROM (
                    // SELECT * FROM players )".
                    val sql = x4.a_2.f(StringBuilder("SELECT COUNT(*) FROM ( "), query.a, " )")
                    val countBlock = m0_2(sql, query, null, 29)
                    received = ll.z_2.G((database.i() as ql.e_2).a, CoroutineTask(database, countBlock, null), this)
                    if (received === suspended) {
                        return suspended
                    }
                }
                // The count must be a Number; it is stored in source.f before jm.l.s is called.
                val itemCount = (received as Number).toInt()
                source.f.set(itemCount)
                val params = argument as w5.l1_2
                val query = source.e
                val observer = source.c
                label = 2
                // Unlike most bodies, the value returned by jm.l.s, including a suspension marker,
                // is the body's result.
                jm.l.s(params, query, itemCount, observer, this)
            }
            27 -> collectItems(result)
            28 -> suspendUntilCancelled(result)
            else -> {
                // Final body, reached for id 29. It waits through ol.v0.o on recomposer.t with
                // h2_2(2, null, 0), then clears the view's composition-context tag only if
                // q2.b(view) still returns this recomposer. A tag that now points elsewhere is
                // left alone. The same conditional clear runs before any exception is rethrown.
                val unit = lk.a0_2.a
                val recomposer = scope as l2_2
                val view = argument as View
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        a.a_2.D(result)
                    } catch (e: Throwable) {
                        if (q2.b(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                } else {
                    a.a_2.D(result)
                    try {
                        label = 1
                        if (ol.v0.o(recomposer.t, h2_2(2, null, 0), this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        if (q2.b(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                }
                if (q2.b(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                unit
            }
        }
    }
}
