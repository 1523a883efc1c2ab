/*
 * A single suspend lambda class carries many small coroutine bodies, and the integer e picks which
 * one runs. The constructors store the mode and one or two captured values. create builds a fresh
 * instance for each run. For most modes it puts the receiver value into f, while modes 4, 6, 7, 8
 * and 12 keep the f captured at construction. invokeSuspend then casts f and g to the types that
 * mode expects and runs its body without suspending. A mode given f or g of the wrong type fails
 * with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import app.coroutine.h0_2
import app.coroutine.m0_2
import androidx.datastore.preferences.core.MutablePreferences
import androidx.room.coroutines.RawConnectionAccessor
import app.flow.MatchesHistoryViewModel
import app.flow.UpdatePlayerMatches
import app.model.PlayerMatches
import app.player.PlayerManagerViewModel
import app.player.UpdateScrollPosition
import app.playerdetails.LoadPlayerData
import app.playerdetails.LoadPlayerStats
import app.playerdetails.PlayerDetailsViewModel
import app.selection.LoadById
import app.selection.SelectId
import app.selection.SelectionViewModel
import app.settings.PreferenceKeys
import app.swiss.SwissMapper
import app.swiss.state.LoadDataAction
import app.swiss.state.LoadLocalDataAction
import app.swiss.state.SwissViewModel
import app.lambdas.n1_2
import app.lazy.w_2
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import n2.o2
import q0.g_2
import r5.y_2
import app.coroutines.c_2
import app.coroutines.j0_2

class s_2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Mode selector: 0 to 12 have their own branches in every when, and create turns any other
     * value into 13, which runs the else branch.
     */
    @JvmField
    val e: Int

    /**
     * Captured value whose type depends on the mode, for example a lifecycle scope, a preference
     * string, a view model or a function.
     */
    @JvmField
    val g: Any?

    @JvmField
    var f: Any? = null

    /**
     * Used for modes whose f is filled in later by create from the receiver.
     */
    constructor(e: Int, g: Any?, completion: Continuation<Any?>?) : super(2, completion) {
        this.e = e
        this.g = g
    }

    /**
     * Stores a one-argument function as g; modes 9 and 10 call it with a raw connection.
     */
    constructor(e: Int, completion: Continuation<Any?>?, block: Function1<Any?, Any?>) : super(2, completion) {
        this.e = e
        this.g = block
    }

    /**
     * Captures both f and g up front, so create can rebuild the instance without the receiver.
     */
    constructor(f: Any?, g: Any?, completion: Continuation<Any?>?, e: Int) : super(2, completion) {
        this.e = e
        this.f = f
        this.g = g
    }

    /**
     * Always mode 2; the block must be a SuspendLambda or the cast throws ClassCastException.
     */
    constructor(block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        this.e = 2
        this.g = block as SuspendLambda
    }

    /**
     * Entry point as a Function2: p1 is the receiver, and p2 must be the Continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as s_2
        return when (e) {
            1 -> {
                lambda.invokeSuspend(Result.success(Unit))
                throw NullPointerException()
            }
            // For these modes the body's result is dropped and Unit is returned.
            0, 3, 4, 6, 7, 8, 12 -> {
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda = when (e) {
            // The receiver becomes f, for example the CoroutineScope in modes 0, 5 and 11.
            0, 1, 3, 5, 11 -> s_2(e, g, continuation).also { it.f = value }
            2 -> s_2(g as Function2<Any?, Any?, Any?>, continuation).also { it.f = value }
            // The receiver value is ignored here; the new instance reuses the captured f and g.
            4, 6, 7, 8, 12 -> s_2(f, g, continuation, e)
            9, 10 -> s_2(e, continuation, g as Function1<Any?, Any?>).also { it.f = value }
            else -> s_2(13, g, continuation).also { it.f = value }
        }
        return lambda as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before any mode runs.
        result.getOrThrow()
        return when (e) {
            0 -> {
                val scope = f as CoroutineScope
                val lifecycleScope = g as LifecycleCoroutineScopeImpl
                val lifecycle = lifecycleScope.lifecycle
                // Lifecycle states are ordered DESTROYED < INITIALIZED < …, so the observer is
                // added in any state except DESTROYED; otherwise the scope's context is cancelled.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(lifecycleScope)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                Unit
            }
            1 -> throw NullPointerException()
            2 -> {
                // The scope's context must contain an interceptor, or the !! throws
                // NullPointerException.
                val interceptor = (f as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val deferred = CompletableDeferred<Any?>()
                GlobalScope.launch(
                    interceptor,
                    CoroutineStart.UNDISPATCHED,
                    m0_2(deferred, g as Function2<Any?, Any?, Any?>, null) as suspend CoroutineScope.() -> Unit
                )
                // Block until the result is available; an interrupt only restarts the wait.
                while (!deferred.isCompleted) {
                    try {
                        // When runBlocking finishes without interruption, its value is returned
                        // directly. An InterruptedException only loops back while the deferred is
                        // still incomplete.
                        return runBlocking(interceptor, h0_2(9, deferred, null) as suspend CoroutineScope.() -> Any?)
                    } catch (interrupted: InterruptedException) {
                        continue
                    }
                }
                // Reached only when the deferred completed before any runBlocking call returned.
                deferred.getCompleted()
            }
            3 -> {
                val preferences = f as MutablePreferences
                // g must be a String; it is written under the SAVED_VALUE key of the preferences
                // being edited.
                preferences[PreferenceKeys.SAVED_VALUE] = g as String
                Unit
            }
            4 -> {
                val state = f as w_2
                val position = state.d
                // The scroll position is sent only while state.h.a() returns false.
                if (!state.h.a()) {
                    (g as PlayerManagerViewModel).onAction(
                        UpdateScrollPosition((position.b as n1_2).e(), (position.c as n1_2).e())
                    )
                }
                Unit
            }
            5 -> {
                val context = (f as CoroutineScope).coroutineContext
                val block = g as v0
                try {
                    // Lets cancellation of the job interrupt the blocking call.
                    val threadState = ThreadState(context.job)
                    threadState.setup()
                    try {
                        block.a()
                    } finally {
                        // Done in finally so the interrupt setup is cleared even when the block
                        // throws.
                        threadState.clearInterrupt()
                    }
                } catch (interrupted: InterruptedException) {
                    // The interrupt becomes a cancellation, with the original exception kept as
                    // its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(interrupted)
                }
            }
            6 -> {
                val viewModel = f as PlayerDetailsViewModel
                val id = g as String
                // Player data is requested before stats, both with the same id.
                viewModel.onAction(LoadPlayerData(id, false))
                viewModel.onAction(LoadPlayerStats(id))
                Unit
            }
            7 -> {
                val viewModel = f as SelectionViewModel
                val id = g as String
                // The id is selected before it is loaded.
                viewModel.onAction(SelectId(id))
                viewModel.onAction(LoadById(id))
                Unit
            }
            8 -> {
                val holder = f as y_2
                val entry = holder.b.f()
                if (entry != null) {
                    // Each lookup may be null; if the entry, the handle or the stored matches is
                    // missing, nothing happens.
                    val handle = entry.i.value as SavedStateHandle?
                    if (handle != null) {
                        val matches = handle.get<PlayerMatches>("player.manager.selected.player.matches.key")
                        if (matches != null) {
                            (g as MatchesHistoryViewModel).onAction(UpdatePlayerMatches(matches))
                            // The entry is read again after dispatch, and the key is removed so
                            // the stored matches are handled only once.
                            val currentEntry = holder.b.f()
                            if (currentEntry != null) {
                                val currentHandle = currentEntry.i.value as SavedStateHandle?
                                currentHandle?.remove<PlayerMatches>("player.manager.selected.player.matches.key")
                            }
                        }
                    }
                }
                Unit
            }
            9 -> {
                // Modes 9 and 10 run the same body; the function's return value is the result.
                val connection = (f as RawConnectionAccessor).rawConnection
                (g as Function1<Any?, Any?>).invoke(connection)
            }
            10 -> {
                val connection = (f as RawConnectionAccessor).rawConnection
                (g as Function1<Any?, Any?>).invoke(connection)
            }
            11 -> {
                val scope = f as CoroutineScope
                val holder = g as g_2
                val current = holder.b as AtomicReference<Any?>
                // The previous job is taken out, leaving null, and handed to the new coroutine.
                val previous = current.getAndSet(null) as Job?
                val job = scope.launch(block = o2(previous, holder, null, 20) as suspend CoroutineScope.() -> Unit)
                var stored = true
                // Publish the new job unless another one was stored in the meantime.
                while (!current.compareAndSet(null, job)) {
                    // Returns false if another job was stored first; it retries only while the
                    // reference is still null.
                    if (current.get() != null) {
                        stored = false
                        break
                    }
                }
                stored
            }
            12 -> {
                val viewModel = f as SwissViewModel
                val config = viewModel.config
                // Builds the tournament from the action's tournament id and the current config
                // data, then dispatches it as local data.
                val tournament = SwissMapper.toTournament((g as LoadDataAction).idTournoi, config.data)
                viewModel.handleAction(LoadLocalDataAction(tournament))
                Unit
            }
            else -> {
                // Returns true only when f is a c_2 whose a is not greater than g's a. For
                // example, a of 3 against 5 gives true, and 6 against 5 gives false.
                val state = f as j0_2
                state is c_2 && state.a <= (g as j0_2).a
            }
        }
    }
}
