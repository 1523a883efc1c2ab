/*
 * Combines CoroutineScope with ChannelSender, so code running in this scope can send values on a
 * channel.
 */
package coroutine;

import jobs.CoroutineScope;

public interface ChannelScope
    extends CoroutineScope, ChannelSender
{
}
