/*
 * Runs one of several suspend bodies in a single class, chosen by the integer kind: kinds 0 to 12
 * each have their own branch, and any other kind uses the transition branch. The fields spilled,
 * receiver, aux, primary and secondary hold the captured values and, between suspensions, the
 * locals that a branch needs after it resumes. invoke calls create to make a fresh copy bound to
 * the caller's completion, then starts invokeSuspend on that copy. invokeSuspend switches on kind
 * and then on label, so a branch starts from label 0 and, after a suspension, continues from the
 * step whose label it saved. The branches drive a Recomposer, gesture callbacks, lifecycle-bound
 * flow collection, HomeViewModel events, entry lookups for OverviewViewModel, detail loading for
 * DetailViewModel, back-stack navigation and a transition seek.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.lambdas

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Recomposer
import app.lambdas.b0_2
import app.lambdas.c0_2
import app.lambdas.c1_2
import app.lambdas.d1_2
import app.lambdas.g3_2
import app.lambdas.h1_2
import app.lambdas.k2_2
import app.lambdas.m1_2
import app.lambdas.q1_2
import app.lambdas.u_2
import app.lambdas.y1_2
import data.EntryRepositoryImpl
import data.ItemRepositoryImpl
import detail.DetailRequest
import detail.DetailState
import detail.DetailViewModel
import home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import mapper.DetailsMapper
import model.Details
import model.Entry
import model.Item
import overview.OverviewViewModel
import util.Box
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

/**
 * Coroutine body shared by several suspend lambdas; [kind] selects which one runs.
 */
class CoroutineLambda private constructor(
    @JvmField val kind: Int,
    @JvmField var spilled: Any?,
    @JvmField var receiver: Any?,
    @JvmField var aux: Any?,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine. It is 0 before the first step, and each branch sets it
     * just before a suspending call so the next invokeSuspend takes the matching path. A label
     * that a branch does not handle throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Builds kind 7. receiver holds the lines, aux the accumulated text, primary the view model
     * and secondary the result list; spilled stays null until the loop stores its iterator there.
     */
    constructor(
        lines: Ref.ObjectRef<*>,
        text: Ref.ObjectRef<*>,
        viewModel: OverviewViewModel,
        results: ArrayList<*>,
        completion: Continuation<Any?>?
    ) : this(7, null, lines, text, viewModel, results, completion)

    /**
     * Builds kind 0. receiver is left null here and filled by create with the CoroutineScope
     * passed to invoke.
     */
    constructor(
        recomposer: Recomposer,
        block: k2_2,
        frameClock: d1_2,
        completion: Continuation<Any?>?
    ) : this(0, null, null, recomposer, block, frameClock, completion)

    /**
     * Builds kind 2. onDrag and onDelta are cast to SuspendLambda and Lambda so that create can
     * cast them back; any other implementation fails here with ClassCastException.
     */
    constructor(
        pointerScope: g2.x_2,
        onDrag: Function3<Any?, Any?, Any?, Any?>,
        onDelta: Function1<Any?, Any?>,
        state: c0.h1_2,
        completion: Continuation<Any?>?
    ) : this(2, pointerScope, null, onDrag as SuspendLambda, onDelta as Lambda<*>, state, completion)

    /**
     * General constructor with the kind as the last argument, used by create for kinds 4, 5, 6 and
     * 10, which carry a value in every field.
     */
    constructor(
        spilled: Any?,
        receiver: Any?,
        aux: Any?,
        primary: Any?,
        secondary: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : this(kind, spilled, receiver, aux, primary, secondary, completion)

    /**
     * Same as the general constructor but without receiver; kinds 1, 3, 8 and 9 use it and get
     * receiver set afterwards from the invoke argument.
     */
    constructor(
        spilled: Any?,
        aux: Any?,
        primary: Any?,
        secondary: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : this(kind, spilled, null, aux, primary, secondary, completion)

    /**
     * Used by kinds 11 and 12, which capture only primary and secondary.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : this(kind, null, null, null, primary, secondary, completion)

    /**
     * Builds the transition branch with kind 13: targetState goes into receiver, transition into
     * primary and stateTransition into secondary.
     */
    constructor(
        transition: z.r0_2,
        targetState: Any?,
        stateTransition: z.j1_2,
        completion: Continuation<Any?>?
    ) : this(13, null, targetState, null, transition, stateTransition, completion)

    override fun invoke(value: Any?, completion: Any?): Any? {
        // The instance that invoke is called on acts only as a template; the copy gets its own
        // label and field values, so the template can be invoked again without state carried over
        // from an earlier run.
        val outcome = (create(value, completion as Continuation<*>) as CoroutineLambda).invokeSuspend(Result.success(Unit))
        // Kinds 4 and 8 never complete normally.
        return if (kind == 4 || kind == 8) COROUTINE_SUSPENDED else outcome
    }

    /**
     * Copies the captured values into a new instance. For kinds 0, 1, 2, 3, 8 and 9 the value
     * argument becomes receiver, and for kind 11 it becomes aux. Kinds 4, 5, 6, 7, 10 and 13 keep
     * the template's receiver, and kind 12 has none.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val created = when (kind) {
            // For kind 0 the value is the CoroutineScope whose job is later registered as the
            // recomposer's runner.
            0 -> CoroutineLambda(aux as Recomposer, primary as k2_2, secondary as d1_2, continuation)
                .also { it.receiver = value }
            1 -> CoroutineLambda(spilled as c0.t2_2, aux as c0.k_2, primary as c0.d_2, secondary as Job, continuation, 1)
                .also { it.receiver = value }
            2 -> CoroutineLambda(
                spilled as g2.x_2,
                (aux as SuspendLambda) as Function3<Any?, Any?, Any?, Any?>,
                (primary as Lambda<*>) as Function1<Any?, Any?>,
                secondary as c0.h1_2,
                continuation
            ).also { it.receiver = value }
            3 -> CoroutineLambda(
                spilled as androidx.lifecycle.r_2,
                aux as androidx.lifecycle.q_2,
                primary as CoroutineContext,
                secondary as Flow<*>,
                continuation,
                3
            ).also { it.receiver = value }
            4 -> CoroutineLambda(
                spilled as HomeViewModel,
                receiver as Function0<*>,
                aux as y0.h3_2,
                primary as Context,
                secondary as Function0<*>,
                continuation,
                4
            )
            5 -> CoroutineLambda(
                spilled as o0.q0_2,
                receiver as h1_2,
                aux as c3.x_2,
                primary as s0.j0_2,
                secondary as c3.k_2,
                continuation,
                5
            )
            6 -> CoroutineLambda(
                spilled as l0.b_2,
                receiver as c3.w_2,
                aux as o0.q0_2,
                primary as o0.n1_2,
                secondary as c3.p_2,
                continuation,
                6
            )
            7 -> CoroutineLambda(
                receiver as Ref.ObjectRef<*>,
                aux as Ref.ObjectRef<*>,
                primary as OverviewViewModel,
                secondary as ArrayList<*>,
                continuation
            )
            8 -> CoroutineLambda(
                spilled as n2.n0_2,
                aux as Function1<*, *>?,
                primary as q0.c_2,
                secondary as q0.m_2,
                continuation,
                8
            ).also { it.receiver = value }
            9 -> CoroutineLambda(spilled as s5.i, aux as h1_2, primary as m1_2, secondary as h1_2, continuation, 9)
                .also { it.receiver = value }
            10 -> CoroutineLambda(
                spilled as c8.i,
                receiver as s7.g_2,
                aux as d8.g_2,
                primary as s7.c_2,
                secondary as Bitmap?,
                continuation,
                10
            )
            // The value stored in aux is read at label 0 as the starting accumulated result of
            // kind 11.
            11 -> CoroutineLambda(primary as List<*>, secondary as ArrayList<*>, continuation, 11)
                .also { it.aux = value }
            12 -> CoroutineLambda(primary as DetailViewModel, secondary as DetailRequest, continuation, 12)
            else -> CoroutineLambda(primary as z.r0_2, receiver, secondary as z.j1_2, continuation)
        }
        // Every branch yields a CoroutineLambda, which is a Continuation, so the cast matches the
        // declared return type.
        return created as Continuation<Unit>
    }

    /** Starts a suspend call with this lambda as its continuation; returns the result or COROUTINE_SUSPENDED. */
    private fun suspendCall(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Each branch first calls result.getOrThrow(), so a failure delivered on resume is rethrown at
     * the step that suspended. A branch returns COROUTINE_SUSPENDED to pause and returns its final
     * value, usually Unit, when done.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                // callingJob and observerHandle are computed on the first run and read back from
                // receiver and spilled after the resume, because plain locals do not survive a
                // suspension.
                val callingJob: Job
                val observerHandle: a6.a_2
                // Collects any error from the running phase so that the cleanup below runs before
                // the error is rethrown.
                var failure: Throwable? = null
                // First run: registers the job, installs the observer and adds the recomposer's
                // info to the running set before suspending on the block.
                if (label == 0) {
                    result.getOrThrow()
                    // receiver still holds the scope passed to invoke at this point; it is
                    // overwritten with the job before suspending.
                    callingJob = (receiver as CoroutineScope).coroutineContext.job
                    val recomposer = aux as Recomposer
                    // The checks and the assignment share one stateLock section. Because of that,
                    // two concurrent starts cannot both see runnerJob as null, and the second one
                    // throws "already running".
                    synchronized(recomposer.stateLock) {
                        recomposer.closeCause?.let { throw it }
                        // Any state ordered at or before ShuttingDown counts as shut down, so a
                        // recomposer that is shutting down cannot be started again.
                        if (recomposer._state.value <= Recomposer.State.ShuttingDown) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (recomposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        // runnerJob stays set for the whole run and is cleared only in the cleanup
                        // below, and only when it still equals this job.
                        recomposer.runnerJob = callingJob
                        recomposer.deriveStateLocked()
                    }
                    val applyObserver = u_2(1, aux as Recomposer)
                    l1.l.f(l1.l.a)
                    synchronized(l1.l.c) {
                        // The plus operator builds a new collection that holds the old elements
                        // and applyObserver, and assigns it under lock l1.l.c, so a reader holding
                        // the previous collection sees it unchanged.
                        l1.l.h = (l1.l.h as Collection<Any?>) + applyObserver
                    }
                    // observerHandle wraps the same applyObserver; its i() is called in the
                    // cleanup on success and on failure alike.
                    observerHandle = a6.a_2(16, applyObserver)
                    val info = (aux as Recomposer).recomposerInfo
                    // Adds this recomposer's info to the set of running recomposers.
                    while (true) {
                        // Lock-free update. The value is read, a new value is built from it, and
                        // compareAndSet stores it only if no other thread stored one in between;
                        // otherwise the loop retries with the fresher value.
                        val running = Recomposer._runningRecomposers
                        val current = running.value as e1.b_2
                        var updated = current as h1.b_2
                        val endOfChain = i1.b_2.a
                        val links = updated.c
                        // If info is already a key, updated stays identical to current, and the
                        // check at the loop end exits without writing.
                        if (!links.containsKey(info)) {
                            // On an empty value, info becomes both the a and b of the new value,
                            // and its map entry gets endOfChain in both slots.
                            if (updated.isEmpty()) {
                                val map = links.a(info, h1.a_2(endOfChain, endOfChain))
                                updated = h1.b_2(info, info, map)
                            } else {
                                // Otherwise the entry for the current b keeps its first slot and
                                // gets info as its second. info gets that old b and endOfChain,
                                // and info becomes the new b; for example, with b = X, X's entry
                                // becomes (X's first, info) and info's entry becomes (X,
                                // endOfChain).
                                val last = updated.b
                                val lastLinks = links.get(last)!! as h1.a_2
                                val map = links.a(last, h1.a_2(lastLinks.a, info)).a(info, h1.a_2(last, endOfChain))
                                updated = h1.b_2(updated.a, info, map)
                            }
                        }
                        // Identity means there was nothing to add; a failed compareAndSet means
                        // another thread changed the value, so the loop rebuilds from the new one.
                        if (current === updated || running.compareAndSet(current, updated)) {
                            break
                        }
                    }
                    // Errors from here on are caught into failure rather than thrown, so the
                    // registration made above is always undone by the cleanup.
                    try {
                        val owner = aux as Recomposer
                        // The list is taken under stateLock, and s() is then called on each
                        // element outside the lock.
                        val compositions = synchronized(owner.stateLock) {
                            owner.knownCompositionsLocked()
                        }
                        val count = compositions.size
                        for (index in 0 until count) {
                            (compositions[index] as b0_2).s()
                        }
                        val block = a0.m0_2(primary as k2_2, secondary as d1_2, null, 2)
                        // Saves callingJob and observerHandle in fields and sets label 1 before
                        // suspending, so the resume path at label 1 can restore them.
                        receiver = callingJob
                        spilled = observerHandle
                        label = 1
                        // Runs the block through coroutineScope with this lambda as the
                        // continuation. If it suspends, the cleanup runs only when the block
                        // finishes and invokeSuspend resumes with label 1.
                        if (suspendCall { coroutineScope(block as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    // Resume path. The only suspension point of this branch sets label 1, so any
                    // other value is a misuse.
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observerHandle = spilled as a6.a_2
                    callingJob = receiver as Job
                    // A failure of the block arrives in result and is held in failure, so the
                    // cleanup still runs before it is rethrown.
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Cleanup shared by the immediate-return path, the resumed path and the
                // caught-failure path.
                observerHandle.i()
                val recomposer = aux as Recomposer
                synchronized(recomposer.stateLock) {
                    // Clears runnerJob only when it is still this job, so a runner registered by
                    // another call is left in place.
                    if (recomposer.runnerJob === callingJob) {
                        recomposer.runnerJob = null
                    }
                    recomposer.deriveStateLocked()
                }
                // Passes the same recomposerInfo that the loop above added.
                c1_2.b((aux as Recomposer).recomposerInfo)
                // The first error captured above is rethrown only after every cleanup step has
                // run.
                if (failure != null) {
                    throw failure
                }
                Unit
            }

            1 -> {
                // Kind 1 suspends once in tracker.a with this lambda as the continuation; on
                // resume it only checks the result and returns Unit.
                val dragState = primary as c0.d_2
                val node = aux as c0.k_2
                val tracker = spilled as c0.t2_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as c0.g2_2
                    // tracker.e is assigned from node and dragState before tracker.a is called.
                    tracker.e = c0.k_2.H0(node, dragState)
                    // Both callbacks capture node. onStart also takes the Job from secondary and
                    // the receiver scope, and onUpdate also takes tracker and dragState.
                    val onStart = c0.i(node, secondary as Job, scope, 0)
                    val onUpdate = c0.j_2(node, tracker, dragState, 0)
                    label = 1
                    if (tracker.a(onStart, onUpdate, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }

            2 -> {
                // Kind 2 suspends once in c0.c2_2.c; on resume it only checks the result.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as CoroutineScope
                    val pointerScope = spilled as g2.x_2
                    // The gesture object captures the invoke scope, both callbacks and the state
                    // from secondary, and is handed to c0.c2_2.c together with pointerScope.
                    val gesture = c0.m2_2(
                        scope,
                        (aux as SuspendLambda) as Function3<Any?, Any?, Any?, Any?>,
                        (primary as Lambda<*>) as Function1<Any?, Any?>,
                        secondary as c0.h1_2,
                        null
                    )
                    label = 1
                    if (c0.c2_2.c(pointerScope, gesture, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }

            3 -> {
                // Kind 3 suspends once in androidx.lifecycle.u0.i; on resume it only checks the
                // result.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val producer = receiver as y1_2
                    val lifecycle = spilled as androidx.lifecycle.r_2
                    val minActiveState = aux as androidx.lifecycle.q_2
                    // The block captures the CoroutineContext, the Flow and the producer from
                    // receiver; it is passed to u0.i with the lifecycle and minActiveState.
                    val block = a0.m0_2(primary as CoroutineContext, secondary as Flow<*>, producer, null, 17)
                    label = 1
                    if (androidx.lifecycle.u0.i(lifecycle, minActiveState, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }

            4 -> {
                // Kind 4 collects HomeViewModel.events. It never returns normally: if collect
                // returns, or the branch resumes at label 1, it throws b8.e_2.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = (spilled as HomeViewModel).events
                    // The collector captures both Function0 values, the y0.h3_2 value and the
                    // Context, so each collected event is handled with these captured values.
                    val collector = a0.g0_2(
                        receiver as Function0<*>,
                        aux as y0.h3_2,
                        primary as Context,
                        secondary as Function0<*>,
                        1
                    )
                    label = 1
                    if (suspendCall { events.collect(collector) } === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached only after collect has ended, right away or on resume.
                throw b8.e_2()
            }

            5 -> {
                // Kind 5 collects changes and then always passes fieldState to o0.n0_2.h, whether
                // collection ends normally or with an error.
                val fieldState = spilled as o0.q0_2
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        // The receiver value and the number 2 go to i0.l, whose result is passed
                        // to c0_2.A to give the object that is collected.
                        val changes = c0_2.A(i0.l(receiver as h1_2, 2))
                        val collector = a0.g0_2(fieldState, aux as c3.x_2, primary as s0.j0_2, secondary as c3.k_2, 2)
                        label = 1
                        if (changes.c(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Runs on every exit except an active suspension; any failure is rethrown only
                // after this call.
                o0.n0_2.h(fieldState)
                if (failure != null) {
                    throw failure
                }
                Unit
            }

            6 -> {
                // Stays Unit unless requester.a suspends; on resume at label 1 the branch also
                // returns Unit.
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val requester = spilled as l0.b_2
                    val fieldValue = receiver as c3.w_2
                    val fieldState = (aux as o0.q0_2).a
                    val layout = (primary as o0.n1_2).a
                    val offsetMapping = secondary as c3.p_2
                    // label is set before computing the area, so a resume after requester.a
                    // suspends takes the label 1 path.
                    label = 1
                    val offset = offsetMapping.b(x2.n0_2.d(fieldValue.b))
                    // An offset inside the checked string's length is used as is. An offset at or
                    // past the end but not 0 uses offset - 1; for example, length 5 and offset 5
                    // use 4. Offset 0 with an empty string takes the fallback below.
                    val area: t1.c_2 = if (offset < layout.a.a.b.length) {
                        layout.b(offset)
                    } else if (offset != 0) {
                        layout.b(offset - 1)
                    } else {
                        val size = o0.b1_2.b(fieldState.b, fieldState.g, fieldState.h)
                        // The fallback passes 0, 0, 1 and the low 32 bits of size converted to
                        // Float; the mask keeps only those bits before toInt.
                        t1.c_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    if (requester.a(area, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                // Holds COROUTINE_SUSPENDED when requester.a suspended, so the caller sees the
                // pause.
                outcome
            }

            7 -> {
                // Kind 7 walks the lines in order. For each line it appends text and looks up an
                // entry, then adds every non-null entry to the result list, so the list can be
                // shorter than the lines.
                val lines = receiver as Ref.ObjectRef<*>
                val iterator: Iterator<*>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume, the suspended findEntry result arrives in result, and the saved
                    // iterator continues with the next line.
                    iterator = spilled as Iterator<*>
                    val entry = result.getOrThrow() as Entry?
                    if (entry != null) {
                        (secondary as ArrayList<Any?>).add(entry)
                    }
                } else {
                    result.getOrThrow()
                    // First run: iteration starts from the list held in lines.
                    iterator = (lines.element as List<*>).iterator()
                }
                while (iterator.hasNext()) {
                    val line = iterator.next() as String
                    val text = aux as Ref.ObjectRef<Any?>
                    val current = text.element
                    // Two or more lines give bullet form; ["a", "b"] appends "- a\n" and then "-
                    // b\n". A single line ["a"] appends just "a" without a newline.
                    val addition = if ((lines.element as List<*>).size > 1) "- $line\n" else line
                    text.element = "$current$addition"
                    // The repository comes from the lazy delegate. Lazy yields the same value
                    // after its first access, so reading it on each pass does not create a new
                    // repository.
                    val repository = ((primary as OverviewViewModel).entryRepositoryDelegate as Lazy<*>).value
                    // The iterator is saved before the lookup so a resumed call continues the loop
                    // where it stopped.
                    spilled = iterator
                    label = 1
                    val found = suspendCall { (repository as EntryRepositoryImpl).findEntry(line) }
                    if (found === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // Same handling as the resume path for a lookup that returned without
                    // suspending.
                    val entry = found as Entry?
                    if (entry != null) {
                        (secondary as ArrayList<Any?>).add(entry)
                    }
                }
                Unit
            }

            8 -> {
                // Kind 8 never ends normally. session.c holds the autofill value while host.a runs
                // and is reset to null before any failure is rethrown.
                val session = primary as q0.c_2
                val host = spilled as n2.n0_2
                var failure: Throwable? = null
                if (label == 0) {
                    result.getOrThrow()
                    val scope = receiver as CoroutineScope
                    val view = host.a_4
                    val request = q0.l(view)
                    val autofill = q0.q_2(host.a_4, q0.b_2(secondary as q0.m_2), request)
                    // The extra coroutine is started in the invoke scope only when p0.b_2.a is
                    // true, and it runs alongside this branch.
                    if (p0.b_2.a) {
                        scope.launch(block = n2.o2(session, request, null, 19) as suspend CoroutineScope.() -> Unit)
                    }
                    // The optional callback receives autofill before session.c is set.
                    val callback = aux as Function1<Any?, Any?>?
                    callback?.invoke(autofill)
                    session.c = autofill
                    try {
                        label = 1
                        // After host.a is called the branch returns COROUTINE_SUSPENDED whatever
                        // host.a returned, and it goes on only when resumed at label 1.
                        host.a(autofill, this)
                        return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Every resume ends in an error: the delivered failure, or b8.e_2 when the
                    // result was a success. Both are caught so that session.c is cleared first.
                    try {
                        result.getOrThrow()
                        throw b8.e_2()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                session.c = null
                // failure is always set on this path, because every route that reaches it assigns
                // it in a catch.
                throw failure!!
            }

            9 -> {
                // Kind 9 prepares the top two back-stack entries, collects back events, and on
                // normal completion pops the saved entry. Coroutine cancellation is recorded in
                // cancelled rather than propagated; other exceptions propagate.
                val progress = primary as m1_2
                val inPredictiveBack = secondary as h1_2
                val navigator = spilled as s5.i
                val backStack: g3_2 = aux as h1_2
                var entry: r5.i? = null
                var cancelled = false
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // receiver held the back-event flow on the first run and holds the saved top
                    // entry after the resume.
                    entry = receiver as r5.i?
                    try {
                        result.getOrThrow()
                    } catch (e: CancellationException) {
                        cancelled = true
                    }
                } else {
                    result.getOrThrow()
                    val backEvents = receiver as Flow<Any?>
                    // With at least two entries, progress is reset to 0 and both the top entry and
                    // the one below go to navigator.g; for a stack [A, B, C] that is g(C) and then
                    // g(B).
                    if ((backStack.value as List<*>).size > 1) {
                        progress.f(0.0f)
                        entry = (backStack.value as List<*>).lastOrNull() as r5.i?
                        navigator.g(entry!!)
                        navigator.g((backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as r5.i)
                    } else {
                        // With zero or one entry nothing is prepared, but the events are still
                        // collected.
                        entry = null
                    }
                    try {
                        val collector = j6.i(backStack, inPredictiveBack, progress, 8)
                        // The top entry replaces the flow in receiver because the flow is not
                        // needed after collect has started.
                        receiver = entry
                        label = 1
                        if (suspendCall { backEvents.collect(collector) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: CancellationException) {
                        cancelled = true
                    }
                }
                // Only a normal end of collection pops the entry, and only when the stack still
                // has more than one element.
                if (!cancelled) {
                    try {
                        if ((backStack.value as List<*>).size > 1) {
                            inPredictiveBack.value = false
                            navigator.e(entry!!, false)
                        }
                    } catch (e: CancellationException) {
                        cancelled = true
                    }
                }
                // On cancellation the flag is cleared only when more than one entry remains, and
                // no entry is popped.
                if (cancelled && (backStack.value as List<*>).size > 1) {
                    inPredictiveBack.value = false
                }
                Unit
            }

            10 -> {
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    outcome = result.getOrNull()
                } else {
                    result.getOrThrow()
                    // Kind 10 returns whatever chain.c returns, which may be COROUTINE_SUSPENDED.
                    // On resume, the delivered value is returned after getOrThrow confirms it is
                    // not a failure.
                    val request = spilled as c8.i
                    // The chain starts at index 0 with the request twice, and its last argument
                    // records whether a Bitmap was captured.
                    val chain = t.j_2(
                        request,
                        (receiver as s7.g_2).g,
                        0,
                        request,
                        aux as d8.g_2,
                        primary as s7.c_2,
                        (secondary as Bitmap?) != null
                    )
                    label = 1
                    outcome = chain.c(request, this)
                }
                outcome
            }

            11 -> {
                val accumulated: Any?
                val items: MutableList<Any?>
                val iterator: Iterator<*>
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        iterator = spilled as Iterator<*>
                        items = aux as MutableList<Any?>
                        accumulated = result.getOrThrow()
                    } else {
                        accumulated = receiver
                        iterator = spilled as Iterator<*>
                        items = aux as MutableList<Any?>
                        if (result.getOrThrow() as Boolean) {
                            items.add(t4.f_2(1, null))
                            aux = items
                            spilled = iterator
                            receiver = null
                            label = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    result.getOrThrow()
                    accumulated = aux
                    val source: Iterable<*> = primary as List<*>
                    items = secondary as ArrayList<Any?>
                    iterator = source.iterator()
                }
                // An empty source list returns the accumulated value at once; for kind 11 at label
                // 0 that is the value passed to invoke.
                if (!iterator.hasNext()) {
                    return accumulated
                }
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
                aux = items
                spilled = iterator
                receiver = accumulated
                label = 1
                throw NullPointerException()
            }

            12 -> {
                // Kind 12 builds the details, loads the item only when the request asks for it,
                // then publishes a DetailState. request and viewModel are read from the captured
                // fields first and from the saved fields after a resume.
                var request = secondary as DetailRequest
                var viewModel = primary as DetailViewModel
                val detailsBox: Box
                val loadedItem: Item?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    detailsBox = aux as Box
                    viewModel = receiver as DetailViewModel
                    request = spilled as DetailRequest
                    loadedItem = result.getOrThrow() as Item?
                } else {
                    result.getOrThrow()
                    // startLoading runs before any suspension; finishLoading is called at the end
                    // only on this success path.
                    viewModel.startLoading()
                    val preferences = viewModel.preferences
                    val created = DetailsMapper.toDetails(request.ownerId, preferences.options)
                    // The details are boxed so the value can be kept in aux across the suspension
                    // in loadItem.
                    detailsBox = Box(created)
                    // Without shouldLoad the repository is not called, and loadedItem is null.
                    if (!request.shouldLoad) {
                        loadedItem = null
                    } else {
                        val repository = viewModel.itemRepository
                        val ownerId = request.ownerId
                        val item = request.item
                        val itemKind = item.kind
                        val itemId = item.id
                        // Saves request, viewModel and the box before suspending, so the resume
                        // path at label 1 can read them back.
                        spilled = request
                        receiver = viewModel
                        aux = detailsBox
                        label = 1
                        val fetched = suspendCall { (repository as ItemRepositoryImpl).loadItem(ownerId, itemKind, itemId) }
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        loadedItem = fetched as Item?
                    }
                }
                val details = detailsBox.value as Details
                val editable = request.editable
                val selectedItem = request.selectedItem
                // A selected item in the request wins, so a loaded item is used only when
                // selectedItem is null.
                val shownItem = selectedItem ?: loadedItem
                val favorite = request.favorite
                // The state is replaced first, then onItemChanged gets the request item, and
                // finishLoading runs last.
                viewModel.updateState(DetailState(details, editable, shownItem, favorite))
                viewModel.onItemChanged(request.item)
                viewModel.finishLoading()
                Unit
            }

            else -> {
                val zeroVelocity = z.r0_2.t
                val done = Unit
                val stateTransition = secondary as z.j1_2
                var velocity = z.r0_2.s
                val targetState = receiver
                val transition = primary as z.r0_2
                run finish@{
                    run animate@{
                        run seek@{
                            val mutex: tl.d_2
                            val locked: z.r0_2
                            if (label != 0) {
                                if (label != 1) {
                                    if (label != 2) {
                                        if (label != 3) {
                                            if (label != 4) {
                                                if (label != 5) {
                                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                                }
                                                // Resume after J: P(0) is applied and the branch
                                                // ends, the same as the end of the straight path.
                                                result.getOrThrow()
                                                transition.P(0.0f)
                                                return done
                                            }
                                            result.getOrThrow()
                                            return@finish
                                        }
                                        result.getOrThrow()
                                        return@animate
                                    }
                                    result.getOrThrow()
                                    return@seek
                                }
                                // Resume after mutex.c: the transition and mutex saved before the
                                // suspension are restored.
                                locked = aux as z.r0_2
                                mutex = spilled as tl.d_2
                                result.getOrThrow()
                            } else {
                                result.getOrThrow()
                                val current = transition.c.value
                                // Only a changed target resets the transition: G, then P(0), then
                                // stateTransition gets the target and 0L, then y gets the old
                                // state, and c is set to the target.
                                if (targetState != current) {
                                    z.r0_2.G(transition)
                                    transition.P(0.0f)
                                    stateTransition.p(targetState)
                                    stateTransition.n(0L)
                                    transition.y(current)
                                    transition.c.value = targetState
                                }
                                mutex = transition.k
                                // The mutex and the transition are saved before mutex.c may
                                // suspend, so the label 1 path can restore them.
                                spilled = mutex
                                aux = transition
                                label = 1
                                if (mutex.c(this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                locked = transition
                            }
                            // The finally makes sure mutex.f(null) runs even if reading e throws.
                            val initial = try {
                                locked.e
                            } finally {
                                mutex.f(null)
                            }
                            // When e already equals the target, the wait and K are skipped and the
                            // branch goes straight to the animation setup.
                            if (targetState == initial) {
                                return@animate
                            }
                            spilled = null
                            aux = null
                            label = 2
                            // When m equals Long.MIN_VALUE the wait goes through c0_2.r of this
                            // coroutine's context with transition.p; otherwise transition.L is
                            // awaited.
                            val waited = if (transition.m == Long.MIN_VALUE) {
                                c0_2.r(context).y(transition.p, this)
                            } else {
                                transition.L(this)
                            }
                            if (waited === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        label = 3
                        if (z.r0_2.K(transition, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val currentState: q1_2 = transition.d
                    val fraction: m1_2 = transition.i
                    // A d that already equals the target ends the branch at once, without y, J or
                    // P.
                    if (currentState.value == targetState) {
                        return done
                    }
                    // The animation is set up only while the fraction is below 1, and only when
                    // there is none or its b is non-null.
                    if (fraction.e() < 1.0f) {
                        var animation = transition.o
                        if (animation == null || animation.b != null) {
                            val spec: z.r1_2? = animation?.b
                            // A non-null b gives the velocity from spec.s. Otherwise a nonzero a
                            // gives 1 / seconds; for example, a duration of 500000000 divided by
                            // 1E9 is 0.5, which gives velocity 2.0.
                            if (spec != null) {
                                val running = animation!!
                                velocity = spec.s(running.a, running.e, zeroVelocity, running.f ?: velocity) as z.k_2
                            } else if (animation != null && animation.a != 0L) {
                                val duration = animation.g
                                val seconds = (if (duration == Long.MIN_VALUE) transition.g else duration) / 1E9f
                                // Zero or negative seconds leave the velocity unchanged instead of
                                // dividing by them.
                                if (!(seconds <= 0.0f)) {
                                    velocity = z.k_2(1.0f / seconds)
                                }
                            }
                            if (animation == null) {
                                animation = z.j0_2()
                            }
                            val start = animation.e
                            animation.b = null
                            animation.c = false
                            animation.d = fraction.e()
                            start.e(0, fraction.e())
                            val totalDuration = transition.g
                            animation.g = totalDuration
                            animation.a = 0L
                            animation.f = velocity
                            // h is the rest of the total duration; for example, a fraction of 0.25
                            // and g = 400 give round(0.75 * 400) = 300.
                            animation.h = ((1.0 - fraction.e()) * totalDuration).roundToLong()
                            transition.o = animation
                        }
                    }
                    spilled = null
                    aux = null
                    label = 4
                    if (z.r0_2.I(transition, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached once the animation step completes or is skipped: y gets the target, then
                // J runs, and P(0) follows.
                transition.y(targetState)
                label = 5
                if (z.r0_2.J(transition, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                transition.P(0.0f)
                done
            }
        }
    }
}
