/*
 * Starts a billing check inside a producer scope and keeps that scope open until it closes. When
 * the billing client is ready, each function goes ahead at once. Otherwise it collects the
 * connection flow with a PurchaseCollector, given 0 in checkProducts and 1 in checkSubscriptions.
 */
package app.competition2

import android.util.Log
import app.competition2.BillingManager.connectToBilling
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun checkProducts(manager: BillingManager, scope: ProducerScope<Any?>) {
                Log.d("d", "Check products..")
                // queryProductDetails receives the raw continuation, so this call suspends until
                // that continuation is resumed.
                if (manager.repository.billingClient.isReady()) suspendCoroutineUninterceptedOrReturn<Any?> { BillingManager.queryProductDetails(manager, scope, it) }
                else  manager.repository.connect().collect(PurchaseCollector(manager, scope, 0))
                // awaitClose suspends until the channel is closed or cancelled, so the function
                // returns only then.
                scope.awaitClose {}
            }

suspend fun checkSubscriptions(manager: BillingManager, scope: ProducerScope<Any?>) {
                val billingRepository = manager.repository
                Log.d("d", "Check subs..")
                if (billingRepository.billingClient.isReady()) connectToBilling(manager, scope)
                else billingRepository.connect()
                    .collect(PurchaseCollector(manager, scope, 1))
                scope.awaitClose {}
            }
