/*
 * The client's purchases listener maps each response code to a result and queues it in updates.
 * forwardUpdates later copies that queue, in order, into a caller's channel. connect wraps
 * startConnection in a flow that yields one value and then ends. Outcomes that arrive before
 * anyone forwards them are kept rather than lost.
 */
package services

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import failures.BillingResultWrapper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import storage.ErrorResult
import storage.MatchesResult
import storage.SuccessResult
import zbr.pedro.panotournament.utils.ErrorCode

/**
 * The billing-client holder, one for the app (Koin's "AppSingleton"): holds the BillingClient,
 * connects it, and passes the outcome of a billing flow (SuccessResult with the purchases, or
 * ErrorResult) on to BillingManager.
 */
class UserService(context: Context) {
    /**
     * With unlimited capacity, trySend from the listener never fails for lack of space, and
     * outcomes wait here until forwardUpdates takes them. Each outcome goes to one receiver only,
     * so two forwarders would split the outcomes between them.
     */
    private val updates = Channel<Any?>(Channel.UNLIMITED)

    @JvmField
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { billingResult, purchases ->
            updates.trySend(when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> SuccessResult(purchases)
                BillingClient.BillingResponseCode.USER_CANCELED -> ErrorResult(ErrorCode.ERROR_CODE_BILLING_USER_CANCELED, BillingResultWrapper(billingResult), 2)
                else -> ErrorResult(ErrorCode.ERROR_CODE_BILLING_PURCHASE, BillingResultWrapper(billingResult), 2)
            })
        }
        .enablePendingPurchases()
        .build()

    /**
     * Connects the client: one SuccessResult once it is set up, an ErrorResult otherwise.
     */
    fun connect(): Flow<MatchesResult> = callbackFlow {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    trySend(SuccessResult(null))
                } else {
                    trySend(ErrorResult(ErrorCode.ERROR_CODE_BILLING_INIT_CONNECTION, BillingResultWrapper(billingResult), 2))
                }
                // Closing after the one result ends the flow, so a collector sees exactly one
                // value and then completion.
                close()
            }

            override fun onBillingServiceDisconnected() {
                // A disconnect closes the flow with no value; nothing here reconnects the client.
                close()
            }
        })
        // Keeps the producer open until one of the callbacks closes it or the collector cancels.
        awaitClose {}
    }

    /**
     * Passes each billing-flow outcome on to [channel].
     */
    suspend fun forwardUpdates(channel: SendChannel<Any?>) {
        // Nothing closes updates, so the loop never ends by itself: it returns only when the
        // calling coroutine is cancelled. send suspends while the target channel is full.
        for (update in updates) {
            channel.send(update)
        }
    }
}
