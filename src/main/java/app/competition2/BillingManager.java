/*
 * Bridges the Play Billing client held by a UserService to coroutine channels. The constructor
 * opens a rendezvous channel, exposes it as purchaseChannel and starts an IO coroutine that hands
 * it to forwardUpdates. Each static helper takes a producer channel and starts one billing call
 * through repository.billingClient. acknowledgePurchase and queryProductDetails offer a single
 * SuccessResult or ErrorResult from the billing callback and then close the channel.
 * connectToBilling leaves reporting to PurchasesUpdatedListener, and observePurchases leaves it to
 * InAppMessageCallback.
 */
package app.competition2;

import android.util.Log;

import app.net.AuthRepositoryMarker;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import zbr.pedro.panotournament.utils.ErrorCode;
import constants.ProductIds;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import purchases.InAppMessageCallback;
import services.UserService;
import storage.ErrorResult;
import storage.SuccessResult;
import zbr.pedro.panotournament.AccueilAct;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class BillingManager implements AuthRepositoryMarker {
    /**
     * Each static helper reads billingClient from this field on every call.
     */
    public final UserService repository;
    /**
     * This is the channel created in the constructor, and it also backs purchaseChannel, so items
     * sent to it reach collectors of that flow.
     */
    public final Channel scope;

    /**
     * receiveAsFlow hands each item to only one collector, so parallel collectors split the items
     * rather than each seeing all of them.
     */
    public final Flow purchaseChannel;

    public static final int DEFAULT_MODE = 0;

    /**
     * The IO launch does not block: the constructor returns at once while forwardUpdates runs in a
     * scope that is not stored.
     */
    public BillingManager(UserService authService) {
        this.repository = authService;

        // Utilise le factory pour créer le canal
        Channel coroutineScope = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        // Capacity 0 with BufferOverflow.SUSPEND makes a rendezvous channel: each send waits until
        // a receiver takes the item.
        this.scope = coroutineScope;

        this.purchaseChannel = FlowKt.receiveAsFlow(coroutineScope);

        // Lance le bloc dans un scope du dispatcher IO: the holder's purchase updates go to the channel
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> authService.forwardUpdates(coroutineScope, continuation));
    }

    /**
     * An unacknowledged purchase must carry a token, otherwise IllegalArgumentException is thrown
     * before the client is called and the channel stays open.
     */
    public static final void acknowledgePurchase(BillingManager billingManager, ProducerScope channel, Purchase purchase) {
        if (!purchase.isAcknowledged()) {
            String token = purchase.getPurchaseToken();
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();

            // Seulement si pas encore acknowledged
            BillingClient client = billingManager.repository.billingClient;

            // The listener reports the acknowledge outcome on the same channel.
            client.acknowledgePurchase(params, billingResult -> {
                // The cast assumes the producer scope is a ChannelCoroutine; any other
                // implementation fails with ClassCastException inside the listener.
                ChannelCoroutine channelCoroutine = (ChannelCoroutine) channel;
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    channelCoroutine.offer(new SuccessResult(purchase));
                } else {
                    channelCoroutine.offer(new ErrorResult(ErrorCode.ERROR_CODE_BILLING_ACKNOWLEDGE, null, 6));
                }
                // Closing after the single offer ends the producer's stream, so its collector
                // finishes after one result.
                channelCoroutine.close((Throwable) null);
            });
        } else {
            Log.d("d", "Purchase already acknowledged: " + purchase.getPurchaseToken());
            // Unlike the OK path above, this result carries null rather than the purchase, so
            // receivers must allow an empty payload.
            SuccessResult result = new SuccessResult(null);
            ChannelCoroutine channelCoroutine = (ChannelCoroutine) channel;
            channelCoroutine.offer(result);
            channelCoroutine.close((Throwable) null);
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when the switch to the main dispatcher suspends, else Unit; the
     * value of showInAppMessages is discarded.
     */
    public static final Object observePurchases(BillingManager billingManager, ProducerScope channel, AccueilAct accueilAct, Continuation continuation) {
        // Only category 2 (transactional messages) is shown.
        InAppMessageParams typeFilter = InAppMessageParams.newBuilder().addInAppMessageCategoryToShow(2).build();

        // The block runs on the main dispatcher; a suspended result is returned as is so the
        // caller suspends. The in-app message outcome reaches the channel through the callback.
        Object result = BuildersKt.withContext(Dispatchers.getMain(), (scope, c) ->
                billingManager.repository.billingClient.showInAppMessages(accueilAct, typeFilter, new InAppMessageCallback(channel)), continuation);

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Object queryProductDetails(BillingManager billingManager, ProducerScope channel, Continuation continuation) {
        // 1. liste des produits
        List products = new ArrayList();
        // Products are built in PRODUCT_IDS iteration order, each as a "subs" product; duplicate
        // ids are not removed and each yields its own entry.
        Iterator productIterator = ((List) ProductIds.PRODUCT_IDS).iterator();


        // Boucle pour produire la liste des produits
        while (productIterator.hasNext()) {
            Object productId = productIterator.next();

            // A single null id aborts the whole query with IllegalArgumentException, before
            // anything is sent.
            if (productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            QueryProductDetailsParams.Product productRequest = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId((String) productId).setProductType("subs").build();
            products.add(productRequest);
        }

        // 2. Create the Query
        QueryProductDetailsParams.Builder billingBuilder = QueryProductDetailsParams.newBuilder();

        // Checked after the loop, so an empty PRODUCT_IDS throws here instead of sending an empty
        // query.
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }

        HashSet uniqueProductTypes = new HashSet();

        for (Object obj : products) {
            // Every product adds "subs", so the set ends with exactly one element and the check
            // below does not throw in this method.
            uniqueProductTypes.add("subs");
        }

        if (uniqueProductTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        billingBuilder.setProductList(new ArrayList(products));

        // 3. Run the query on the io dispatcher
        // The query runs on the IO dispatcher; the body reports results to the channel.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), (scope, c) -> {
            billingManager.repository.billingClient.queryProductDetailsAsync(billingBuilder.build(), (billingResult, productDetailsList) -> {
                ChannelCoroutine channelCoroutine = (ChannelCoroutine) channel;
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The details list from the client is passed through unchanged as the success
                    // payload.
                    channelCoroutine.offer(new SuccessResult(productDetailsList));
                } else {
                    channelCoroutine.offer(new ErrorResult(ErrorCode.ERROR_CODE_BILLING_GET_PRODUCTS, null, 6));
                }
                channelCoroutine.close((Throwable) null);
            });
            // The block ends as soon as the async query is started; results arrive later through
            // the callback above, not through withContext.
            return Unit.INSTANCE;
        }, continuation);

        // The suspension marker is passed back as is; otherwise the block's value is dropped and
        // Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns as soon as the query is started; the outcome reaches the channel only through
     * PurchasesUpdatedListener, which also closes it.
     */
    public static final void connectToBilling(BillingManager billingManager, ProducerScope channel) {
        BillingClient client = billingManager.repository.billingClient;
        PurchasesUpdatedListener listener = new PurchasesUpdatedListener(channel);

        // The owned subscriptions; the client answers the listener, also on a failure.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), listener::onPurchasesUpdated);
    }
}
