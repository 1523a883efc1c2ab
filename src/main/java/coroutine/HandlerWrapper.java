/*
 * Adapts a CancellableContinuationImpl to the Waiter interface. Each a(segment, index) call is
 * forwarded unchanged, so the continuation can be stored wherever a Waiter is expected.
 */
package coroutine;

import jobs.CancellableContinuationImpl;
import jobs.Waiter;
import segments.Segment;

public final class HandlerWrapper implements Waiter {
    public final CancellableContinuationImpl channelRef;

    public HandlerWrapper(final CancellableContinuationImpl channelRef) {
        this.channelRef = channelRef;
    }

    @Override
    public final void a(Segment segment, int index) {
        channelRef.a(segment, index);
    }
}
