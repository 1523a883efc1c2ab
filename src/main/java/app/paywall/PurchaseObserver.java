/*
 * Handles each billing result stream of PremiumViewModel, with kind choosing which handler runs,
 * and writes the outcome into the model's two state flows. Kind 0 takes purchase flow outcomes. On
 * success it starts one acknowledge collection per purchase, handled by kind 1, and then calls
 * refresh. The default branch, started by refresh with kind 3, stores the owned purchases and sets
 * the no-ads and pending flags. If no-ads is not active, it then collects the product query with
 * kind 2. Kind 2 builds one plan per base plan and publishes them as SelectableItems. The loader
 * is hidden where the chain ends: after kind 2, or in the default branch when no-ads is active or
 * the query failed.
 */
package app.paywall;

import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import ads.LogTracker;
import ads.PurchaseStatusUpdater;

import app.state2.ResultState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.competition3.SelectableItem;
import app.competition3.SubscriptionPremiumProduct;

import app.competition2.BillingManager;

import constants.AnalyticsAction;
import constants.NoAdsProducts;
import constants.ProductIds;

import storage.ErrorResult;
import storage.MatchesResult;
import storage.SuccessResult;

import zbr.pedro.panotournament.utils.ErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Every branch casts its value to MatchesResult and accepts only ErrorResult or SuccessResult. Any
 * other result throws NoWhenBranchMatchedException.
 */
public final class PurchaseObserver implements FlowCollector {
    // Selects which result stream of the view model this collector handles
    public final int kind;
    public final PremiumViewModel viewModel;

    public PurchaseObserver(PremiumViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    MatchesResult result = (MatchesResult) obj;
                    PremiumViewModel premiumViewModel = this.viewModel;
                    if (result instanceof ErrorResult) {
                        ErrorResult error = (ErrorResult) result;
                        Exception exception = error.exception;
                        ErrorCode errorCode = error.errorCode;
                        Log.e("PremiumViewModel", "Erreur lors du billing flow: (" + errorCode + ") : " + exception);
                        // Errors here go straight to sendEvent rather than through reportError, so
                        // they are logged with Log.e but not passed to ColumnLookup.
                        premiumViewModel.sendEvent(new ShowErrorPurchase(errorCode, exception));
                        // A user cancel is logged as its own analytics action so it is not counted
                        // among purchase failures. Both paths still send a ShowErrorPurchase.
                        if (errorCode == ErrorCode.ERROR_CODE_BILLING_USER_CANCELED) {
                            LogTracker.logActionWithDefaults(premiumViewModel.getLogTracker(), AnalyticsAction.ACTION_PURCHASE_CANCELED, null, null, 14);
                        } else {
                            LogTracker.logActionWithDefaults(premiumViewModel.getLogTracker(), AnalyticsAction.ACTION_PURCHASE_FAILED, null, null, 14);
                        }
                    } else if (result instanceof SuccessResult) {
                        Log.d("PremiumViewModel", "Succes du dernier achat");
                        // Re-enables the button mode flag right away after a successful purchase.
                        // The rest of the current PremiumState is kept as it is.
                        premiumViewModel.updateButtonMode(PremiumState.copy((PremiumState) premiumViewModel.buttonState.getValue(), null, false, false, null, true, 95));
                        LogTracker.logActionWithDefaults(premiumViewModel.getLogTracker(), AnalyticsAction.ACTION_PURCHASE_SUCCESS, null, null, 14);
                        // If data is null, nothing is acknowledged, but refresh still runs below.
                        List<Purchase> purchases = (List) ((SuccessResult) result).data;
                        if (purchases != null) {
                            for (Purchase purchase : purchases) {
                                // Each purchase gets its own acknowledge flow collected by a kind
                                // 1 observer, so an error from one is reported for that purchase
                                // alone.
                                premiumViewModel.collectIn(PremiumFlows.acknowledge((BillingManager) premiumViewModel.billingFlow, purchase), new PurchaseObserver(premiumViewModel, 1), false);
                            }
                        }
                        // The reload rebuilds the purchases, flags and plans from what is owned
                        // after this purchase.
                        premiumViewModel.refresh();
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MatchesResult result2 = (MatchesResult) obj;
                    // A successful acknowledge needs no further work. Errors go through
                    // reportError, which sends ShowErrorPurchase and also logs to ColumnLookup.
                    if (result2 instanceof ErrorResult) {
                        ErrorResult error2 = (ErrorResult) result2;
                        PremiumViewModel.reportError(this.viewModel, error2.errorCode, error2.exception);
                    } else if (!(result2 instanceof SuccessResult)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MatchesResult result3 = (MatchesResult) obj;
                    PremiumViewModel premiumViewModel2 = this.viewModel;
                    if (result3 instanceof SuccessResult) {
                        List list2 = (List) ((SuccessResult) result3).data;
                        // Holds at most one plan per planId while the offers are walked in order.
                        ArrayList arrayList = new ArrayList<>();
                        if (list2 != null && !list2.isEmpty()) {
                            // Reads only the first product in the list; no product gives no plan.
                            ProductDetails product = (ProductDetails) list2.get(0);
                            if (product != null) {
                                List offers = product.getSubscriptionOfferDetails();
                                if (offers != null) {
                                    int offerCount = offers.size();
                                    int offerIndex = 0;
                                    // Each subscription offer of the product is turned into at
                                    // most one plan.
                                    while (offerIndex < offerCount) {
                                        Object offerObj = offers.get(offerIndex);
                                        offerIndex++;
                                        ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) offerObj;
                                        BillingPeriodFormatter networkProvider2 = premiumViewModel2.periodFormatter;
                                        String productId = product.getProductId();
                                        Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
                                        String productName = product.getName();
                                        Intrinsics.checkNotNullExpressionValue(productName, "getName(...)");
                                        Intrinsics.checkNotNull(offer);
                                        networkProvider2.getClass();
                                        ProductDetails.PricingPhases phases = offer.getPricingPhases();
                                        List pricingPhaseList = phases.getPricingPhaseList();
                                        Intrinsics.checkNotNullExpressionValue(pricingPhaseList, "getPricingPhaseList(...)");
                                        // First phase without a price is the free trial
                                        ProductDetails.PricingPhase free = null;
                                        for (Object phase : pricingPhaseList) {
                                            if (((ProductDetails.PricingPhase) phase).getPriceAmountMicros() == 0L) {
                                                free = (ProductDetails.PricingPhase) phase;
                                                break;
                                            }
                                        }
                                        List pricingPhaseList2 = phases.getPricingPhaseList();
                                        Intrinsics.checkNotNullExpressionValue(pricingPhaseList2, "getPricingPhaseList(...)");
                                        ProductDetails.PricingPhase pricing = null;
                                        // The first phase with a positive price supplies the
                                        // amount, currency, formatted text and billing period. An
                                        // offer whose phases are all free yields no plan. For
                                        // example, phases [0 micros P1W, 4990000 micros P1M] take
                                        // the price from the second phase and the free period from
                                        // the first.
                                        for (Object phase : pricingPhaseList2) {
                                            if (((ProductDetails.PricingPhase) phase).getPriceAmountMicros() > 0L) {
                                                pricing = (ProductDetails.PricingPhase) phase;
                                                break;
                                            }
                                        }
                                        SubscriptionPremiumProduct subscription;
                                        if (pricing != null) {
                                            String offerToken = offer.getOfferToken();
                                            Intrinsics.checkNotNullExpressionValue(offerToken, "getOfferToken(...)");
                                            String basePlanId = offer.getBasePlanId();
                                            Intrinsics.checkNotNullExpressionValue(basePlanId, "getBasePlanId(...)");
                                            long priceMicros = pricing.getPriceAmountMicros();
                                            String currencyCode = pricing.getPriceCurrencyCode();
                                            Intrinsics.checkNotNullExpressionValue(currencyCode, "getPriceCurrencyCode(...)");
                                            String formattedPrice = pricing.getFormattedPrice();
                                            Intrinsics.checkNotNullExpressionValue(formattedPrice, "getFormattedPrice(...)");
                                            // Every ",00" in the formatted text is removed, so
                                            // "4,00 €" becomes "4 €", while "4.00 $" is left
                                            // unchanged.
                                            String replace = formattedPrice.replace(",00", "");
                                            String billingPeriod = pricing.getBillingPeriod();
                                            Intrinsics.checkNotNullExpressionValue(billingPeriod, "getBillingPeriod(...)");
                                            String period = networkProvider2.parsePeriod(billingPeriod);
                                            String freeBillingPeriod;
                                            String freePeriod;
                                            // freePeriod stays null when the offer has no
                                            // zero-priced phase.
                                            if (free != null && (freeBillingPeriod = free.getBillingPeriod()) != null) {
                                                freePeriod = networkProvider2.parsePeriod(freeBillingPeriod);
                                            } else {
                                                freePeriod = null;
                                            }
                                            subscription = new SubscriptionPremiumProduct(productId, productName, offerToken, basePlanId, priceMicros, currencyCode, replace, period, freePeriod);
                                        } else {
                                            subscription = null;
                                        }
                                        if (subscription != null) {
                                            SubscriptionPremiumProduct existing = null;
                                            for (Object item : arrayList) {
                                                if (Intrinsics.areEqual(((SubscriptionPremiumProduct) item).planId, subscription.planId)) {
                                                    existing = (SubscriptionPremiumProduct) item;
                                                    break;
                                                }
                                            }
                                            // An offer with a free period wins over one without for the same plan
                                            if (existing == null || existing.freePeriod == null) {
                                                // arrayList never holds null, so remove does nothing
                                                // for a new plan. A replaced plan is dropped and its
                                                // successor goes to the end. Example for one plan:
                                                // offer A without trial is added, offer B with a
                                                // trial replaces A, and a later offer C without
                                                // trial is skipped because B has a free period.
                                                TypeIntrinsics.asMutableCollection(arrayList);
                                                arrayList.remove(existing);
                                                arrayList.add(subscription);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Plans are published only when their count equals the size of
                        // ProductIds.planIds. Otherwise render is not called and the previous list
                        // stays, though the loader is still hidden below.
                        List productList = CollectionsKt.toList(arrayList);
                        int size = productList.size();
                        List planIds = ProductIds.planIds;
                        if (size == planIds.size()) {
                            ArrayList arrayList2 = new ArrayList<>();
                            // Reorders the plans into the order of planIds, and an id with no
                            // matching plan is skipped.
                            for (String id : (List<String>) planIds) {
                                SubscriptionPremiumProduct match = null;
                                for (Object candidate : productList) {
                                    if (Intrinsics.areEqual(((SubscriptionPremiumProduct) candidate).planId, id)) {
                                        match = (SubscriptionPremiumProduct) candidate;
                                        break;
                                    }
                                }
                                if (match != null) {
                                    arrayList2.add(match);
                                }
                            }
                            ResultState currentState = (ResultState) premiumViewModel2.resultState.getValue();
                            ArrayList selectableItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                            int itemCount = arrayList2.size();
                            int position = 0;
                            int itemIndex = 0;
                            while (itemIndex < itemCount) {
                                Object item = arrayList2.get(itemIndex);
                                itemIndex++;
                                int nextPosition = position + 1;
                                // position counts up from 0 once per plan, so this guard cannot
                                // trip for a real list.
                                if (position < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                // Only the item at position 1, the second plan in planIds order,
                                // starts selected. With ids [a, b, c], b is preselected, and with
                                // fewer than two plans none is.
                                selectableItems.add(new SelectableItem((SubscriptionPremiumProduct) item, position == 1));
                                position = nextPosition;
                            }
                            // Stores the raw ProductDetails list in PremiumState, because
                            // handleEvent looks up the product to buy there by productId.
                            premiumViewModel2.render(ResultState.copy(currentState, null, selectableItems, null, 5), PremiumState.copy((PremiumState) premiumViewModel2.buttonState.getValue(), list2, false, false, null, false, 126));
                        }
                    } else if (result3 instanceof ErrorResult) {
                        ErrorResult error3 = (ErrorResult) result3;
                        PremiumViewModel.reportError(premiumViewModel2, error3.errorCode, error3.exception);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Reached after a success, whether or not plans were published, and after a
                    // reported error.
                    premiumViewModel2.hideLoading();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Handles the owned-subscriptions answer that refresh starts.
                    MatchesResult result4 = (MatchesResult) obj;
                    PremiumViewModel premiumViewModel3 = this.viewModel;
                    MutableStateFlow buttonState = premiumViewModel3.buttonState;
                    if (result4 instanceof SuccessResult) {
                        PurchaseStatusUpdater purchaseStatusUpdater = premiumViewModel3.billing;
                        PremiumState currentMode = (PremiumState) buttonState.getValue();
                        List purchases = (List) ((SuccessResult) result4).data;
                        // The purchases are stored first. updateNoAdsStatus gets the same list
                        // before eligibility is read on the next lines.
                        premiumViewModel3.updateButtonMode(PremiumState.copy(currentMode, null, false, false, purchases, false, 119));
                        purchaseStatusUpdater.updateNoAdsStatus(purchases);
                        boolean noAdsActive = premiumViewModel3.eligibility.isNoAdsActive();
                        boolean hasPendingProduct = false;
                        // Pending purchases are only looked for when no-ads is not active, and a
                        // null list leaves the flag false.
                        if (!noAdsActive && purchases != null) {
                            ArrayList notPurchased = new ArrayList<>();
                            for (Object element : purchases) {
                                // purchaseState 4 is pending, anything else counts as purchased
                                if (((Purchase) element).getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                                    notPurchased.add(element);
                                }
                            }
                            if (!notPurchased.isEmpty()) {
                                for (Object pending : notPurchased) {
                                    // Only the first product id of each purchase that is not
                                    // PURCHASED is compared with NoAdsProducts.productIds. The
                                    // first match sets the flag and stops the loop.
                                    Object firstProduct = ((Purchase) pending).getProducts().get(0);
                                    Intrinsics.checkNotNullExpressionValue(firstProduct, "get(...)");
                                    if (NoAdsProducts.productIds.contains((String) firstProduct)) {
                                        hasPendingProduct = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // A second update writes the no-ads and pending flags on top of the state
                        // that now holds the purchases.
                        premiumViewModel3.updateButtonMode(PremiumState.copy((PremiumState) buttonState.getValue(), null, noAdsActive, hasPendingProduct, null, false, 121));
                        if (!noAdsActive) {
                            BillingManager billingManager = (BillingManager) premiumViewModel3.billingFlow;
                            billingManager.getClass();
                            // The product query is collected in this same coroutine with a kind 2
                            // observer. If it suspends, COROUTINE_SUSPENDED is returned so the
                            // caller resumes it later, and kind 2 hides the loader when it ends.
                            Object outcome = PremiumFlows.products(billingManager).collect(new PurchaseObserver(premiumViewModel3, 2), continuation);
                            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                return outcome;
                            }
                        } else {
                            // With no-ads active no plans are loaded, so the loader is hidden here
                            // instead.
                            premiumViewModel3.hideLoading();
                        }
                    } else if (result4 instanceof ErrorResult) {
                        ErrorResult error4 = (ErrorResult) result4;
                        // A failed query hides the loader here, because no product load follows.
                        PremiumViewModel.reportError(premiumViewModel3, error4.errorCode, error4.exception);
                        premiumViewModel3.hideLoading();
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
