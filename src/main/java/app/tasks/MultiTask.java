/*
 * Runs one small job on call(), chosen by kind, using two untyped slots, first and second, whose
 * runtime types depend on that kind. The jobs read and cache a user-agent string, configure
 * WebView settings, page through owned subscription purchases and report them to a listener, run
 * measurement lookups, return an app instance id gated on consent, and check a database row. Kinds
 * 0 to 7 have their own branches, and any other value reaches the default cursor check.
 * Separately, finalize() treats kind 8 specially by calling f() on first. Every branch casts
 * without checking, so callers must pair each kind with matching argument types.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;
import android.webkit.WebSettings;

import app.tasks.i;

import app.lambdas.j1_2;

import app.ads.s_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.ih_2;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.gms.internal.play_billing.u_2;

import ec.c0_2;
import ec.d0_2;
import ec.g0_2;

import f7.b0_2;

import h6.w_2;

import h8.v_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.helpers.c4_2;
import app.helpers.m1_2;
import app.helpers.r1_2;
import app.helpers.s1_2;
import app.helpers.w3_2;

import org.json.JSONException;

import vc.y_2;

/**
 * Callable that runs one of several small tasks, selected by {@link #kind}.
 */
public final class MultiTask implements Callable {

    /**
     * Selects the branch in call() and the behaviour of finalize().
     */
    public final int kind;
    /**
     * Holds a value whose type is set by kind; see the cast in each branch.
     */
    public final Object first;
    public final Object second;

    public MultiTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * marker is never read and the switch has only a default, so this stores secondValue in second
     * and firstValue in first for any kind.
     */
    public MultiTask(Object secondValue, Object firstValue, boolean marker, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.second = secondValue;
                this.first = firstValue;
                return;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int taskKind = this.kind;
        // Starts true, so the default branch only has to clear it on the paths where no match
        // exists.
        boolean found = true;
        // Stays null unless case 7 finds consent granted.
        String appInstanceId = null;
        switch (taskKind) {
            case 0:
                return ((i) this.first).j((Context) this.second);
            case 1: {
                // Reads the user agent from the Play Services or local preferences, falling back to the WebView default.
                Context gmsContext = (Context) this.second;
                Context appContext = (Context) this.first;
                // A non-null second context selects its preferences file; otherwise first, the app
                // context, is used.
                boolean fromPlayServices = gmsContext != null;
                if (fromPlayServices) {
                    c0_2.m("Attempting to read user agent from Google Play Services.");
                } else {
                    c0_2.m("Attempting to read user agent from local cache.");
                }
                SharedPreferences sharedPreferences = (fromPlayServices ? gmsContext : appContext).getSharedPreferences("admob_user_agent", 0);
                // A missing key yields the empty default, which is handled the same as a stored
                // empty value.
                String string = sharedPreferences.getString("user_agent", "");
                if (TextUtils.isEmpty(string)) {
                    c0_2.m("Reading user agent from WebSettings");
                    // For example, with second null and an empty cache, the default is read here,
                    // stored under user_agent and returned, so the next call finds it in the
                    // cache.
                    string = WebSettings.getDefaultUserAgent(appContext);
                    // Only the local cache is written back.
                    if (!fromPlayServices) {
                        sharedPreferences.edit().putString("user_agent", string).apply();
                        c0_2.m("Persisting user agent.");
                    }
                }
                return string;
            }
            case 2: {
                d0_2 configKey = g0_2.l;
                WebSettings webSettings = (WebSettings) this.first;
                // Web databases are stored at the context's database path for the named file.
                webSettings.setDatabasePath(((Context) this.second).getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
                webSettings.setDatabaseEnabled(true);
                webSettings.setDomStorageEnabled(true);
                webSettings.setDisplayZoomControls(false);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setSupportZoom(true);
                // Text zoom is pinned to 100 percent only when the flag read through s_2.d.c is
                // true; otherwise the WebView keeps its own setting.
                if ((Boolean) s_2.d.c.a(ih_2.Z0)) {
                    webSettings.setTextZoom(100);
                }
                webSettings.setAllowContentAccess(false);
                return Boolean.TRUE;
            }
            case 3: {
                // Queries the owned subscriptions page by page and reports them to the listener.
                final h8.a_2 billingClient = (h8.a_2) this.second;
                xn.a_2 purchasesUpdatedListener = (xn.a_2) this.first;
                // A client that is not ready gets no query: z records the not-ready result, and
                // the listener receives it with an empty list.
                if (!billingClient.p()) {
                    h8.c_2 notReadyResult = v_2.j;
                    billingClient.z(2, 9, notReadyResult);
                    com.google.android.gms.internal.play_billing.p_2 emptyList = r_2.b;
                    purchasesUpdatedListener.a(notReadyResult, com.google.android.gms.internal.play_billing.v_2.e);
                } else if (TextUtils.isEmpty("subs")) {
                    u_2.h("BillingClient", "Please provide a valid product type.");
                    h8.c_2 invalidTypeResult = v_2.e;
                    billingClient.z(50, 9, invalidTypeResult);
                    com.google.android.gms.internal.play_billing.p_2 emptyList = r_2.b;
                    purchasesUpdatedListener.a(invalidTypeResult, com.google.android.gms.internal.play_billing.v_2.e);
                } else {
                    u_2.g("BillingClient", "Querying owned items, item type: ".concat("subs"));
                    // Purchases accumulate across pages, so a multi-page answer reaches the
                    // listener as one list.
                    ArrayList<Purchase> purchases = new ArrayList<>();
                    boolean pendingPurchasesEnabled = billingClient.n;
                    billingClient.y.getClass();
                    billingClient.y.getClass();
                    long settingValue = billingClient.B;
                    Bundle bundle = new Bundle();
                    u_2.b(settingValue, bundle, billingClient.c, billingClient.d);
                    if (pendingPurchasesEnabled) {
                        bundle.putBoolean("enablePendingPurchases", true);
                    }
                    String continuationToken = null;
                    o7.q_2 result;
                    // Each pass fetches one page, with continuationToken null for the first page
                    // and the previous page's INAPP_CONTINUATION_TOKEN after that. Every exit
                    // breaks out with result set.
                    queryLoop:
                    while (true) {
                        com.google.android.gms.internal.play_billing.c_2 service;
                        Bundle ownedItems;
                        try {
                            // The service reference is read under the lock on billingClient.a and
                            // used outside it; a null value means the connection was reset, and
                            // the loop ends with the not-ready result.
                            synchronized (billingClient.a) {
                                service = billingClient.i;
                            }
                            if (service == null) {
                                result = billingClient.y(v_2.j, 107, "Service has been reset to null", null);
                                break;
                            }
                            // With n false the older m4 call takes no bundle. Otherwise n4
                            // receives a number picked by the first true field among x, w and t;
                            // for example, x false and w true gives 24, and all false gives 9.
                            ownedItems = !billingClient.n
                                    ? ((com.google.android.gms.internal.play_billing.a_2) service).m4(billingClient.g.getPackageName(), continuationToken)
                                    : ((com.google.android.gms.internal.play_billing.a_2) service).n4(billingClient.x ? 26 : billingClient.w ? 24 : billingClient.t ? 19 : 9, billingClient.g.getPackageName(), continuationToken, bundle);
                        } catch (DeadObjectException e) {
                            result = billingClient.y(v_2.j, 52, "Got exception trying to get purchases try to reconnect", e);
                            break;
                        } catch (Exception e) {
                            result = billingClient.y(v_2.h, 52, "Got exception trying to get purchases try to reconnect", e);
                            break;
                        }
                        h8.c_2 internalError = v_2.h;
                        h8.c_2 validationResult;
                        int errorCode;
                        // Checks run in order and the first failure wins: null bundle 54, nonzero
                        // response 23, missing key 55, null SKU list 56, null data list 57, null
                        // signature list 58.
                        if (ownedItems == null) {
                            u_2.h("BillingClient", "getPurchase() got null owned items list");
                            errorCode = 54;
                            validationResult = internalError;
                        } else {
                            int responseCode = u_2.a(ownedItems, "BillingClient");
                            String debugMessage = u_2.f(ownedItems, "BillingClient");
                            j1_2 builder = h8.c_2.a();
                            builder.b = responseCode;
                            builder.d = debugMessage;
                            validationResult = builder.b();
                            // A nonzero response keeps the bundle's own code and message as the
                            // result, while the other failures report the internal error.
                            if (responseCode != 0) {
                                u_2.h("BillingClient", "getPurchase() failed. Response code: " + responseCode);
                                errorCode = 23;
                            } else if (!ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST") || !ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST") || !ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                                u_2.h("BillingClient", "Bundle returned from getPurchase() doesn't contain required fields.");
                                errorCode = 55;
                                validationResult = internalError;
                            } else {
                                ArrayList<String> skus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                                ArrayList<String> purchaseData = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                                ArrayList<String> signatures = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                                if (skus == null) {
                                    u_2.h("BillingClient", "Bundle returned from getPurchase() contains null SKUs list.");
                                    errorCode = 56;
                                    validationResult = internalError;
                                } else if (purchaseData == null) {
                                    u_2.h("BillingClient", "Bundle returned from getPurchase() contains null purchases list.");
                                    errorCode = 57;
                                    validationResult = internalError;
                                } else if (signatures != null) {
                                    // v_2.i marks success, and errorCode is not read on this path.
                                    validationResult = v_2.i;
                                    errorCode = 1;
                                } else {
                                    u_2.h("BillingClient", "Bundle returned from getPurchase() contains null signatures list.");
                                    errorCode = 58;
                                    validationResult = internalError;
                                }
                            }
                        }
                        if (validationResult != v_2.i) {
                            result = billingClient.y(validationResult, errorCode, "Purchase bundle invalid", null);
                            break;
                        }
                        // The lists are read again because the checked copies are scoped inside
                        // the branch above.
                        ArrayList<String> skus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                        ArrayList<String> purchaseData = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                        ArrayList<String> signatures = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                        boolean hasEmptyToken = false;
                        // Entries are paired by index, bounded by the size of purchaseData, so
                        // skus and signatures must be at least as long.
                        for (int index = 0; index < purchaseData.size(); index++) {
                            String purchaseJson = purchaseData.get(index);
                            String signature = signatures.get(index);
                            u_2.g("BillingClient", "Sku is owned: ".concat(String.valueOf((String) skus.get(index))));
                            try {
                                Purchase purchase = new Purchase(purchaseJson, signature);
                                // A purchase with an empty token is still kept; the flag makes z
                                // record the problem once for the page, after the loop.
                                if (TextUtils.isEmpty(purchase.b())) {
                                    u_2.h("BillingClient", "BUG: empty/null token!");
                                    hasEmptyToken = true;
                                }
                                purchases.add(purchase);
                            } catch (JSONException e) {
                                // One malformed entry ends all paging, because the labelled break
                                // leaves both loops with the result from y.
                                result = billingClient.y(v_2.h, 51, "Got an exception trying to decode the purchase!", e);
                                break queryLoop;
                            }
                        }
                        if (hasEmptyToken) {
                            billingClient.z(26, 9, internalError);
                        }
                        String nextToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
                        u_2.g("BillingClient", "Continuation token: ".concat(String.valueOf(nextToken)));
                        // A missing or empty token ends paging with the success status and every
                        // purchase collected so far.
                        if (TextUtils.isEmpty(nextToken)) {
                            result = new o7.q_2(14, v_2.i, purchases);
                            break;
                        }
                        continuationToken = nextToken;
                    }
                    List list = (List) result.b;
                    // When result carries no list, an empty list is passed, so the listener never
                    // receives null.
                    if (list != null) {
                        purchasesUpdatedListener.a((h8.c_2) result.c, list);
                    } else {
                        h8.c_2 resultStatus = (h8.c_2) result.c;
                        com.google.android.gms.internal.play_billing.p_2 emptyList = r_2.b;
                        purchasesUpdatedListener.a(resultStatus, com.google.android.gms.internal.play_billing.v_2.e);
                    }
                }
                return null;
            }
            case 4:
                return ((lc.a_2) this.first).getClickSignals((String) this.second);
            case 5: {
                m1_2 service = (m1_2) this.second;
                // A() runs before the store is read, here and in the next branch.
                service.a.A();
                ld.n_2 store = service.a.c;
                w3_2.S(store);
                return store.C0((String) this.first);
            }
            case 6: {
                m1_2 service = (m1_2) this.second;
                service.a.A();
                c4_2 appInfo = (c4_2) this.first;
                return new ld.j_2(service.a.o0(appInfo.a));
            }
            case 7: {
                // Returns the app instance id only when analytics storage consent is granted.
                c4_2 appInfo = (c4_2) this.first;
                String appId = appInfo.a;
                y_2.h(appId);
                w3_2 measurementService = (w3_2) this.second;
                s1_2 consent = measurementService.d(appId);
                r1_2 analyticsStorage = r1_2.ANALYTICS_STORAGE;
                // Both the consent stored for appId and the consent parsed from appInfo.s with 100
                // must grant analytics storage; either denial logs and returns null.
                if (!consent.i(analyticsStorage) || !s1_2.c(100, appInfo.s).i(analyticsStorage)) {
                    measurementService.a().o.e("Analytics storage consent denied. Returning null app instance id");
                } else {
                    appInstanceId = measurementService.a0(appInfo).E();
                }
                return appInstanceId;
            }
            default: {
                // found stays true only when the query yields a first row whose column 0 is
                // non-zero; no row or a 0 gives false. The finally block closes the cursor on
                // every path, including exceptions.
                Cursor cursor = b0_2.H(((o7.o_2) this.second).a, (w_2) this.first);
                try {
                    if (cursor.moveToFirst()) {
                        if (cursor.getInt(0) == 0) {
                            found = false;
                        }
                    } else {
                        found = false;
                    }
                    return Boolean.valueOf(found);
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Kind 8 calls f() on first instead of super.finalize(); every other kind defers to the
        // inherited finalize.
        switch (this.kind) {
            case 8:
                ((w_2) this.first).f();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Builds the subscription query task, with the listener in first and the client, which must be
     * non-null, in second.
     */
    public MultiTask(h8.a_2 billingClient, xn.a_2 purchasesUpdatedListener) {
        this.kind = 3;
        this.first = purchasesUpdatedListener;
        Objects.requireNonNull(billingClient);
        this.second = billingClient;
    }

    /**
     * Builds the consent-gated app instance id task, with appInfo in first and the non-null
     * measurement service in second.
     */
    public MultiTask(w3_2 measurementService, c4_2 appInfo) {
        this.kind = 7;
        this.first = appInfo;
        Objects.requireNonNull(measurementService);
        this.second = measurementService;
    }
}
