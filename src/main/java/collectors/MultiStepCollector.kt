/*
 * Packs many unrelated flow-collection behaviours into one FlowCollector. Each constructor stores
 * a branch number and up to three captured values, and emit casts those values back to the types
 * that branch expects. Some branches wrap a downstream collector and forward transformed values,
 * such as drop-while, running reduce and fold, and paging mapping. Others react to UI or billing
 * values by showing snackbar text, handing ad display or clear work to z_2.w, or updating view
 * models and state holders. The fields are untyped, so the constructor and branch number must
 * match what emit casts to, or the first emitted value raises a ClassCastException.
 */
package collectors

import adscreens.AdScreen
import ads.ShowNativeAd
import android.content.Context
import android.widget.FrameLayout
import androidx.work.impl.WorkDatabase_Impl
import app.lambdas.d2_2
import app.lambdas.h1_2
import app.lambdas.h2_2
import app.lambdas.m1_2
import app.lambdas.y1_2
import billing.BillingConnected
import billing.BillingConnectionState
import billing.BillingError
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.nativead.NativeAd
import common.AdCallback
import common.ErrorCode
import errors.ErrorMessages
import events.ErrorEvent
import f7.b0_2
import jh.g0_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import lists.ListItemFactory
import ll.x_2
import ll.z_2
import n2.o2
import nativeads.ClearAdContainer
import nativeads.NativeAdHolder
import app.async.r0_2
import ol.c0_2
import playeredit.EditLoadingEvent
import playeredit.EditPlayerEvent
import playeredit.EditPlayerViewModel
import playeredit.PlayerUpdatedEvent
import players.AddPlayerEvent
import players.AddPlayerViewModel
import storage.ErrorResult
import players.FailureResult
import players.LoadingEvent
import players.LoadingResult
import players.PlayerResult
import storage.SuccessResult
import app.competition2.BillingManager
import w5.a1_2
import w5.z0_2
import y0.h3_2
import z.j1_2
import zbr.pedro.panotournament.AccueilAct
import zbr.pedro.panotournament.R

/**
 * Flow collector whose behaviour on each emitted value is selected by [branch].
 */
class MultiStepCollector : FlowCollector<Any?> {
    /**
     * Set once by a constructor and never changed, so one instance keeps a single behaviour for
     * its whole life; any number outside 0 to 14 falls to the final else case of emit.
     */
    val branch: Int
    /**
     * first, second and third hold the captured inputs as Any?; their meaning differs per branch,
     * so each is cast at the point of use.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(matched: Ref.BooleanRef, collector: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) : super() {
        branch = 5
        first = matched
        second = collector
        third = predicate
    }

    /**
     * Builds the fold case (branch 10): the ref in first holds the running value across emissions,
     * and second receives each new result.
     */
    constructor(accumulator: Ref.ObjectRef<Any?>, operation: c0_2, collector: FlowCollector<Any?>) : super() {
        branch = 10
        first = accumulator
        third = operation
        second = collector
    }

    /**
     * Builds the reduce case (branch 9): the ref must start as the w5.m_2.a marker for the first
     * value to be taken as the initial accumulator.
     */
    constructor(
        accumulator: Ref.ObjectRef<Any?>,
        operation: suspend (Any?, Any?) -> Any?,
        collector: FlowCollector<Any?>
    ) : super() {
        branch = 9
        first = accumulator
        third = operation
        second = collector
    }

    /**
     * Parameter order is second, first, third, unlike the field order. For branch 2, for example,
     * the h3_2 goes first, the Context second and the AddPlayerViewModel third.
     */
    constructor(secondValue: Any?, firstValue: Any?, thirdValue: Any?, branch: Int) : super() {
        this.branch = branch
        second = secondValue
        first = firstValue
        third = thirdValue
    }

    /**
     * first and third are computed once here from the context and collector, so every emission in
     * branch 6 reuses the same two values.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) : super() {
        branch = 6
        second = context
        first = ql.a_2.l(context)
        third = o2(16, collector, null)
    }

    /**
     * Suspends only where a branch emits downstream or calls a suspending predicate or operation;
     * the other branches return without suspending.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                // Re-runs the query each time the observed tables change
                val collector = second as FlowCollector<Any?>
                // The emitted value itself is ignored; an emission only triggers a fresh result
                // built from first and third.
                val result = b0_2.E(first as WorkDatabase_Impl, third as d2_2, true, false)
                collector.emit(result)
            }
            1 -> {
                // A non-null ad goes with container, holder and callback into ShowNativeAd; null
                // wraps only the container in ClearAdContainer, and both are passed to z_2.w the
                // same way.
                val nativeAd = value as NativeAd?
                if (nativeAd != null) {
                    val container = second as FrameLayout
                    val holder = first as NativeAdHolder
                    val callback = third as AdCallback
                    z_2.w(
                        z_2.b(ql.n_2.a),
                        null,
                        null,
                        ShowNativeAd(nativeAd, container, holder, callback, null, 2),
                        3
                    )
                } else z_2.w(
                    z_2.b(ql.n_2.a),
                    null,
                    null,
                    ClearAdContainer(second as FrameLayout, null, 0),
                    3
                )
            }
            2 -> {
                val snackbar = second as h3_2
                val context = first as Context
                val viewModel = third as AddPlayerViewModel
                val result = value as PlayerResult
                // Only the four PlayerResult subtypes tested here have an effect; any other result
                // is ignored. Errors show the formatted error code with the signaler_bug text.
                if (result is ErrorResult) h3_2.b(
                    snackbar,
                    ErrorMessages.format(result.errorCode, context.getString(R.string.signaler_bug)),
                    1
                )
                else if (result is FailureResult) h3_2.b(
                    snackbar,
                    context.getString(R.string.toast_fail_update_player),
                    1
                )
                else if (result is SuccessResult) {
                    // The view model is told about the success before the confirmation snackbar is
                    // shown.
                    viewModel.onEvent(AddPlayerEvent.succeeded)
                    h3_2.b(snackbar, context.getString(R.string.add_player_succes), 1)
                } else if (result is LoadingResult) viewModel.onEvent(LoadingEvent(true))
            }
            3 -> {
                val snackbar = second as h3_2
                val context = first as Context
                val viewModel = third as EditPlayerViewModel
                val result = value as PlayerResult
                // Same handling as branch 2 but for editing: success passes the returned data in
                // PlayerUpdatedEvent, then sends done, then shows the update confirmation.
                if (result is ErrorResult) h3_2.b(
                    snackbar,
                    ErrorMessages.format(result.errorCode, context.getString(R.string.signaler_bug)),
                    1
                )
                else if (result is FailureResult) h3_2.b(
                    snackbar,
                    context.getString(R.string.toast_fail_update_player),
                    1
                )
                else if (result is SuccessResult) {
                    viewModel.onEvent(PlayerUpdatedEvent(result.data, true))
                    viewModel.onEvent(EditPlayerEvent.done)
                    h3_2.b(snackbar, context.getString(R.string.toast_update_player_succes), 1)
                } else if (result is LoadingResult) viewModel.onEvent(EditLoadingEvent(true))
            }
            4 -> {
                // Same as branch 1 except that an AdScreen replaces the holder and the trailing
                // integers passed to ShowNativeAd and ClearAdContainer differ (4 and 2 instead of
                // 2 and 0).
                val nativeAd = value as NativeAd?
                if (nativeAd != null) {
                    val container = second as FrameLayout
                    val screen = first as AdScreen
                    val callback = third as AdCallback
                    z_2.w(
                        z_2.b(ql.n_2.a),
                        null,
                        null,
                        ShowNativeAd(nativeAd, container, screen, callback, null, 4),
                        3
                    )
                } else z_2.w(
                    z_2.b(ql.n_2.a),
                    null,
                    null,
                    ClearAdContainer(second as FrameLayout, null, 2),
                    3
                )
            }
            5 -> {
                // Drops values while the predicate holds, then forwards everything
                val collector = second as FlowCollector<Any?>
                val matched = first as Ref.BooleanRef
                if (matched.element) {
                    collector.emit(value)
                    return
                }
                // Example: with predicate x < 3 on 1, 2, 5, 1, the values 1 and 2 are dropped and
                // 5 is forwarded. The final 1 is forwarded too, because matched is already true.
                if ((third as suspend (Any?) -> Boolean)(value)) return
                matched.element = true
                collector.emit(value)
            }
            6 -> {
                // Every value goes to pl.c_2.a together with the context and the two values
                // prepared by the constructor.
                pl.c_2.a(second as CoroutineContext, value, first, third as o2)
            }
            7 -> {
                val event = value as ErrorEvent?
                if (event != null) {
                    val context = second as Context
                    val errorCode: ErrorCode = event.errorCode
                    val cause = event.cause
                    // Ordinal 26 shows nothing, ordinal 32 asks to check the connection
                    val text: String? = when (errorCode.ordinal) {
                        26 -> null
                        32 -> ErrorMessages.format(
                            errorCode,
                            context.getString(R.string.check_internet_connexion_and_reboot) + "\n" + context.getResources()
                                .getString(R.string.contact_if_problem)
                        )
                        else -> ErrorMessages.format(
                            errorCode,
                            "${
                                context.getResources().getString(R.string.default_error)
                            } - ${cause?.message ?: ""}\n${
                                context.getResources().getString(R.string.contact_if_problem)
                            }"
                        )
                    }
                    // Nothing is shown for ordinal 26 or for a null event.
                    if (text != null) z_2.w(first as x_2, null, null, o2(third as h3_2, text, null, 23), 3)
                }
            }
            8 -> {
                val backEvent = value as e.b_2
                // Acts only when the list held in second has more than one entry; with zero or one
                // entry the back event is ignored.
                if (((second as h1_2).getValue() as List<*>).size > 1) {
                    (first as h1_2).setValue(true)
                    (third as m1_2).f(backEvent.c)
                }
            }
            9 -> {
                // Running reduce: the first value becomes the initial accumulator
                val accumulator = first as Ref.ObjectRef<Any?>
                val current = accumulator.element
                var next = value
                // Example: reducing with addition on 1, 2, 3 emits 1, 3, 6. The first value
                // replaces the marker without calling the operation.
                if (current !== w5.m_2.a) {
                    next = (third as suspend (Any?, Any?) -> Any?)(current, value)
                }
                accumulator.element = next
                (second as FlowCollector<Any?>).emit(accumulator.element)
            }
            10 -> {
                val accumulator = first as Ref.ObjectRef<Any?>
                val operation = third as c0_2
                // Unlike branch 9, the operation is applied to every value, starting from whatever
                // the ref held at construction.
                accumulator.element = operation.f(accumulator.element, value)
                (second as FlowCollector<Any?>).emit(accumulator.element)
            }
            11 -> {
                val scope = first as nl.t_2
                val state = value as BillingConnectionState
                // Any state other than BillingConnected is treated as a connection failure. The
                // scope gets a BillingError with ERROR_CODE_BILLING_INIT_CONNECTION through h, and
                // then m0(null).
                if (state is BillingConnected) {
                    BillingManager.processPurchase(second as BillingManager, scope, third as Purchase)
                } else {
                    val error = BillingError(ErrorCode.ERROR_CODE_BILLING_INIT_CONNECTION, null, 6)
                    val producer = scope as nl.s_2
                    producer.h(error)
                    producer.m0(null)
                }
            }
            12 -> {
                val scope = first as nl.t_2
                val state = value as BillingConnectionState
                // Same connection check as branch 11, but a connected state calls startPurchase
                // with the AccueilAct instead of processing a stored Purchase.
                if (state is BillingConnected) {
                    BillingManager.startPurchase(second as BillingManager, scope, third as AccueilAct)
                } else {
                    val error = BillingError(ErrorCode.ERROR_CODE_BILLING_INIT_CONNECTION, null, 6)
                    val producer = scope as nl.s_2
                    producer.h(error)
                    producer.m0(null)
                }
            }
            13 -> {
                val collector = second as FlowCollector<Any?>
                val pagingData = value as a1_2
                // Each page's data is mapped with a transform built from the ListItemFactory and
                // the string in third, then passed through g0_2 again with h2_2. It is then
                // rewrapped with the original b and c and with z0_2.b.
                val transform = r0_2(first as ListItemFactory, third as String, null, 5)
                val mapped = g0_2(pagingData.a, transform, 3)
                collector.emit(
                    a1_2(
                        g0_2(mapped, h2_2(2, null, 6), 4),
                        pagingData.b,
                        pagingData.c,
                        z0_2.b
                    )
                )
            }
            14 -> {
                // When value is false the holder is set to false without calling the function.
                // When it is true, the function stored in third is called with field.a.o() and
                // field.d's value, and its Boolean result is stored.
                val enabled = value as Boolean
                val field = first as j1_2
                (second as y1_2).setValue(
                    if (enabled) ((third as h1_2).getValue() as (Any?, Any?) -> Any?)(
                        field.a.o(),
                        field.d.getValue()
                    ) as Boolean else false
                )
            }
            else -> {
                // Tracks the interactions still in progress and reacts to the latest one
                val interaction = value as e0.j_2
                // The list in second persists across emissions. h_2, d_2 and m_2 add the
                // interaction itself, while i, e_2, n_2 and l remove the interaction held in their
                // a field.
                val interactions = second as ArrayList<Any?>
                when (interaction) {
                    is e0.h_2 -> interactions.add(interaction)
                    is e0.i -> interactions.remove(interaction.a)
                    is e0.d_2 -> interactions.add(interaction)
                    is e0.e_2 -> interactions.remove(interaction.a)
                    is e0.m_2 -> interactions.add(interaction)
                    is e0.n_2 -> interactions.remove(interaction.a)
                    is e0.l -> interactions.remove(interaction.a)
                }
                // Types not matched above leave the list unchanged. The result of mk.l.o0 on the
                // list is passed with third into t4.d_2 and then to z_2.w on the scope in first.
                val latest = mk.l.o0(interactions) as e0.j_2?
                z_2.w(
                    first as x_2,
                    null,
                    null,
                    t4.d_2(
                        third as y0.n0_2,
                        latest,
                        null,
                        16
                    ),
                    3
                )
            }
        }
    }
}
