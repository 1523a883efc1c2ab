/*
 * Sending side of a channel: send takes a continuation frame, and offer takes none.
 */
package coroutine;

import coroutinebase.Continuation;

public interface ChannelSender
{
    Object send(
        final Object value,
        Continuation frame
        );

    Object offer(final Object value);
}
