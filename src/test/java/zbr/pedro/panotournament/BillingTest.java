/*
 * Robolectric tests of the no-ads licence. The first starts the launcher and waits until the
 * billing check has written its timestamp preference. It then checks that a leftover licence flag
 * was cleared and that the shared ad request exists. The second gives one purchase to
 * PurchaseStatusUpdater and checks that the checker reports no ads. Both use the app's default
 * SharedPreferences and the global Koin container, which is stopped after each test.
 */
package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import ads.AdsManager;
import ads.NoAdsChecker;
import ads.PurchaseStatusUpdater;
import constants.NoAdsProducts;

/**
 * The no-ads licence: the home's billing check and the rule that writes the licence.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    /**
     * Koin keeps one global instance, and starting it twice fails, so each test stops it and the
     * next test's application can start it again.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * This is the same default preferences file that the app code is checked against, so the test
     * sees the keys the billing check writes.
     */
    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void homeStartChecksThePurchasesAndStartsTheAdsOfAnUnpaidUser() throws Exception {
        // A licence left from an earlier subscription: the check must clear it
        preferences().edit().putBoolean("noAdsStatus", true).commit();
        Activity home = HomeScreenTest.startLauncher();
        assertEquals(AccueilAct.class, home.getClass());
        // The check completes some time after the launcher starts. The loop runs the main looper
        // and sleeps in 20 ms steps until noAdsLastCheck appears, and gives up after 10 seconds.
        long deadline = System.currentTimeMillis() + 10000;
        while (!preferences().contains("noAdsLastCheck") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("the home start ran the billing check", preferences().contains("noAdsLastCheck"));
        // The default is true, so the assertion passes only if the key holds false; a removed key
        // would read as true and fail.
        assertFalse(preferences().getBoolean("noAdsStatus", true));
        assertFalse(((NoAdsChecker) KoinJavaComponent.get(NoAdsChecker.class)).isNoAdsActive());
        // After the consent the ads SDK started and the shared ad request is ready for the preloads
        assertNotNull(((AdsManager) KoinJavaComponent.get(AdsManager.class)).getAdRequest());
    }

    @Test
    public void aPurchasedNoAdsProductTurnsTheAdsOff() throws Exception {
        NoAdsChecker checker = new NoAdsChecker(RuntimeEnvironment.getApplication());
        // This is one acknowledged purchase, with purchaseState 0, of the first product id in
        // NoAdsProducts.productIds.
        Purchase purchase = new Purchase("{\"productId\":\"" + NoAdsProducts.productIds.get(0)
                + "\",\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":true}", "signature");
        new PurchaseStatusUpdater(checker).updateNoAdsStatus(Collections.singletonList(purchase));
        assertTrue(checker.isNoAdsActive());
    }
}
