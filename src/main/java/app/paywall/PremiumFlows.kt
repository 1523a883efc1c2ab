/*
 * Turns three BillingManager calls into cold flows. Each collection opens a new callbackFlow and
 * hands its producer scope to the call, which sends its results into that scope. acknowledge then
 * waits in awaitClose until the channel is closed or the collector cancels.
 */
package app.paywall

import app.competition2.BillingManager
import app.competition2.checkProducts
import app.competition2.checkSubscriptions
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The paywall's billing flows: owned subscriptions, product details, and one acknowledge.
 */
object PremiumFlows {
    @JvmStatic
    fun subscriptions(billingManager: BillingManager): Flow<Any?> = callbackFlow { checkSubscriptions(billingManager, this) }

    @JvmStatic
    fun products(billingManager: BillingManager): Flow<Any?> = callbackFlow { checkProducts(billingManager, this) }

    @JvmStatic
    fun acknowledge(billingManager: BillingManager, purchase: Purchase): Flow<Any?> = callbackFlow {
        BillingManager.acknowledgePurchase(billingManager, this, purchase)
        awaitClose {}
    }
}
