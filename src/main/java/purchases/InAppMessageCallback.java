/*
 * Bridges a billing listener into a coroutine channel. The response is logged with its code,
 * offered to the channel, and then the channel is closed, so a collector sees at most one value
 * and then completion. offer does not suspend, which fits a callback that cannot wait.
 */
package purchases;

import android.util.Log;

import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.InAppMessageResult;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Sends the outcome of the in-app billing messages to the channel, then closes it.
 */
public final class InAppMessageCallback implements InAppMessageResponseListener {
    public final ProducerScope channel;

    public InAppMessageCallback(ProducerScope channel) {
        this.channel = channel;
    }

    @Override
    public void onInAppMessageResponse(InAppMessageResult inAppMessageResult) {
        Log.d("d", "In-app message result : " + inAppMessageResult.getResponseCode());
        channel.offer(inAppMessageResult);
        channel.close(null);
    }
}
