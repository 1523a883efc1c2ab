/*
 * Turns callback-based billing calls into coroutine flows. observePurchases streams whatever
 * BillingManager sends for an activity. checkAcknowledgeAndUpdate queries subscriptions,
 * acknowledges pending purchases one at a time, then passes the list to PurchaseStatusUpdater.
 */
package app.dispatch2

import ads.PurchaseStatusUpdater
import app.competition2.BillingManager
import app.competition2.checkSubscriptions
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import storage.SuccessResult
import zbr.pedro.panotournament.AccueilAct
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The home purchases use case: the in-app billing messages, then "check, acknowledge and update
 * no ads status" from the owned subscriptions.
 */
class ImageLoader(val billingManager: BillingManager, val purchaseStatusUpdater: PurchaseStatusUpdater) {

    /**
     * The in-app billing messages shown over [activity]; the flow ends with their outcome.
     */
    fun observePurchases(activity: AccueilAct): Flow<Any?> = callbackFlow {
        // The producer scope and the raw continuation go to BillingManager, which sends into the
        // flow; awaitClose keeps the flow open until the collector cancels or the channel is
        // closed.
        suspendCoroutineUninterceptedOrReturn<Any?> { BillingManager.observePurchases(billingManager, this, activity, it) }
        awaitClose {}
    }

    /**
     * Each owned purchase not yet acknowledged is acknowledged in turn, then the no-ads status is
     * written from the list. A failed query changes nothing.
     */
    suspend fun checkAcknowledgeAndUpdate() {
        callbackFlow<Any?> { checkSubscriptions(billingManager, this) }.collect { result ->
            if (result !is SuccessResult) {
                return@collect
            }
            @Suppress("UNCHECKED_CAST")
            val purchases = result.data as List<Purchase>?
            purchases?.forEach { purchase ->
                if (!purchase.isAcknowledged) {
                    // collect() returns only when this inner flow ends, so acknowledgements run
                    // one after another and the status update waits for all of them.
                    callbackFlow<Any?> {
                        BillingManager.acknowledgePurchase(billingManager, this, purchase)
                        awaitClose {}
                    }.collect()
                }
            }
            // Receives the whole list, acknowledged or not, and null when the result carried no
            // data.
            purchaseStatusUpdater.updateNoAdsStatus(purchases)
        }
    }
}
