package app.paywall;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.u0;

import com.google.android.gms.internal.ads.op0;
import com.google.android.gms.internal.play_billing.n1_2;

import ads.LogTracker;
import ads.NoAdsChecker;
import ads.PurchaseStatusUpdater;

import base.BaseViewModel;
import base.ResultState;

import billing.ProductDetails;
import billing.ProductDetailsParams;

import collections.CollectionUtil;

import coroutines.CoroutineLauncher;
import coroutines.IoDispatcher;

import errors.NoWhenBranchMatchedException;

import flow.StateHolder;

import format.NetworkProvider;

import functions.Function2;

import internal.Intrinsics;

import logging.ColumnLookup;

import app.navigation2.ResultMapper;

import app.net.AuthRepositoryMarker;

import options.FlowOptions;

import params.ParamsBuilder;

import app.competition2.BillingManager;

import shared.AnalyticsAction;
import shared.ErrorCode;
import shared.PurchaseFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the paywall state. ResultState carries the selectable plan items, and ButtonMode carries
 * the product details, the no-ads flag, the pending flag and the purchases.
 */
public final class PremiumViewModel extends BaseViewModel {
    public final PurchaseStatusUpdater billing;
    public final AuthRepositoryMarker billingFlow;
    public final NoAdsChecker eligibility;
    public final NetworkProvider periodFormatter;

    public PremiumViewModel(PurchaseStatusUpdater billing, AuthRepositoryMarker billingFlow, NoAdsChecker noAdsChecker, NetworkProvider periodFormatter) {
        // The initial button state already reflects the current no-ads status, before any query
        // has returned.
        super(new ResultState(null, 7), new ButtonMode(null, noAdsChecker.isNoAdsActive(), false, null, false));
        this.billing = billing;
        this.billingFlow = billingFlow;
        this.eligibility = noAdsChecker;
        this.periodFormatter = periodFormatter;
        // Starts the initial DismissListener task as soon as the model is created.
        CoroutineLauncher.launch$default(u0.h(this), null, null, new DismissListener(this, null, 0), 3);
    }

    /**
     * Sends the error to the UI as a CancelEvent and also logs it. A null exception is logged with
     * a null message.
     */
    public static final void reportError(PremiumViewModel premiumViewModel, ErrorCode errorCode, Exception exc) {
        premiumViewModel.sendEvent(new CancelEvent(errorCode, exc));
        ColumnLookup.logError("PremiumViewModel", errorCode, exc != null ? exc.getMessage() : null);
    }

    public final void handleEvent(PaywallScreen request) {
        try {
            ArrayList arrayList = null;
            if (request instanceof ReconnectRequest) {
                reconnect();
                CoroutineLauncher.launch$default(u0.h(this), IoDispatcher.IO, null, new DismissListener(this, null, 1), 2);
                return;
            }
            StateHolder buttonState = this.buttonState;
            // A purchase request does nothing when the products are not loaded or the productId is
            // unknown. The start of the purchase is still logged in both of those cases.
            if (request instanceof CompetitionConfig) {
                CompetitionConfig purchaseRequest = (CompetitionConfig) request;
                Activity activity = purchaseRequest.activity;
                String offerToken = purchaseRequest.offerToken;
                String productId = purchaseRequest.productId;
                Iterable products = ((ButtonMode) buttonState.state.getValue()).products;
                if (products != null) {
                    ProductDetails productDetails = null;
                    for (Object product : products) {
                        if (Intrinsics.areEqual(((ProductDetails) product).productId, productId)) {
                            productDetails = (ProductDetails) product;
                            break;
                        }
                    }
                    if (productDetails != null) {
                        ParamsBuilder builder = new ParamsBuilder(14, false);
                        builder.productDetails = productDetails;
                        if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                            productDetails.getOneTimePurchaseOfferDetails().getClass();
                            String oneTimeOfferToken = productDetails.getOneTimePurchaseOfferDetails().offerToken;
                            if (oneTimeOfferToken != null) {
                                // A one-time offer token is set first, but the request token
                                // always overwrites it. An empty request token throws before the
                                // flow is launched.
                                builder.offerToken = oneTimeOfferToken;
                            }
                        }
                        if (TextUtils.isEmpty(offerToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        builder.offerToken = offerToken;
                        List paramsList = n1_2.v(new ProductDetailsParams(builder));
                        ArrayList productDetailsParamsList = new ArrayList<>(paramsList);
                        boolean empty = productDetailsParamsList.isEmpty();
                        if (empty) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }
                        for (Object productDetailsParams : productDetailsParamsList) {
                            if (productDetailsParams == null) {
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                            }
                        }
                        op0 flowParams = new op0();
                        // The flag is set only when the product JSON carries a non-empty
                        // packageName.
                        flowParams.a = !empty && !((ProductDetailsParams) productDetailsParamsList.get(0)).productDetails.parsedJson.optString("packageName").isEmpty();
                        // No old purchase or external transaction id is passed, so both values are
                        // always empty and the check below cannot throw.
                        int hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null) ? 1 : 0;
                        boolean noExternalTransaction = TextUtils.isEmpty(null);
                        if (hasOldPurchase != 0 && !noExternalTransaction) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        flowParams.c = new FlowOptions(29);
                        flowParams.e = new ArrayList<>();
                        flowParams.b = true;
                        flowParams.d = com.google.android.gms.internal.play_billing.r_2.p(productDetailsParamsList);
                        BillingManager billingManager = (BillingManager) this.billingFlow;
                        billingManager.getClass();
                        Intrinsics.checkNotNullExpressionValue(billingManager.connection.client.launchBillingFlow(activity, flowParams), "launchBillingFlow(...)");
                    }
                }
                LogTracker.logAction$default(getScreenParams(), AnalyticsAction.ACTION_PURCHASE_STARTED, null, null, 14);
                return;
            }
            if (request instanceof Match) {
                List list = (List) ((ResultState) this.resultState.state.getValue()).items;
                if (list != null) {
                    int index = ((Match) request).index;
                    // The two PurchaseFilter predicates are paired by index with the two
                    // ResultMapper transforms, so the two lists have to stay the same length.
                    List predicates = n1_2.w(new Function2[]{new PurchaseFilter(index, 0, list), new PurchaseFilter(index, 1, list)});
                    List transforms = n1_2.w(new Function2[]{new ResultMapper(2), new ResultMapper(3)});
                    if (predicates.size() != transforms.size()) {
                        throw new Exception("predicates and transforms list have to be the same size.");
                    }
                    arrayList = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(list, 10));
                    for (Object obj : list) {
                        Iterator it = predicates.iterator();
                        Object tmp = null;
                        int position = 0;
                        // The transform of the last matching predicate wins
                        while (it.hasNext()) {
                            Object predicate = it.next();
                            int nextPosition = position + 1;
                            if (position < 0) {
                                n1_2.F();
                                throw null;
                            }
                            if ((Boolean) ((Function2) predicate).invoke(obj)) {
                                tmp = ((Function2) transforms.get(position)).invoke(obj);
                            }
                            position = nextPosition;
                        }
                        // Items that no predicate matches are kept unchanged. With no items,
                        // showProducts receives null.
                        if (tmp != null) {
                            obj = tmp;
                        }
                        arrayList.add(obj);
                    }
                }
                showProducts(arrayList);
                return;
            }
            if (!request.equals(PouleConfig.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            // Any other request has to be PouleConfig, which only resets that button mode flag.
            updateButtonMode(ButtonMode.copy$default((ButtonMode) buttonState.state.getValue(), null, false, false, null, false, 95));
        } catch (Throwable thrown) {
            // Rethrows every failure unchanged, including checked exceptions, and without wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
