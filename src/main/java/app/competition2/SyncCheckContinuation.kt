package app.competition2

import android.util.Log
import app.coroutines.SuspendStepLambda
import channels.awaitClose
import coroutine.ChannelScope
import flows.flowFrom

suspend fun checkProducts(manager: BillingManager, scope: ChannelScope) {
                Log.d("d", "Check products..")
                // When the client is ready, details are queried at once; otherwise the collector
                // with mode 0 waits on the flow before going on.
                if (manager.repository.client.isReady()) queryProductDetails(manager, scope)
                else  flowFrom (SuspendStepLambda(5, manager.repository, null)).collect(PurchaseCollector(manager, scope, 0))
                // Keeps the scope open until the channel closes, whichever branch ran.
                awaitClose(scope) {}
            }

suspend fun checkSubscriptions(manager: BillingManager, scope: ChannelScope) {
                val billingRepository = manager.repository
                Log.d("d", "Check subs..")
                // Same pattern as checkProducts but with collector mode 1 and connectToBilling.
                if (billingRepository.client.isReady()) connectToBilling(manager, scope)
                else flowFrom(SuspendStepLambda(5, billingRepository, null))
                    .collect(PurchaseCollector(manager, scope, 1))
                awaitClose(scope) {}
            }
