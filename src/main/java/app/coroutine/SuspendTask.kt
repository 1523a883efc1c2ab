/*
 * Runs a family of two-argument suspend bodies from one class. Each instance holds a case number,
 * up to three captured values (receiver, target, argument) and a label that records where a
 * suspended body stopped. o makes a fresh instance of the same case, copying the captured values
 * and, in many cases, putting the call's first argument into receiver; k chains o and q so one
 * call both builds and starts a body. q switches on caseIndex and runs that case as a resumable
 * state machine: label 0 is the first entry, 1 or 2 is a resume after the matching suspending
 * call, and any other label throws. The cases cover flow collection, scroll and bring-into-view
 * coordination, deferred and future completion, worker start-up, network callbacks, service
 * binding, channel draining and app screens loading player, tournament and details data.
 */
package app.coroutine

import a.a_2
import app.coroutine.b_2
import app.coroutine.j1_2
import app.coroutine.m1_2
import app.coroutine.p_2
import app.coroutine.u_2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Messenger
import android.util.Log
import android.view.InputEvent
import android.view.View
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

import app.lambdas.c3_2
import app.lambdas.d3_2
import app.lambdas.g3_2
import app.lambdas.k2_2

import app.compose.animation.g2_2
import app.compose.animation.i2_2

import com.google.android.gms.internal.ads.ls
import com.google.firebase.sessions.SessionLifecycleService

import java.util.concurrent.CancellationException

import y0.z2_2

import base.BasePresenter
import dialog.TournamentDialog
import model.Details
import model.PlayerStats
import model.Tournament
import presenter.DetailsPresenter
import repository.CupRepository
import tournament.TournamentActions
import viewmodel.ListEvent
import viewmodel.ListState
import viewmodel.ListViewModel

import zbr.pedro.panotournament.AccueilAct
import zbr.pedro.panotournament.R
import zbr.pedro.panotournament.presentation.CupManager
import zbr.pedro.panotournament.presentation.PlayerProfileAct

/**
 * Suspend lambda shared by several call sites; [caseIndex] selects the body run by [q].
 */
class SuspendTask : rk.i, zk.e_2<Any?, Any?, Any?> {
    /** Resume point of the running body. */
    @JvmField
    var label: Int = 0

    /**
     * Set once by a constructor and read by both o and q. Values 0 through 28 have their own
     * branches in both methods. o turns any other value into 29, which q runs in its final else
     * branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Second captured value. Most cases read it only on first entry. Case 28 also overwrites it
     * with its iterator before each suspension, so the iterator is still there on resume.
     */
    @JvmField
    var target: Any? = null

    /**
     * Third captured value, fixed by the constructor. Each branch of q casts it to the type that
     * branch needs, so a template must be built with matching types or the cast throws.
     */
    @JvmField
    val argument: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Builds a case 1 template. owner is the lifecycle owner and flow is the value later handed to
     * b_2 together with the scope. receiver stays null here; o fills it with the invocation's
     * first argument.
     */
    constructor(owner: androidx.lifecycle.r_2, flow: ol.i, completion: pk.d_2<*>?) :
        super(2, completion as pk.d_2<Any?>?) {
        caseIndex = 1
        target = owner
        argument = flow
    }

    /**
     * Two-argument entry point. It creates a fresh body through o, with completion as that body's
     * continuation, and starts it at once by calling q with lk.a0_2.a as the first outcome. value
     * reaches the body only in the cases where o stores it in receiver.
     */
    override fun k(value: Any?, completion: Any?): Any? {
        return (o(value, completion as pk.d_2<*>) as SuspendTask).q(lk.a0_2.a)
    }

    /**
     * Creates a new SuspendTask for the same case, so each invocation gets its own label and
     * receiver while this instance stays a template. Cases 0, 4, 6, 13, 16, 17, 19, 20, 23, 24 and
     * 25 copy all three fields unchanged. Cases 1, 2, 3, 5, 7, 8, 9, 11, 12, 15, 18, 26 and 29
     * copy target and argument and put value into receiver. Cases 14, 21, 22 and 27 copy only
     * target and argument, case 28 copies only the channel, and case 10 uses its typed
     * constructor.
     */
    override fun o(value: Any?, completion: pk.d_2<*>): pk.d_2<*> {
        val index = caseIndex
        val captured = argument
        when (index) {
            // Case 0 ignores value and keeps the template's receiver, so the source must already
            // be set on the template that o copies.
            0 -> return SuspendTask(receiver, target, captured, completion, 0)
            1 -> {
                // The typed constructor fixes caseIndex at 1, and the scope passed as value
                // becomes receiver.
                val task = SuspendTask(target as androidx.lifecycle.r_2, captured as ol.i, completion)
                task.receiver = value
                return task
            }
            2 -> {
                val task = SuspendTask(target, captured, completion, 2)
                task.receiver = value
                return task
            }
            3 -> {
                val task = SuspendTask(target, captured, completion, 3)
                task.receiver = value
                return task
            }
            4 -> return SuspendTask(receiver, target, captured, completion, 4)
            5 -> {
                val task = SuspendTask(target, captured, completion, 5)
                task.receiver = value
                return task
            }
            6 -> return SuspendTask(receiver, target, captured, completion, 6)
            7 -> {
                val task = SuspendTask(target, captured, completion, 7)
                task.receiver = value
                return task
            }
            8 -> {
                val task = SuspendTask(target, captured, completion, 8)
                task.receiver = value
                return task
            }
            9 -> {
                val task = SuspendTask(target, captured, completion, 9)
                task.receiver = value
                return task
            }
            // These casts make the types of the three captured values a precondition of case 10. A
            // mismatch throws ClassCastException when the body is invoked, not when the template
            // is built.
            10 -> return SuspendTask(
                receiver as zk.f_2<Any?, Any?, Any?, Any?>,
                target as c0.h1_2,
                captured as g2.t_2,
                completion,
            )
            11 -> {
                // Goes through the job-and-block constructor, which sets caseIndex to 11 itself.
                val task = SuspendTask(target as ll.c1_2, captured as zk.e_2<Any?, Any?, Any?>, completion)
                task.receiver = value
                return task
            }
            12 -> {
                // Goes through the block-and-completer constructor, which sets caseIndex to 12;
                // value becomes the scope later passed to the block.
                val task = SuspendTask(target as zk.e_2<Any?, Any?, Any?>, captured as n3.h_2, completion)
                task.receiver = value
                return task
            }
            13 -> return SuspendTask(receiver, target, captured, completion, 13)
            14 -> return SuspendTask(target, captured, completion, 14)
            15 -> {
                // Goes through the deferred-and-block constructor, which sets caseIndex to 15.
                val task = SuspendTask(target as ll.m_2, captured as zk.e_2<Any?, Any?, Any?>, completion)
                task.receiver = value
                return task
            }
            16 -> return SuspendTask(receiver, target, captured, completion, 16)
            17 -> return SuspendTask(receiver, target, captured, completion, 17)
            18 -> {
                val task = SuspendTask(target, captured, completion, 18)
                task.receiver = value
                return task
            }
            19 -> return SuspendTask(receiver, target, captured, completion, 19)
            20 -> return SuspendTask(receiver, target, captured, completion, 20)
            21 -> return SuspendTask(target, captured, completion, 21)
            22 -> return SuspendTask(target, captured, completion, 22)
            23 -> return SuspendTask(receiver, target, captured, completion, 23)
            24 -> return SuspendTask(receiver, target, captured, completion, 24)
            25 -> return SuspendTask(receiver, target, captured, completion, 25)
            26 -> {
                val task = SuspendTask(target, captured, completion, 26)
                task.receiver = value
                return task
            }
            27 -> return SuspendTask(target, captured, completion, 27)
            // Only the channel is carried over. receiver and target start null, and q case 28
            // fills them in before its first suspension.
            28 -> return SuspendTask(captured as nl.e_2, completion)
            else -> {
                // Any case number without its own branch is normalised to 29 here. For example, a
                // template with caseIndex 40 produces a body with caseIndex 29.
                val task = SuspendTask(target, captured, completion, 29)
                task.receiver = value
                return task
            }
        }
    }

    /**
     * Runs the body chosen by caseIndex, resuming at label. On label 0 each branch reads its
     * captured values, sets label to the next resume point and calls a suspending function with
     * this as the continuation. If that call returns the suspension marker, q returns it too, and
     * the later resume re-enters q with the call's result as outcome. Locals do not survive that
     * return, so values needed after a resume are saved into receiver or target first.
     */
    override fun q(outcome: Any?): Any? {
        // A mutable copy, so a branch can replace the incoming outcome with the result of a call
        // that finished without suspending.
        var result = outcome
        when (caseIndex) {
            // Awaits a on the e0.k_2 receiver with the optional e0.j_2 target. Then, whether that
            // call finished at once or after a resume, it calls b on the optional ll.k0_2
            // argument.
            0 -> {
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        // Any label other than 0 or 1 is one this case never sets, so reaching q
                        // with it is rejected.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val source = receiver as e0.k_2
                    val interaction = target as e0.j_2?
                    label = 1
                    // label is already 1 when this call is made, so a later resume skips the call
                    // and goes straight to the handle step.
                    if (source.a(interaction, this) == suspended) {
                        return suspended
                    }
                }
                // Both paths reach this point. A null argument skips the call.
                val handle = argument as ll.k0_2?
                handle?.b()
                return lk.a0_2.a
            }
            // Passes a b_2 block, built from the flow and the scope, to androidx.lifecycle.u0.i
            // together with the owner and STARTED as the minimum state. Once that call returns, it
            // calls m0(null) on the scope.
            1 -> {
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                val scope: nl.t_2
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the scope is read back from receiver, where the first entry stored
                    // it.
                    scope = receiver as nl.t_2
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    scope = receiver as nl.t_2
                    val owner = target as androidx.lifecycle.r_2
                    val minState = androidx.lifecycle.q_2.STARTED
                    val block = b_2(argument as ol.i?, scope, null, 2)
                    // Stored back before suspending, because the resume path rebuilds the scope
                    // local from this field.
                    receiver = scope
                    label = 1
                    if (androidx.lifecycle.u0.i(owner, minState, block, this) == suspended) {
                        return suspended
                    }
                }
                (scope as nl.s_2).m0(null)
                return lk.a0_2.a
            }
            // Calls f on the k2_2 target with the optional scope and b1.d1_2 value. The return
            // value of f is ignored, so the first entry always returns the suspension marker. The
            // body completes only through a resume, which returns lk.a0_2.a.
            2 -> {
                var suspended: Any? = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                    // Only the resume path replaces the marker with the final value.
                    suspended = lk.a0_2.a
                } else {
                    a_2.D(result)
                    val scope = receiver as ll.x_2?
                    val sheetState = target as k2_2
                    val value = argument as b1.d1_2?
                    label = 1
                    sheetState.f(scope, value, this)
                }
                return suspended
            }
            // Hands a flow's values to an optional b1.y1_2 producer. When the context equals
            // pk.j_2.a, the flow is collected here with a c3_2 collector (label 1). Otherwise a
            // d3_2 block runs in that context through ll.z_2.G (label 2).
            3 -> {
                val flow = argument as ol.i
                val context = target as pk.i
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    // Labels 1 and 2 share one resume path because nothing runs after either call.
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val producer = receiver as b1.y1_2?
                    if (context == pk.j_2.a) {
                        val collector = c3_2(producer, 0)
                        label = 1
                        if (flow.c(collector, this) == suspended) {
                            return suspended
                        }
                    } else {
                        val block = d3_2(flow, producer, null, 0)
                        label = 2
                        if (ll.z_2.G(context, block, this) == suspended) {
                            return suspended
                        }
                    }
                }
                return lk.a0_2.a
            }
            // Takes field a of the b6.a_2 receiver and awaits its e call with the optional Uri
            // target and the InputEvent argument.
            4 -> {
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val manager = (receiver as b6.a_2).a
                    val uri = target as Uri?
                    val event = argument as InputEvent?
                    label = 1
                    if (manager.e(uri, event, this) == suspended) {
                        return suspended
                    }
                }
                return lk.a0_2.a
            }
            // Sets the d state of the c0.o_2 target to true while the captured block runs against
            // the scope, and back to false on every exit: a normal finish, a failure thrown before
            // suspending, or a failure delivered on resume.
            5 -> {
                // Read before the label check, so both first entry and resume can reset the same
                // state object.
                val scrolling = (target as c0.o_2).d
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A failed resume clears the flag before rethrowing, in the same way as the
                    // catch around the first call.
                    try {
                        a_2.D(result)
                    } catch (e: Throwable) {
                        scrolling.setValue(false)
                        throw e
                    }
                } else {
                    a_2.D(result)
                    val scope = receiver as c0.l1_2?
                    scrolling.setValue(true)
                    try {
                        val block = argument as zk.e_2<Any?, Any?, Any?>
                        label = 1
                        if (block.k(scope, this) == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        scrolling.setValue(false)
                        throw e
                    }
                }
                // Reached on both the direct and the resumed path, so the flag is false whenever
                // the body completes normally.
                scrolling.setValue(false)
                return lk.a0_2.a
            }
            // Builds a case 5 body over the same c0.o_2, carrying argument as its block. It passes
            // that body to m1_2 with the optional j1_2 from target and the state's c and b fields,
            // then awaits ll.z_2.i on the result. Case 6 therefore wraps case 5.
            6 -> {
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val scrollableState = receiver as c0.o_2
                    val mutex = scrollableState.c
                    val scope = scrollableState.b
                    val priority = target as j1_2?
                    val block = SuspendTask(scrollableState, argument, null, 5)
                    label = 1
                    // The case 5 body gets a null completion, so its own continuation comes from
                    // whoever invokes it through k or o.
                    if (ll.z_2.i(m1_2(priority, mutex, block, scope, null), this) == suspended) {
                        return suspended
                    }
                }
                return lk.a0_2.a
            }
            // Wraps the optional z2_2 scope and the c0.m0_2 argument in a u_2 with tag 6, then
            // awaits k on the c0.h0_2 target with that wrapper.
            7 -> {
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val scope = receiver as z2_2?
                    val scrollable = target as c0.h0_2
                    val action = u_2(6, scope, argument as c0.m0_2?)
                    label = 1
                    if (scrollable.k(action, this) == suspended) {
                        return suspended
                    }
                }
                return lk.a0_2.a
            }
            // Same shape as case 7, but the u_2 gets tag 7, a g2_2 scope and an optional i2_2
            // argument.
            8 -> {
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val scope = receiver as g2_2?
                    val scrollable = target as c0.h0_2
                    val action = u_2(7, scope, argument as i2_2?)
                    label = 1
                    if (scrollable.k(action, this) == suspended) {
                        return suspended
                    }
                }
                return lk.a0_2.a
            }
            // Stores the scope into the j field of the i2_2 target, then runs the captured block
            // with the node's k field instead of the scope itself.
            9 -> {
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val scope = receiver as c0.l1_2?
                    val node = target as i2_2
                    // Assigned before the block runs and never cleared, so the node keeps this
                    // scope after the body completes.
                    node.j = scope
                    val block = argument as zk.e_2<Any?, Any?, Any?>
                    val nodeScope = node.k
                    label = 1
                    if (block.k(nodeScope, this) == suspended) {
                        return suspended
                    }
                }
                return lk.a0_2.a
            }
            // Converts the c field of the g2.t_2 argument with t1.b_2, then awaits the
            // three-argument block f with the optional scope and that converted value.
            10 -> {
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val block = receiver as zk.f_2<Any?, Any?, Any?, Any?>
                    val scope = target as c0.h1_2?
                    val velocity = (argument as g2.t_2).c
                    val offset = t1.b_2(velocity)
                    label = 1
                    if (block.f(scope, offset, this) == suspended) {
                        return suspended
                    }
                }
                return lk.a0_2.a
            }
            // Runs two awaited steps in order: first O on the ll.c1_2 job, then the captured block
            // with the scope. The scope is kept in receiver across the first suspension.
            11 -> {
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                val scope: ll.x_2?
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 2 resumes after the block, so only the outcome check and the final
                        // return are left.
                        a_2.D(result)
                        return lk.a0_2.a
                    }
                    // Label 1 resumes after the job step, restores the scope and falls through to
                    // run the block.
                    scope = receiver as ll.x_2?
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    scope = receiver as ll.x_2?
                    val job = target as ll.c1_2
                    receiver = scope
                    label = 1
                    if (job.O(this) == suspended) {
                        return suspended
                    }
                }
                val block = argument as zk.e_2<Any?, Any?, Any?>
                // Cleared before the second suspension because nothing after the block reads the
                // scope.
                receiver = null
                label = 2
                if (block.k(scope, this) == suspended) {
                    return suspended
                }
                return lk.a0_2.a
            }
            // Runs the block and reports its outcome to the n3.h_2 completer. A normal result goes
            // to a. A CancellationException sets d and may cancel the future held in b. Any other
            // Throwable is passed to b.
            12 -> {
                val completer = argument as n3.h_2
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                // Stays null on resume, since only the first call needs the scope.
                var scope: ll.x_2? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    a_2.D(result)
                    scope = receiver as ll.x_2?
                }
                // The try covers both the first call and the resume check, so a failure from
                // either path reaches the same handlers.
                try {
                    if (state != 0) {
                        a_2.D(result)
                    } else {
                        val block = target as zk.e_2<Any?, Any?, Any?>
                        label = 1
                        result = block.k(scope, this)
                        if (result == suspended) {
                            return suspended
                        }
                    }
                    // Reached with the direct result on first entry or with the resumed outcome,
                    // after a_2.D has seen it.
                    completer.a(result)
                } catch (cancelled: CancellationException) {
                    // d is set even when there is no future. a, b and c are cleared only when a
                    // future exists and cancel(true) returns true.
                    completer.d = true
                    val future = completer.b
                    if (future != null && future.b.cancel(true)) {
                        completer.a = null
                        completer.b = null
                        completer.c = null
                    }
                } catch (e: Throwable) {
                    // Any failure other than cancellation is reported to the completer and not
                    // rethrown, so the body still returns normally.
                    completer.b(e)
                }
                return lk.a0_2.a
            }
            // May first run a foreground step on the main-thread executor, then logs and calls
            // startWork on the worker, and hands that result to g7.d0_2.a as the last awaited
            // step.
            13 -> {
                val worker = target as f7.t_2
                val starter = receiver as g7.c0_2
                val spec = starter.a_4
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        a_2.D(result)
                        // Label 2 returns the resumed outcome itself, matching the direct return
                        // of g7.d0_2.a below.
                        return result
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val context: Context = starter.b
                    val foregroundUpdater = argument as p7.n_2?
                    val taskExecutor: ls = starter.e
                    // label becomes 1 even when the foreground step is skipped. A skipped step
                    // never suspends, so execution falls straight through to start the work.
                    label = 1
                    // The foreground step runs only when spec.q is true and the device is below
                    // API level 31. For example, on API 33 it is skipped whatever spec.q holds.
                    if (spec.q && Build.VERSION.SDK_INT < 31) {
                        val mainThreadExecutor = taskExecutor.e as ib.q_2
                        val foreground = ll.z_2.G(
                            ll.z_2.m(mainThreadExecutor),
                            androidx.lifecycle.l0_2(worker, spec, foregroundUpdater, context, null, 20),
                            this,
                        )
                        if (foreground == suspended) {
                            return suspended
                        }
                    }
                }
                f7.u_2.e().a(g7.d0_2.a, "Starting work for " + spec.c)
                // startWork is called only after the foreground step, if any, has completed.
                val work = worker.startWork()
                label = 2
                // Returns whatever this call returns. If that is the suspension marker, the body
                // stops at label 2 and later returns the resumed outcome unchanged.
                return g7.d0_2.a(work, worker, this)
            }
            // Awaits a on the j6.m_2 argument and writes its result into field a of the al.w_2
            // holder. The holder is saved in receiver so the write also happens after a resume.
            14 -> {
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                val ref: al.w_2
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ref = receiver as al.w_2
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    ref = target as al.w_2
                    val source = argument as j6.m_2
                    receiver = ref
                    label = 1
                    val value = source.a(this)
                    if (value == suspended) {
                        return suspended
                    }
                    result = value
                }
                // Both paths write here: with the direct result, or with the resumed outcome once
                // a_2.D has seen it.
                ref.a = result
                return lk.a0_2.a
            }
            // Completes the ll.m_2 deferred with the block's outcome. A thrown failure, from the
            // first call or from the resume, is turned into a value by a_2.p, and lk.m_2.a then
            // extracts any failure from that value.
            15 -> {
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                val deferred: ll.l
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    deferred = receiver as ll.l
                    try {
                        a_2.D(result)
                    } catch (e: Throwable) {
                        result = a_2.p(e)
                    }
                } else {
                    a_2.D(result)
                    val scope = receiver as ll.x_2?
                    deferred = target as ll.m_2
                    val block = argument as zk.e_2<Any?, Any?, Any?>
                    try {
                        // Saved before the call so the resume branch can find the deferred without
                        // target.
                        receiver = deferred
                        label = 1
                        result = block.k(scope, this)
                        if (result == suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        result = a_2.p(e)
                    }
                }
                // A null here means the outcome carries no failure, so U receives the raw result.
                // Otherwise U receives an ll.o_2 built from the failure and false.
                val failure = lk.m_2.a(result)
                val completion: ll.l1_2 = deferred as ll.m_2
                if (failure == null) {
                    completion.U(result)
                } else {
                    completion.U(ll.o_2(failure, false))
                }
                return lk.a0_2.a
            }
            // Runs in three stages: read the subscriber map from kh.c_2.a_4, stop unless some
            // subscriber has a.i() true, then await settings.b before deciding whether to bind the
            // session lifecycle service. Label 1 resumes after the first stage and label 2 after
            // the third.
            16 -> {
                val sessions = receiver as jh.o_2
                val settings = sessions.b
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                // Label 2 is tested first because it jumps past the subscriber check straight to
                // the enabled decision.
                if (state != 2) {
                    if (state != 0) {
                        if (state != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        a_2.D(result)
                    } else {
                        a_2.D(result)
                        val registry = kh.c_2.a_4
                        label = 1
                        result = registry.b(this)
                        if (result == suspended) {
                            return suspended
                        }
                    }
                    val subscribers = (result as Map<*, *>).values
                    // An empty map counts as having no subscribers, so the body logs and returns
                    // without awaiting the settings.
                    if (!subscribers.any { (it as of.h_2).a.i() }) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return lk.a0_2.a
                    }
                    label = 2
                    if (settings.b(this) == suspended) {
                        return suspended
                    }
                } else {
                    a_2.D(result)
                }
                // The first non-null of the two settings sources wins, and true is the default.
                // For example, null then false gives false, and null then null gives true.
                val enabled = settings.a_4.a() ?: settings.b.a() ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val context = target as pk.i
                    val callbackHandler = o7.h_2(context)
                    val binder = argument as jh.u0
                    val messenger = Messenger(com.facebook.internal.d0_2(context))
                    val serviceConnection = callbackHandler.e as h8.r_2
                    val appContext: Context = binder.a
                    val intent = Intent(appContext, SessionLifecycleService::class.java)
                    Log.d("LifecycleServiceBinder", "Binding service to application.")
                    // The intent carries this process's id as its action and a Messenger built
                    // around the context as an extra, which gives the service a way to reach this
                    // process.
                    intent.setAction(android.os.Process.myPid().toString())
                    intent.putExtra("ClientCallbackMessenger", messenger)
                    // Limits the intent to this app's own package.
                    intent.setPackage(appContext.packageName)
                    var bound: Boolean
                    try {
                        // A SecurityException is logged and counted as a failed bind instead of
                        // leaving the body.
                        bound = appContext.bindService(intent, serviceConnection, 65)
                    } catch (e: SecurityException) {
                        Log.w("LifecycleServiceBinder", "Failed to bind session lifecycle service to application.", e)
                        bound = false
                    }
                    // After a failed bind the connection is still unbound. An
                    // IllegalArgumentException from that call is logged and swallowed.
                    if (!bound) {
                        try {
                            appContext.unbindService(serviceConnection)
                        } catch (e: IllegalArgumentException) {
                            Log.w("LifecycleServiceBinder", "Session lifecycle service binding failed.", e)
                        }
                        Log.i("LifecycleServiceBinder", "Session lifecycle service binding failed.")
                    }
                    // The callback handler is published in the static jh.v0.c whether or not the
                    // bind succeeded. If jh.v0.b was set, it is cleared and B(1) is sent once.
                    jh.v0.c = callbackHandler
                    if (jh.v0.b) {
                        jh.v0.b = false
                        callbackHandler.B(1)
                    }
                    val app = sessions.a
                    val listener = com.facebook.appevents.m_2(27)
                    // app.a() runs before the listener is added to app.j.
                    app.a()
                    app.j.add(listener)
                }
                return lk.a0_2.a
            }
            // Same split as case 3 with receiver and target swapped: the context comes from
            // receiver and the flow from target. The c3_2 collector gets tag 2 and the d3_2 block
            // gets tag 1.
            17 -> {
                val producer = argument as b1.y1_2?
                val flow = target as ol.i
                val context = receiver as pk.i
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    if (context == pk.j_2.a) {
                        val collector = c3_2(producer, 2)
                        label = 1
                        if (flow.c(collector, this) == suspended) {
                            return suspended
                        }
                    } else {
                        val block = d3_2(flow, producer, null, 1)
                        label = 2
                        if (ll.z_2.G(context, block, this) == suspended) {
                            return suspended
                        }
                    }
                }
                return lk.a0_2.a
            }
            // Reads a network request from the f7.d_2 target. With none, it calls m0(null) on the
            // scope and returns. Otherwise it launches a b_2 job in the scope, wraps that job and
            // the scope in a u_2 listener, registers the listener for network changes, and awaits
            // rf.t1_2.d with an unregister action.
            18 -> {
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val scope = receiver as nl.t_2
                    val request = (target as f7.d_2).a()
                    // This early return completes the body without ever suspending, and label
                    // stays 0.
                    if (request == null) {
                        val channel = scope as nl.s_2
                        channel.m0(null)
                        return lk.a0_2.a
                    }
                    val job = ll.z_2.w(scope, null, null, b_2(argument as k7.d_2?, scope, null, 16), 3)
                    val onConstraintState = u_2(16, job, scope)
                    val unregister: c0.j_2
                    // From API level 30 on, all listeners share one default-network callback. Only
                    // the listener that finds the map empty registers it; later ones just join the
                    // map.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val sharedCallback = k7.g_2.a
                        val connectivityManager = (argument as k7.d_2).a
                        // The lock makes the emptiness check and the put one step, so two
                        // listeners added together cannot both register the shared callback.
                        synchronized(k7.g_2.b) {
                            val callbacks = k7.g_2.c
                            val wasEmpty = callbacks.isEmpty()
                            callbacks.put(onConstraintState, request)
                            if (wasEmpty) {
                                f7.u_2.e()
                                    .a(k7.k_2.a, "NetworkRequestConstraintController register shared callback")
                                connectivityManager.registerDefaultNetworkCallback(sharedCallback)
                            }
                        }
                        // Tag 5 builds the unregister action for the shared path from the
                        // listener, the manager and the shared callback.
                        unregister = c0.j_2(onConstraintState, connectivityManager, sharedCallback, 5)
                    } else {
                        val connectivityManager = (argument as k7.d_2).a
                        val callback = b8.g_2(onConstraintState)
                        // Records whether registration succeeded, and is handed to the unregister
                        // action with tag 4.
                        val registered = al.s_2()
                        try {
                            f7.u_2.e().a(k7.k_2.a, "NetworkRequestConstraintController register callback")
                            connectivityManager.registerNetworkCallback(request, callback)
                            registered.a = true
                        } catch (e: RuntimeException) {
                            // Only an exception whose class name matches TooManyRequestsException
                            // through il.v_2.J is tolerated. It is logged, and the listener
                            // receives a k7.b_2 with tag 7 in place of a network state. Any other
                            // RuntimeException propagates.
                            if (!il.v_2.J(e.javaClass.name, "TooManyRequestsException", false)) {
                                throw e
                            }
                            f7.u_2.e()
                                .b(k7.k_2.a, "NetworkRequestConstraintController couldn't register callback", e)
                            onConstraintState.g(k7.b_2(7))
                        }
                        unregister = c0.j_2(registered, connectivityManager, callback, 4)
                    }
                    // The unregister action goes into a b0.p_2 with tag 2, which is what rf.t1_2.d
                    // receives.
                    val onClose = b0.p_2(2, unregister)
                    label = 1
                    if (rf.t1_2.d(scope, onClose, this) == suspended) {
                        return suspended
                    }
                }
                return lk.a0_2.a
            }
            // Builds a flow from the bm.m_2 receiver for the optional spec, then collects it with
            // a k7.j_2 collector holding the k7.f_2 argument and the same spec.
            19 -> {
                val spec = target as o7.n_2?
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val flow = (receiver as bm.m_2).h(spec)
                    val collector = k7.j_2(0, argument as k7.f_2?, spec)
                    label = 1
                    if (flow.c(collector, this) == suspended) {
                        return suspended
                    }
                }
                return lk.a0_2.a
            }
            // For one player name, it loads the stats and adds them to the captured list when they
            // are not null, then adds the player to the current cup. The two repository calls are
            // awaited in that order, at labels 1 and 2.
            20 -> {
                val playerName = target as String?
                val cupManager = receiver as CupManager
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        a_2.D(result)
                        // Label 2 resumes after the cup update, which is the last step.
                        return lk.a0_2.a
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val players = cupManager.playerRepository()
                    label = 1
                    result = players.getPlayerStats(playerName, this)
                    if (result == suspended) {
                        return suspended
                    }
                }
                val stats = result as PlayerStats?
                if (stats != null) {
                    (argument as ArrayList<Any?>).add(stats)
                }
                // The cup repository comes from a lazy holder and is resolved only at this point,
                // after the stats step.
                val cupRepository = (cupManager.cupRepositoryLazy as lk.g_2).getValue() as CupRepository
                // The cup id is read after the stats load has finished, not when the body was
                // created.
                val cupId = cupManager.currentCup().id
                label = 2
                if (cupRepository.addPlayer(playerName, cupId, this) == suspended) {
                    return suspended
                }
                return lk.a0_2.a
            }
            // Reads the player name from the bundle extra statsplayer and loads that player's
            // stats into the activity. A missing name leaves stats null, so playerStats is
            // overwritten with null rather than kept.
            21 -> {
                var profile = target as PlayerProfileAct
                var stats: PlayerStats? = null
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    profile = receiver as PlayerProfileAct
                    a_2.D(result)
                    stats = result as PlayerStats?
                } else {
                    a_2.D(result)
                    // The bundle must be non-null, because it is dereferenced with !! right after
                    // the cast.
                    val extras = argument as Bundle?
                    val playerName = extras!!.getString("statsplayer")
                    if (playerName != null) {
                        val players = profile.playerRepository()
                        // The activity is saved in receiver because the resume path reads it from
                        // there instead of from target.
                        receiver = profile
                        label = 1
                        result = players.getPlayerStats(playerName, this)
                        if (result == suspended) {
                            return suspended
                        }
                        stats = result as PlayerStats?
                    }
                }
                profile.playerStats = stats
                return lk.a0_2.a
            }
            // Like case 21, but the name comes straight from argument. There is no bundle step,
            // and the stats are always requested, even for a null name.
            22 -> {
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                val profileAct: PlayerProfileAct
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the activity comes from receiver, where the first entry stored it.
                    profileAct = receiver as PlayerProfileAct
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    profileAct = target as PlayerProfileAct
                    val players = profileAct.playerRepository()
                    val playerName = argument as String?
                    receiver = profileAct
                    label = 1
                    val loaded = players.getPlayerStats(playerName, this)
                    if (loaded == suspended) {
                        return suspended
                    }
                    result = loaded
                }
                profileAct.playerStats = result as PlayerStats?
                return lk.a0_2.a
            }
            // Sends ListEvent.Reset to the view model, awaits ll.z_2.j with 200L, then scrolls the
            // i0.w_2 list state to the scroll index and offset held in the current ListState,
            // using j1_2.Default.
            23 -> {
                val unit = lk.a0_2.a
                val listState = argument as g3_2
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        a_2.D(result)
                        // Label 2 resumes after the scroll call, which is the last step.
                        return unit
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    (receiver as ListViewModel).onEvent(ListEvent.Reset)
                    label = 1
                    if (ll.z_2.j(200L, this) == suspended) {
                        return suspended
                    }
                }
                val lazyListState = target as i0.w_2
                // Both values are read only after the first suspension, from the state holder as
                // it is at that moment.
                val index = (listState.getValue() as ListState).scrollIndex
                val offset = (listState.getValue() as ListState).scrollOffset
                label = 2
                val scroll = i0.v_2(lazyListState, index, offset, null)
                val scrolled = lazyListState.c(j1_2.Default, scroll, this)
                if (scrolled == suspended) {
                    return suspended
                }
                return unit
            }
            // Handles one bring-into-view request for node. If the rectangle is missing or
            // responder.J0 accepts it, nothing waits. Otherwise a continuation paired with the
            // request is queued, and the body suspends until that continuation is resumed or
            // cancelled.
            24 -> {
                val unit = lk.a0_2.a
                val node = receiver as l0.f_2
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val responder = node.o
                    val request = l0.d_2(node, target as m2.c1_2?, argument as p_2?)
                    label = 1
                    val rect = request.a() as t1.c_2?
                    var waited: Any?
                    if (rect != null && !responder.J0(rect, responder.w)) {
                        // Created from this body's continuation through da.d_2.q, and u() is
                        // called on it before it is queued or resumed.
                        val continuation = ll.g_2(1, da.d_2.q(this))
                        continuation.u()
                        val pending = c0.h_2(request, continuation)
                        val queue = responder.s
                        val requests = queue.a
                        val bounds = request.a() as t1.c_2?
                        if (bounds == null) {
                            // Bounds that have gone null by now resume the continuation at once,
                            // without queuing it.
                            continuation.e(unit)
                        } else {
                            // Registers, through w, a u_2 with tag 5 built from the queue and the
                            // pending entry.
                            continuation.w(u_2(5, queue, pending))
                            val range = com.google.android.gms.internal.play_billing.n1_2.G(0, requests.c)
                            val first = range.a
                            var index = range.b
                            var inserted = false
                            // The walk runs from index range.b down to range.a, and at most one
                            // insertion is made.
                            if (first <= index) {
                                // Walk the queued requests from newest to oldest to find where this one belongs.
                                while (true) {
                                    val existing = (requests.a[index] as c0.h_2).a.a() as t1.c_2?
                                    if (existing != null) {
                                        // The result is compared with both rectangles. If it
                                        // equals the new bounds, the new request lies inside an
                                        // existing one, so it is inserted right after that entry
                                        // and the walk stops. If it differs from the existing
                                        // bounds, the existing request is not inside the new one.
                                        val overlap = bounds.c(existing)
                                        if (overlap == bounds) {
                                            requests.a(index + 1, pending)
                                            inserted = true
                                            break
                                        }
                                        if (overlap != existing) {
                                            val interruption = CancellationException(
                                                "bringIntoView call interrupted by a newer, non-overlapping call"
                                            )
                                            // Cancels entries from the last one back to the
                                            // current index, inclusive, all with the same
                                            // exception.
                                            var last = requests.c - 1
                                            if (index <= last) {
                                                while (true) {
                                                    (requests.a[last] as c0.h_2).b.n(interruption)
                                                    if (last == index) {
                                                        break
                                                    }
                                                    last--
                                                }
                                            }
                                        }
                                    }
                                    if (index == first) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // No existing request contained the new one, so it goes to position 0.
                            if (!inserted) {
                                requests.a(0, pending)
                            }
                            // K0 is called only when responder.x is false.
                            if (!responder.x) {
                                responder.K0()
                            }
                        }
                        // Any value other than the suspension marker is replaced by the shared
                        // final value, so callers see the same result whether or not the wait
                        // actually happened.
                        waited = continuation.t()
                        if (waited != qk.a_2.COROUTINE_SUSPENDED) {
                            waited = unit
                        }
                    } else {
                        waited = unit
                    }
                    if (waited == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Asks the tournament repository to reopen the tournament and reports the Boolean
            // result with a toast. On success, and only when the context is a k.k_2, it also
            // rebuilds the AccueilAct view pager. k0(false, false) is called on the dialog
            // whenever the body completes.
            25 -> {
                val actions = receiver as TournamentActions
                val context: Context = actions.context
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val tournaments = actions.tournamentRepository
                    val tournamentId = (target as Tournament).id
                    label = 1
                    result = tournaments.reopenTournament(tournamentId, this)
                    if (result == suspended) {
                        return suspended
                    }
                }
                if (result as Boolean) {
                    // On success, a context that is not a k.k_2 gets no toast; only the failure
                    // path shows one unconditionally.
                    if (context is k.k_2) {
                        val activity = context as AccueilAct
                        val view = activity.findViewById<View>(R.id.viewpager)
                        activity.setupViewPager(view as ViewPager)
                        Toast.makeText(
                            context,
                            context.getString(R.string.toast_tournament_reopen),
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.toast_tournament_notreopen),
                        Toast.LENGTH_LONG,
                    ).show()
                }
                (argument as TournamentDialog).k0(false, false)
                return lk.a0_2.a
            }
            // Runs a b_2 block, built from the optional m6.d_2 and w5.l1_2 values with tag 26,
            // inside a DEFERRED transaction on the h6.b0_2 receiver.
            26 -> {
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val connection = receiver as h6.b0_2
                    val transactionType = h6.a0_2.DEFERRED
                    val block = b_2(target as m6.d_2?, argument as w5.l1_2?, null, 26)
                    label = 1
                    result = connection.b(transactionType, block, this)
                }
                // Returns the call's value directly, including the suspension marker, so a resume
                // simply returns the resumed outcome.
                return result
            }
            // Calls showLoading, fetches details for the key from the repository, passes them to
            // show, then calls hideLoading.
            27 -> {
                val detailsPresenter = target as DetailsPresenter
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                val view: BasePresenter
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    view = receiver as DetailsPresenter
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    detailsPresenter.showLoading()
                    val repository = detailsPresenter.detailsRepository
                    val key = argument as String?
                    receiver = detailsPresenter
                    label = 1
                    result = repository.getDetails(key, this)
                    if (result == suspended) {
                        return suspended
                    }
                    // The same presenter is stored in receiver and read back as view on resume, so
                    // both paths call show on it.
                    view = detailsPresenter
                }
                // A null result is still passed to show; hideLoading always comes after it.
                view.show(result as Details?)
                detailsPresenter.hideLoading()
                return lk.a0_2.a
            }
            // Drains a channel. For each element, it sets n2.n1_2.b to false and checks l1.l.j.h
            // under the l1.l.c lock; when h() returns true, l1.l.a() runs after the lock is
            // released. The loop continues while iterator.b yields true.
            28 -> {
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                val channel: nl.v_2
                // Declared lateinit because on first entry the iterator is created inside the try,
                // while on resume it comes from target.
                lateinit var iterator: nl.b_2
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    iterator = target as nl.b_2
                    channel = receiver as nl.v_2
                } else {
                    a_2.D(result)
                    channel = argument as nl.e_2
                }
                try {
                    if (state != 0) {
                        a_2.D(result)
                    } else {
                        iterator = nl.b_2(argument as nl.e_2)
                        // The channel and iterator are saved before each suspension so a resume
                        // can rebuild both locals.
                        receiver = channel
                        target = iterator
                        label = 1
                        result = iterator.b(this)
                        if (result == suspended) {
                            return suspended
                        }
                    }
                    while (result as Boolean) {
                        // The value returned by c() is discarded.
                        iterator.c()
                        n2.n1_2.b.set(false)
                        val pending: Boolean
                        synchronized(l1.l.c) {
                            val changed = l1.l.j.h
                            pending = changed != null && changed.h()
                        }
                        if (pending) {
                            l1.l.a()
                        }
                        receiver = channel
                        target = iterator
                        label = 1
                        result = iterator.b(this)
                        if (result == suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // A failure that is not a cancellation is wrapped in a new
                    // CancellationException with the original as its cause before f receives it.
                    // The original exception is then rethrown.
                    val cancellation = e as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) }
                    channel.f(cancellation)
                    throw e
                }
                // Normal completion passes null to f.
                channel.f(null)
                return lk.a0_2.a
            }
            else -> {
                // Case 29 runs the SQL text through d on the connection with a b1.d2_2 block built
                // with tag 15 around the optional binder. Like case 26, it returns the call's
                // value directly.
                val suspended = qk.a_2.COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    a_2.D(result)
                } else {
                    a_2.D(result)
                    val connection: h6.o_2 = receiver as h6.b0_2
                    val sql = target as String?
                    val binder = argument as h6.v_2?
                    val block = b1.d2_2(15, binder)
                    label = 1
                    result = connection.d(sql, block, this)
                }
                return result
            }
        }
    }

    /**
     * General constructor used by o for the cases that carry all three fields.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: pk.d_2<*>?, index: Int) :
        super(2, completion as pk.d_2<Any?>?) {
        caseIndex = index
        receiver = first
        target = second
        argument = third
    }

    /**
     * Leaves receiver null; o assigns it afterwards wherever the case needs the invocation's
     * value.
     */
    constructor(first: Any?, second: Any?, completion: pk.d_2<*>?, index: Int) :
        super(2, completion as pk.d_2<Any?>?) {
        caseIndex = index
        target = first
        argument = second
    }

    /**
     * Fixes caseIndex at 15 with the deferred as target and the block as argument.
     */
    constructor(deferred: ll.m_2, block: zk.e_2<Any?, Any?, Any?>, completion: pk.d_2<*>?) :
        super(2, completion as pk.d_2<Any?>?) {
        caseIndex = 15
        target = deferred
        argument = block
    }

    /**
     * Fixes caseIndex at 11 with the job as target and the block as argument.
     */
    constructor(job: ll.c1_2, block: zk.e_2<Any?, Any?, Any?>, completion: pk.d_2<*>?) :
        super(2, completion as pk.d_2<Any?>?) {
        caseIndex = 11
        target = job
        argument = block
    }

    /**
     * Fixes caseIndex at 28. Only argument is set, because case 28 fills receiver and target
     * itself.
     */
    constructor(channel: nl.e_2, completion: pk.d_2<*>?) :
        super(2, completion as pk.d_2<Any?>?) {
        caseIndex = 28
        argument = channel
    }

    /**
     * Fixes caseIndex at 12, keeping the block in target and the completer in argument.
     */
    constructor(block: zk.e_2<Any?, Any?, Any?>, completer: n3.h_2, completion: pk.d_2<*>?) :
        super(2, completion as pk.d_2<Any?>?) {
        caseIndex = 12
        target = block
        argument = completer
    }

    /**
     * Fixes caseIndex at 10 and fills all three fields, which case 10 in o copies unchanged.
     */
    constructor(
        block: zk.f_2<Any?, Any?, Any?, Any?>,
        scope: c0.h1_2,
        velocity: g2.t_2,
        completion: pk.d_2<*>?,
    ) : super(2, completion as pk.d_2<Any?>?) {
        caseIndex = 10
        receiver = block
        target = scope
        argument = velocity
    }
}
