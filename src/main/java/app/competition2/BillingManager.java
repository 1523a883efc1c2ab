package app.competition2;

import android.util.Log;

import ads.AdCoroutine;
import app.ads.AcknowledgeParams;
import app.async.ContinuationBody;
import app.coroutine.SuspendBlock;
import app.net.AuthRepositoryMarker;
import app.tasks.MultiTask;
import app.tasks.TimeoutTask;
import billing.BillingOutcome;
import billing.PlayStoreClient;
import billing.ProductRequest;
import builders.ProductParams;
import com.android.billingclient.api.Purchase;
import com.facebook.login.AcknowledgeListener;
import com.google.android.gms.internal.play_billing.ImmutableList;
import com.google.android.gms.internal.play_billing.ImmutableLists;
import com.google.android.gms.internal.play_billing.ListBuilder;
import concurrency.CoroutineLauncher;
import concurrency.IoDispatcher;
import constants.ProductIds;
import coroutine.ChannelCoroutine;
import coroutine.ChannelScope;
import filters.TypeFilter;
import flow.ChannelFactory;
import flow.MessageChannel;
import flow.ReadOnlyChannel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import mainthread.MainDispatcher;
import query.QueryBuilder;
import scheduling.BackgroundScheduler;
import services.UserService;
import storage.SuccessResult;
import zbr.pedro.panotournament.AccueilAct;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class BillingManager implements AuthRepositoryMarker {
    public final UserService repository;
    public final MessageChannel scope;

    /**
     * Read-only view over scope, so consumers can receive purchase events but cannot send to the
     * channel.
     */
    public final ReadOnlyChannel purchaseChannel;

    public static final int DEFAULT_MODE = 0;

    public BillingManager(UserService authService) {
        this.repository = authService;

        // Utilise le factory pour créer le canal
        MessageChannel coroutineScope = ChannelFactory.create(7, null);
        this.scope = coroutineScope;

        this.purchaseChannel = new ReadOnlyChannel(coroutineScope);

        // Lance le bloc dans un scope du dispatcher IO
        CoroutineLauncher.launch(CoroutineLauncher.createScope(IoDispatcher.IO), null, null, new SuspendBlock(25, this, null), 3);
    }

    public static final void acknowledgePurchase(BillingManager billingManager, ChannelScope channel, Purchase purchase) {
        // A missing "acknowledged" key defaults to true, so such purchases are treated as already
        // acknowledged and are not sent again.
        if (!purchase.parsedJson.optBoolean("acknowledged", true)) {
            String token = purchase.getPurchaseToken();
            // Acknowledging needs a token; a null token fails here before any request reaches the
            // client.
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgeParams params = new AcknowledgeParams();
            params.token = token;

            // Seulement si pas encore acknowledged
            PlayStoreClient client = billingManager.repository.billingClient;
            AcknowledgeListener listener = new AcknowledgeListener(
                        26,
                        purchase,
                        channel
            );

            // The listener receives the purchase and channel, so it reports the acknowledge
            // outcome on the same channel.
            client.acknowledgePurchase(params, listener);
        } else {
            Log.d("d", "Purchase already acknowledged: " + purchase.getPurchaseToken());
            // The already-acknowledged case still sends one success and closes the channel, so
            // callers see the same result shape as a fresh acknowledge.
            SuccessResult result = new SuccessResult(null);
            ChannelCoroutine channelCoroutine = (ChannelCoroutine) channel;
            channelCoroutine.offer(result);
            channelCoroutine.closeWith((Throwable) null);
        }
    }

    public static final Object observePurchases(BillingManager billingManager, ChannelScope channel, AccueilAct accueilAct, Continuation continuation) {
        HashSet typeFilter = new HashSet();
        // Only type 2 passes this filter for the observation block.
        typeFilter.add(2);

        BackgroundScheduler defaultScheduler = IoDispatcher.DEFAULT;

        AdCoroutine block = new AdCoroutine(
                billingManager,
                accueilAct,
                new TypeFilter(typeFilter),
                channel,
                null,
                6
        );

        // The block runs on the main dispatcher; a suspended result is returned as is so the
        // caller suspends.
        Object result = CoroutineLauncher.withContext(MainDispatcher.INSTANCE, block, continuation);

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Object queryProductDetails(BillingManager billingManager, ChannelScope channel, Continuation continuation) {
        // 1. liste des produits
        List products = new ArrayList();
        Iterator productIterator = ((List) ProductIds.PRODUCT_IDS).iterator();


        // Boucle pour produire la liste des produits
        while (productIterator.hasNext()) {
            Object productId = productIterator.next();

            // Each id in PRODUCT_IDS becomes its own request; a null id throws before the query is
            // built.
            ProductParams params = new ProductParams(3);
            params.productId = (String) productId;
            if (params.productId == null) {
                throw new IllegalArgumentException("Product id must be provided.");
            }
            ProductRequest productRequest = new ProductRequest(params);
            products.add(productRequest);
        }

        // 2. Create the Query
        QueryBuilder billingBuilder = new QueryBuilder('\0', 28);

        // An empty PRODUCT_IDS list fails here instead of sending an empty query.
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }

        HashSet uniqueProductTypes = new HashSet();

        for (Object obj : products) {
            // Every product is added as "subs", so the set never holds more than one type and the
            // next check cannot fail.
            uniqueProductTypes.add("subs");
        }

        if (uniqueProductTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        // The list is copied, so later changes to products do not affect the query.
        billingBuilder.productList = ImmutableList.copyOf(products);

        // 3. Run the query on the io dispatcher
        ContinuationBody body = new ContinuationBody(
                billingManager,
                billingBuilder, channel,
                null,
                24
        );
        // The query runs on the IO dispatcher; the body reports results to the channel.
        Object result = CoroutineLauncher.withContext(IoDispatcher.IO, body, continuation);

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final void connectToBilling(BillingManager billingManager, ChannelScope channel) {
        PlayStoreClient client = billingManager.repository.billingClient;
        PurchasesUpdatedListener listener = new PurchasesUpdatedListener(channel);

        MultiTask onBillingServiceConnected = new MultiTask(client, listener);
        TimeoutTask onTimeout = new TimeoutTask(14, client, listener);
        // A 30000 ms (30 s) timeout applies. A null return means the call could not be scheduled.
        if (PlayStoreClient.execute(onBillingServiceConnected, 30000L, onTimeout, client.getHandler(), client.getExecutor()) == null) {
            BillingOutcome result = client.createResult();
            // The failure is reported to the client before the listener is told.
            client.reportFailure(25, 9, result);

            ListBuilder empty = ImmutableList.EMPTY_BUILDER;
            // The listener gets an empty list with the failure result, so the channel still
            // receives an error and closes.
            listener.onPurchasesUpdated(result, ImmutableLists.EMPTY_LIST);
        }
    }
}
