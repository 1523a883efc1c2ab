/*
 * Turns a list of Play Billing purchases into the stored no-ads flag: the flag is true only when
 * some purchase in the PURCHASED state has a first product id listed in NoAdsProducts.productIds.
 * The flag and the time of the check are then written to the default shared preferences.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.Purchase.PurchaseState;

import kotlin.collections.CollectionsKt;

import constants.NoAdsProducts;

import android.preference.PreferenceManager;

public final class PurchaseStatusUpdater {
    public final NoAdsChecker owner;

    public PurchaseStatusUpdater(NoAdsChecker noAdsChecker) {
        this.owner = noAdsChecker;
    }

    /**
     * A null list, an empty list, or one holding only pending purchases or other products all give
     * false. For example, one purchased item whose first product is a no-ads id gives true, while
     * the same item still pending gives false.
     */
    public final void updateNoAdsStatus(List list) {
        boolean noAds;
        check: {
            if (list != null) {
                ArrayList purchased = new ArrayList<>();
                Iterator iterator = list.iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    noAds = true;
                    if (!hasNext) {
                        break;
                    }
                    Object purchase = iterator.next();
                    // A raw purchase state of 4 is pending, anything else counts as purchased.
                    int state;
                    if (((Purchase) purchase).getPurchaseState() != PurchaseState.PENDING) {
                        state = 1;
                    } else {
                        state = 2;
                    }
                    // Turns the pending test back into a PurchaseState, so every purchase that is
                    // not pending is kept as purchased.
                    if ((state != 1 ? state != 2 ? PurchaseState.UNSPECIFIED_STATE : PurchaseState.PENDING : PurchaseState.PURCHASED)
                            == PurchaseState.PURCHASED) {
                        purchased.add(purchase);
                    }
                }
                ArrayList productIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(purchased, 10));
                int size = purchased.size();
                int i = 0;
                while (i < size) {
                    Object purchase = purchased.get(i);
                    i++;
                    // Only the first product id of each purchase is examined.
                    productIds.add((String) ((Purchase) purchase).getProducts().get(0));
                }
                search: {
                    if (!productIds.isEmpty()) {
                        int count = productIds.size();
                        int index = 0;
                        String productId;
                        do {
                            if (index >= count) {
                                break search;
                            }
                            Object item = productIds.get(index);
                            index++;
                            productId = (String) item;
                            Intrinsics.checkNotNull(productId);
                        } while (!NoAdsProducts.productIds.contains(productId));
                        // Leaving the loop through break check skips the assignment below and
                        // keeps noAds true; running out of ids breaks out of search and falls
                        // through to false.
                        break check;
                    }
                }
            }
            noAds = false;
        }
        Context context = this.owner.context;
        // Mode 0 is MODE_PRIVATE; apply writes in the background, and noAdsLastCheck stores the
        // check time in milliseconds since the epoch.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), 0);
        if (sharedPreferences != null) {
            Log.d("PreferencesService", "Update no ads status : " + noAds);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("noAdsStatus", noAds);
            editor.putLong("noAdsLastCheck", System.currentTimeMillis());
            editor.apply();
        }
    }
}
