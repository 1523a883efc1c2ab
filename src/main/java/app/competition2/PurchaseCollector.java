/*
 * Continues the billing setup once a connection result arrives. emit checks whether the
 * MatchesResult is a SuccessResult. On success it starts the next billing step on the callback
 * channel; on failure it reports ERROR_CODE_BILLING_INIT_CONNECTION there and closes the channel.
 * Only kind 0 can suspend, because queryProductDetails runs inside withContext; the other branch
 * returns Unit at once.
 */
package app.competition2;

import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import storage.ErrorResult;
import storage.MatchesResult;
import storage.SuccessResult;
import zbr.pedro.panotournament.utils.ErrorCode;

// Kind 0 queries the product details on success, any other kind connects to billing.
public final class PurchaseCollector implements FlowCollector {
    /**
     * owner supplies the billing client to the BillingManager helpers, and callback is the channel
     * every outcome is written to.
     */
    public final BillingManager owner;
    public final ProducerScope callback;
    public final int kind;

    public PurchaseCollector(BillingManager billingManager, ProducerScope callback, int kind) {
        this.kind = kind;
        this.owner = billingManager;
        this.callback = callback;
    }
    @Override
    public final Object emit(Object object, Continuation continuation) {
        // The kind set at construction picks the branch on every emit; it cannot change because
        // the field is final.
        int i = this.kind;
        boolean success;

        switch (i) {
            case 0:
                // The cast throws ClassCastException if a value that is not a MatchesResult is
                // emitted.
                success = ((MatchesResult) object) instanceof SuccessResult;
                Object returnValue = Unit.INSTANCE;

                if (success) {
                    Object result = BillingManager.queryProductDetails(this.owner, this.callback, continuation);
                    // Passing the suspension marker back lets the flow suspend until the product
                    // query step finishes; otherwise Unit is returned.
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        returnValue = result;
                    }
                } else {
                    ErrorResult result2 = new ErrorResult(
                            ErrorCode.ERROR_CODE_BILLING_INIT_CONNECTION,
                            null,
                            6
                    );
                    ProducerScope channel = this.callback;

                    ChannelCoroutine channelCoroutine = (ChannelCoroutine) channel;
                    channelCoroutine.offer(result2);

                    // Closing after the one error ends the stream for its collector.
                    channelCoroutine.close((Throwable) null);
                }
                return returnValue;
            default:
                success = ((MatchesResult) object) instanceof SuccessResult;

                if (success) {
                    // connectToBilling does not suspend, so this branch always returns Unit.
                    BillingManager.connectToBilling(this.owner, this.callback);
                } else {
                    ErrorResult result3 = new ErrorResult(
                            ErrorCode.ERROR_CODE_BILLING_INIT_CONNECTION,
                            null,
                            6
                    );
                    ProducerScope channel2 = this.callback;

                    ChannelCoroutine channelCoroutine = (ChannelCoroutine) channel2;
                    channelCoroutine.offer(result3);

                    channelCoroutine.close((Throwable) null);
                }
                return Unit.INSTANCE;
        }
    }
}
