/*
 * Routes each emitted value to one receiver, chosen by the state number fixed at construction.
 * collector holds that receiver and each branch casts it to the type its state expects. emit is
 * the only entry point: depending on state it updates a held reference or state holder, sends to a
 * channel, emits into another flow, drives a dialog or view, or invokes a callback. States 0, 13
 * and 15 hand off to private helpers. A value or collector of the wrong type for the state fails
 * with a cast exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.dispatch2

import android.os.Build
import android.util.Log
import android.view.View
import app.ads.AdResult
import app.billing.BillingRepository
import app.champions.ChampStepState
import app.swiss.state.LoadingState
import app.swiss.state.UiState
import app.channels.EventBroadcast
import app.collections.ForwardedItem
import app.competition.CompetitionUiState
import app.competition.ScreenDialog
import app.dialog.InterstitialYesNoDialogFragment
import app.dialog.WinnerDialogFragment
import app.events.AccueilEvent
import app.events.AddEvent
import app.events.CancelEvent
import app.swiss.state.CompetitionEvent
import app.events.RemoveEvent
import app.events.ValidateEvent
import app.inappmessage.InAppMessageHandler
import app.inappmessage.MessageShown
import app.input.ViewHost
import app.lifecycle.FlowForwarder
import app.logging.ColumnLookup
import app.paging.PagingHolder
import app.result.DataResult
import storage.ErrorResult
import storage.SuccessResult
import app.series.LoadingSeries
import app.session.HeldValue
import app.session.ReferenceHolder
import app.sorting.ScoreMapperComparator
import app.competition3.Notifier
import app.ads2.BaseViewModel
import app.store.TerminalState
import app.widget.ButtonHost
import coroutine.ChannelSender
import app.work.WorkState
import app.work.WorkUpdate
import app.workui.WorkStateHolder
import com.android.billingclient.api.Purchase
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.AbortFlowException
import zbr.pedro.panotournament.presentation.ChampionsLeagueManager

/**
 * state selects the branch in emit. Numbers not matched below, such as 19 or negative ones, fall
 * into the CompetitionEvent branch.
 */
class EventCollector(
    val state: Int,
    val collector: Any
) : FlowCollector<Any?> {
    /**
     * Fixes state 14, so every emitted value is sent to the channel and emit suspends while the
     * channel cannot take it.
     */
    constructor(channel: SendChannel<Any?>) : this(14, channel)

    override suspend fun emit(value: Any?) {
        when (state) {
            0 -> acknowledgePurchases(value as DataResult)
            1 -> (collector as ReferenceHolder).current.set(value as HeldValue)
            13 -> forwardItem(value as ForwardedItem)
            14 -> (collector as SendChannel<Any?>).send(value)

            2 -> {
                // A response code of 0 is ignored and 1 shows the message. Any other code is only
                // logged, and an ErrorResult is logged with its error code.
                when (val result = value as DataResult) {
                    is SuccessResult -> {
                        when (result.data as Int?) {
                            0 -> { /* no op */ }

                            1 -> (collector as InAppMessageHandler).handle(MessageShown)

                            else -> Log.w("h", "Unknown in-app message response code: ${result.data}")
                        }
                    }

                    is ErrorResult -> {
                        ColumnLookup.logError("h", result.errorCode, "In-app messages failed: ${result.message}")
                    }
                }
            }

            3 -> {
                val uiState = value as UiState
                val manager = collector as ChampionsLeagueManager

                when (uiState) {
                    // ChampStepState is matched by equality. Other UiState values are ignored.
                    ChampStepState -> {
                        manager.onUpdate()
                        manager.updateFabVisibility()
                    }

                    is LoadingState -> {
                        // Any loading value other than START, including STOP, hides the loading
                        // indicator.
                        if (uiState.loading == LoadingSeries.START) {
                            manager.showLoading()
                        } else {
                            manager.hideLoading()
                        }
                    }

                    else -> {}
                }
            }

            4 -> {
                // The contents of the set are ignored; any emission triggers invalidation.
                value as Set<*>
                val pagingSource = (collector as PagingHolder).source
                // If the source is already invalid, this throws CancellationException and ends the
                // collection instead of invalidating again.
                if (pagingSource.status.invalid) {
                    throw CancellationException("PagingSource is invalid")
                }
                pagingSource.invalidate()
            }

            5 -> {
                val result = value as DataResult
                // Failed results and null data leave the stored state unchanged.
                if (result is SuccessResult && result.data != null) {
                    val stateHolder = collector as ScreenDialog
                    val oldState = stateHolder.store.state.value as CompetitionUiState?
                    val sorted = (result.data as Iterable<Any?>).sortedWith(ScoreMapperComparator())
                    val loading = LoadingSeries.STOP
                    stateHolder.emit(oldState!!.copy(data = sorted, loading = loading))
                }
            }

            // Any Number is accepted, for example the Int 1 becomes 1.0f.
            6 -> (collector as ButtonHost).view.setProgress((value as Number).toFloat())

            7 -> {
                val adResult = value as AdResult?
                val fragment = collector as InterstitialYesNoDialogFragment
                // A null result clears the fragment's ad. A non-null one is stored and gets the
                // fragment's listener attached.
                if (adResult != null) {
                    fragment.interstitialAd = adResult
                    adResult.setListener(fragment.adListener)
                } else
                    fragment.interstitialAd = null
            }

            8 -> {
                val adResult = value as AdResult?
                val fragment = collector as WinnerDialogFragment
                if (adResult != null) {
                    fragment.interstitialAd = adResult
                    adResult.setListener(fragment.adListener)
                } else
                    fragment.interstitialAd = null
            }

            9 -> {
                // Keeps the first value and stops the upstream collection
                (collector as Ref.ObjectRef<Any?>).element = value
                // The exception is tied to this collector as its owner.
                throw AbortFlowException(this)
            }

            10 -> {
                value as Unit
                val viewHost = collector as ViewHost
                // Below API 34 the event is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    viewHost.inputMethodManager().startStylusHandwriting(viewHost.view as View)
                }
            }

            // The callback's return value is discarded.
            11 -> (collector as (Any?) -> Any?).invoke(value)

            12 -> {
                value as Unit
                val baseViewModel = collector as BaseViewModel
                // An update is suspended only while the lazy data is not yet in a TerminalState.
                if (baseViewModel.dataLazy.value() !is TerminalState) {
                    baseViewModel.suspendUpdate(true)
                }
            }

            15 -> collectSafely(value as WorkUpdate)

            16 -> (collector as EventBroadcast).offer(value as Unit)

            17 -> (collector as WorkStateHolder).state.setValue(value as WorkState)

            18 -> {
                (collector as BillingRepository).results.emit(value as DataResult)
            }

            else -> {
                val event = value as CompetitionEvent
                val notifier = collector as Notifier
                // For example, with value() at 3, an AddEvent passes 4 and a ValidateEvent passes
                // 2. Other event types leave the notifier untouched.
                if (event is AddEvent || event is RemoveEvent) {
                    notifier.increment(notifier.value() + 1)
                } else if (event is CancelEvent || event is ValidateEvent || event is AccueilEvent) {
                    notifier.increment(notifier.value() - 1)
                }
            }
        }
    }

    /**
     * Non-success results return without notifying the listener. For a non-null list, each
     * unacknowledged purchase is acknowledged by collecting a one-off flow, so acknowledgements
     * run one at a time in list order. The listener is called only after all of them finish.
     */
    private suspend fun acknowledgePurchases(result: DataResult) {
        val billingManager = collector as BillingManager
        if (result !is SuccessResult) {
            return
        }
        val purchases = result.data as List<*>?
        if (purchases == null) {
            billingManager.purchasesListener.onPurchasesUpdated(result.data as List<*>?)
            return
        }
        for (purchase in purchases) {
            purchase as Purchase
            if (!purchase.isAcknowledged) {
                val repository = billingManager.repository
                flow<Unit> { repository.acknowledge(purchase) }.collect()
            }
        }
        billingManager.purchasesListener.onPurchasesUpdated(result.data as List<*>?)
    }

    /**
     * The item is emitted to updates first, so the sink receives it only after that emit returns.
     */
    private suspend fun forwardItem(item: ForwardedItem) {
        val forwarder = collector as FlowForwarder
        forwarder.updates.emit(item)
        forwarder.sink.forward(item)
    }

    /**
     * Only ClosedSendChannelException is caught. Any other failure from send propagates to the
     * upstream flow.
     */
    private suspend fun collectSafely(update: WorkUpdate) {
        try {
            val sender = (this.collector as ChannelSender)
            sender.channel.send(update)
        } catch (_: ClosedSendChannelException) {
            // The channel is closed; the update is dropped
        }
    }
}
