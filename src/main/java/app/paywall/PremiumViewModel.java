/*
 * Drives the paywall screen by turning each screen request from handleEvent into a billing launch,
 * a plan selection, a flag reset or a reload. Billing results come back through PurchaseObserver
 * instances started with collectIn. Those observers write into the same two flows: resultState for
 * the selectable plans and buttonState for the PremiumState. LoadData shows the loader and calls
 * refresh, and the observer chain that follows hides it again. LaunchBillingFlow can only launch
 * once that chain has filled productsDetails, because the product to buy is looked up there.
 */
package app.paywall;

import android.app.Activity;
import android.text.TextUtils;

import ads.LogTracker;
import ads.NoAdsChecker;
import ads.PurchaseStatusUpdater;

import app.competition3.SelectableItem;
import app.mvi.BaseStateViewModel;
import app.state2.ResultState;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import constants.AnalyticsAction;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import reporting.ColumnLookup;

import app.net.AuthRepositoryMarker;

import app.competition2.BillingManager;

import zbr.pedro.panotournament.utils.ErrorCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the paywall state. ResultState carries the selectable plan items, and PremiumState carries
 * the product details, the no-ads flag, the pending flag and the purchases.
 */
public final class PremiumViewModel extends BaseStateViewModel {
    /**
     * Given the owned purchases in PurchaseObserver's default branch, so the no-ads status is
     * updated before eligibility is read again.
     */
    public final PurchaseStatusUpdater billing;
    /**
     * Every use in this code casts it to BillingManager: for purchaseChannel, for its
     * billingClient and for each PremiumFlows query.
     */
    public final AuthRepositoryMarker billingFlow;
    /**
     * Read once here for the initial no-ads flag, and again after each owned-subscriptions answer
     * in PurchaseObserver.
     */
    public final NoAdsChecker eligibility;
    /**
     * Turns billing period strings into the period texts of each plan that PurchaseObserver kind 2
     * builds.
     */
    public final BillingPeriodFormatter periodFormatter;

    public PremiumViewModel(PurchaseStatusUpdater billing, AuthRepositoryMarker billingFlow, NoAdsChecker noAdsChecker, BillingPeriodFormatter periodFormatter) {
        // The starting PremiumState has no products and no purchases, false for the other flags,
        // and the no-ads flag as the checker reports it at construction time.
        super(new ResultState(null, 7), new PremiumState(null, noAdsChecker.isNoAdsActive(), false, null, false));
        this.billing = billing;
        this.billingFlow = billingFlow;
        this.eligibility = noAdsChecker;
        this.periodFormatter = periodFormatter;
        // Starts collecting the billing flow outcomes as soon as the model is created.
        collectIn(((BillingManager) billingFlow).purchaseChannel, new PurchaseObserver(this, 0), false);
    }

    /**
     * Sends the error to the UI as a ShowErrorPurchase and also logs it. A null exception is logged with
     * a null message.
     */
    public static final void reportError(PremiumViewModel premiumViewModel, ErrorCode errorCode, Exception exc) {
        premiumViewModel.sendEvent(new ShowErrorPurchase(errorCode, exc));
        ColumnLookup.reportError("PremiumViewModel", errorCode, exc != null ? exc.getMessage() : null);
    }

    /**
     * Dispatches on the request type, and each branch returns on its own. A type not matched
     * throws NoWhenBranchMatchedException, and the catch rethrows it unchanged.
     */
    public final void handleEvent(PaywallScreen request) {
        try {
            ArrayList arrayList = null;
            if (request instanceof LoadData) {
                showLoading();
                refresh();
                return;
            }
            kotlinx.coroutines.flow.MutableStateFlow buttonState = this.buttonState;
            if (request instanceof LaunchBillingFlow) {
                LaunchBillingFlow purchaseRequest = (LaunchBillingFlow) request;
                Activity activity = purchaseRequest.activity;
                String offerToken = purchaseRequest.selectedOfferToken;
                String productId = purchaseRequest.productId;
                // If products are still null (nothing loaded yet) or no product has this
                // productId, nothing is launched, but the purchase-started action below is still
                // logged.
                Iterable products = ((PremiumState) buttonState.getValue()).productsDetails;
                if (products != null) {
                    ProductDetails productDetails = null;
                    for (Object product : products) {
                        if (Intrinsics.areEqual(((ProductDetails) product).getProductId(), productId)) {
                            productDetails = (ProductDetails) product;
                            break;
                        }
                    }
                    if (productDetails != null) {
                        // The request's offer token is the one bought; an empty token throws
                        // before the flow is launched.
                        if (TextUtils.isEmpty(offerToken)) {
                            throw new IllegalArgumentException("offerToken can not be empty");
                        }
                        // A single ProductDetailsParams pairs the found product with the chosen
                        // offer token. Only the launch call's return value is null-checked here;
                        // the purchase outcome is handled by the kind 0 observer collecting
                        // purchaseChannel.
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build())).build();
                        BillingManager billingManager = (BillingManager) this.billingFlow;
                        billingManager.getClass();
                        Intrinsics.checkNotNullExpressionValue(billingManager.repository.billingClient.launchBillingFlow(activity, flowParams), "launchBillingFlow(...)");
                    }
                }
                LogTracker.logActionWithDefaults(getLogTracker(), AnalyticsAction.ACTION_PURCHASE_STARTED, null, null, 14);
                return;
            }
            if (request instanceof OnProductSelected) {
                // With no plan list loaded, arrayList stays null and showProducts is given null.
                List list = (List) ((ResultState) this.resultState.getValue()).data;
                if (list != null) {
                    int index = ((OnProductSelected) request).position;
                    // The pairs are taken in order: an item matching PurchaseFilter kind 0 gets
                    // selected true, and one matching kind 1 gets selected false. Because the last
                    // match wins, an item matching both ends up unselected.
                    List predicates = Arrays.asList(new Function1[]{new PurchaseFilter(index, 0, list), new PurchaseFilter(index, 1, list)});
                    List transforms = Arrays.asList(new Function1[]{item -> SelectableItem.withSelected((SelectableItem) item, true), item -> SelectableItem.withSelected((SelectableItem) item, false)});
                    // Both lists are built with two entries just above, so this check does not
                    // throw on this path.
                    if (predicates.size() != transforms.size()) {
                        throw new Exception("predicates and transforms list have to be the same size.");
                    }
                    // collectionSizeOrDefault returns the list's own size for a collection, so the
                    // hint is exact here.
                    arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (Object obj : list) {
                        Iterator it = predicates.iterator();
                        Object tmp = null;
                        int position = 0;
                        // The transform of the last matching predicate wins
                        while (it.hasNext()) {
                            Object predicate = it.next();
                            int nextPosition = position + 1;
                            // position starts at 0 and grows by one per predicate, so this guard
                            // can only trip after more than Integer.MAX_VALUE predicates.
                            if (position < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            if ((Boolean) ((Function1) predicate).invoke(obj)) {
                                tmp = ((Function1) transforms.get(position)).invoke(obj);
                            }
                            position = nextPosition;
                        }
                        // An item that matches no predicate is kept as it is, so the new list has
                        // the same size and order as the old one.
                        if (tmp != null) {
                            obj = tmp;
                        }
                        arrayList.add(obj);
                    }
                }
                showProducts(arrayList);
                return;
            }
            if (!request.equals(DismissDialogSuccess.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            // Any other request has to be DismissDialogSuccess, which only resets that flag.
            updateButtonMode(PremiumState.copy((PremiumState) buttonState.getValue(), null, false, false, null, false, 95));
        } catch (Throwable thrown) {
            // sneakyThrow keeps the original type, including the checked Exception from the size
            // check, so callers see it without a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Queries the owned subscriptions again on the IO dispatcher; PurchaseObserver kind 3 takes
     * the answer.
     */
    public final void refresh() {
        collectIn(PremiumFlows.subscriptions((BillingManager) this.billingFlow), new PurchaseObserver(this, 3), true);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
