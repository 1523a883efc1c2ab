/*
 * Receiving side of a channel. receive takes a suspend frame, tryReceive takes none and
 * receiveOrClosed takes a request; cancel and an iterator complete it.
 */
package coroutine;

import java.util.concurrent.CancellationException;

import continuations.SuspendFrame;
import receiving.ReceiveRequest;

public interface ChannelSource
{
    Object receive(SuspendFrame frame);

    Object tryReceive();

    void cancel(final CancellationException cause);

    Object receiveOrClosed(final ReceiveRequest request);

    ReceiveIterator iterator();
}
