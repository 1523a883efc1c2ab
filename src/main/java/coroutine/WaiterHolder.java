/*
 * Immutable holder for one Waiter. Its toString wraps the waiter's text, so a waiter printing x
 * yields WaiterEB(x).
 */
package coroutine;

import jobs.Waiter;

public final class WaiterHolder
{
    public final Waiter channel;

    public WaiterHolder(final Waiter channel)
    {
        this.channel = channel;
    }

    @Override
    public final String toString()
    {
        return "WaiterEB(" + channel + ')';
    }
}
