/*
 * Drives the paywall screen through Robolectric. One test opens it from the home drawer and checks
 * what it shows when the billing client offers no product. The other makes the billing client
 * report a cancelled purchase and checks the error dialog. Both start the launcher first and poll
 * the main looper, because billing answers arrive off the main thread.
 */
package zbr.pedro.panotournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import android.app.Dialog;
import com.android.billingclient.api.BillingFlowParams;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.paywall.PaywallActivity;
import services.UserService;
import zbr.pedro.panotournament.utils.ErrorCode;

/**
 * The no-ads paywall, opened from the home drawer, on the billing client of a user who has paid
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    @After
    public void stopKoin() {
        // Koin's global context outlives a test; stopping it lets the next test's application
        // start Koin again.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void drawerNoAdsItemOpensThePaywallWithNoPlanAndTheLicenceInactive() throws Exception {
        AccueilAct home = (AccueilAct) HomeScreenTest.startLauncher();
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        home.onNavigationItemSelected(menu.findItem(R.id.menu_no_ads));
        // Robolectric records the started intent instead of launching it, so the paywall is built
        // by hand from that same intent.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), opened.getComponent().getClassName());

        PaywallActivity paywall = Robolectric.buildActivity(PaywallActivity.class, opened).setup().get();
        View noPlan = paywall.findViewById(R.id.paywall_no_plan);
        // The purchases and products queries answer on the IO dispatcher
        long deadline = System.currentTimeMillis() + 10000;
        // Polls every 20 ms for at most 10 s, running whatever was posted to the main looper each
        // time. If the queries never answer, the loop ends and the next assertion fails with its
        // message.
        while (noPlan.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("the screen says no plan is available", View.VISIBLE, noPlan.getVisibility());
        // With no product, no plan radio button exists and the subscribe button stays disabled, so
        // nothing can be bought.
        assertEquals(0, ((RadioGroup) paywall.findViewById(R.id.paywall_plans)).getChildCount());
        assertFalse(paywall.findViewById(R.id.paywall_subscribe).isEnabled());
        assertEquals(paywall.getString(R.string.paywall_licence_inactive),
                ((TextView) paywall.findViewById(R.id.paywall_licence)).getText().toString());

        paywall.findViewById(R.id.paywall_close).performClick();
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void aCancelledPurchaseShowsThePurchaseError() throws Exception {
        HomeScreenTest.startLauncher();
        PaywallActivity paywall = Robolectric.buildActivity(PaywallActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The dialog shown before the purchase is kept so the loop below can tell a newly shown
        // dialog by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        // The user leaves the store's purchase sheet: the billing client reports USER_CANCELED
        ((UserService) KoinJavaComponent.get(UserService.class)).billingClient
                .launchBillingFlow(paywall, BillingFlowParams.newBuilder().build());
        long deadline = System.currentTimeMillis() + 10000;
        while (ShadowDialog.getLatestDialog() == before && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is the purchase error string formatted with the user-cancelled error code,
        // so this checks which code the billing result maps to, not only that some dialog
        // appeared.
        assertTrue(dialog != before && dialog.isShowing());
        assertEquals(paywall.getString(R.string.paywall_purchase_error, ErrorCode.ERROR_CODE_BILLING_USER_CANCELED.getCode()),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
