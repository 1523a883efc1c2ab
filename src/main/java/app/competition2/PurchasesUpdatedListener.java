/*
 * Turns the result of a subscription purchase query into one channel item. On OK it offers the
 * purchase list as a SuccessResult. Otherwise it offers an ErrorResult wrapping the BillingResult,
 * which is also reported through ColumnLookup. Both branches close the channel last.
 */
package app.competition2;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;
import failures.BillingResultWrapper;
import kotlin.jvm.internal.Intrinsics;
import reporting.ColumnLookup;
import storage.ErrorResult;
import storage.SuccessResult;
import zbr.pedro.panotournament.utils.ErrorCode;

import java.util.List;

// Sends the purchase query outcome to the channel, then closes it.
public final class PurchasesUpdatedListener {
    public final ProducerScope callback;

    public PurchasesUpdatedListener(ProducerScope channel) {
        this.callback = channel;
    }

    /**
     * Both arguments must be non-null; Intrinsics.checkNotNullParameter throws otherwise, before
     * anything is offered.
     */
    public void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchases, "purchases");

        // 0 is BillingResponseCode.OK in the Play Billing library; every other code, user
        // cancellation included, takes the error branch.
        if (billingResult.getResponseCode() == 0) {
            Log.d("d", "Achat effectués par le user : " + purchases);
            ProducerScope channel = this.callback;
            SuccessResult result = new SuccessResult(purchases);
            ChannelCoroutine channelCoroutine = (ChannelCoroutine) channel;
            channelCoroutine.offer(result);

            channelCoroutine.close((Throwable) null);
        } else {
            ErrorCode errorCode = ErrorCode.ERROR_CODE_BILLING_GET_SUBSCRIPTIONS;
            // The wrapper makes the failing BillingResult travel with the error code.
            ErrorResult result = new ErrorResult(errorCode, new BillingResultWrapper(billingResult), 2);
            ProducerScope channel = this.callback;
            ChannelCoroutine channelCoroutine = (ChannelCoroutine) channel;
            channelCoroutine.offer(result);

            // The report is sent after the offer and before close, with the response code and
            // debug message in its text.
            ColumnLookup.reportError("d", errorCode, "Erreur lors du check des achats: " + billingResult.getResponseCode() + " - " + billingResult.getDebugMessage());
            channelCoroutine.close((Throwable) null);
        }
    }
}
