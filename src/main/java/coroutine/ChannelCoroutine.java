/*
 * Coroutine that owns a Match channel and exposes it as both sender and receiver. send, offer,
 * receive, tryReceive, receiveOrClosed and iteration all delegate straight to the channel. Its
 * lifecycle is tied to the channel: k0 closes it, s cancels it before the coroutine, and j0 and
 * closeWith close it with a cause. registerHandler installs a single close handler by
 * compare-and-set on the channel's handler slot.
 */
package coroutine;

import symbols.Symbol;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import continuations.SuspendFrame;
import coroutinebase.Continuation;
import coroutinebase.CoroutineContext;
import handlers.CloseHandler;
import jobs.AbstractCoroutine;
import jobs.CoroutineLauncher;
import jobs.JobCancellationException;
import receiving.ReceiveRequest;

public final class ChannelCoroutine extends AbstractCoroutine implements ChannelScope, DuplexChannel
{
    public final Match channel;

    public ChannelCoroutine(
        CoroutineContext parentContext,
        final Match channel)
    {
        super(parentContext, true);
        this.channel = channel;
    }

    @Override
    public final Object receive(SuspendFrame frame)
    {
        return channel.receive(frame);
    }

    @Override
    public final Object tryReceive()
    {
        return channel.tryReceive();
    }

    @Override
    public final void cancel(CancellationException cause)
    {
        // A call on a coroutine that is already cancelled does nothing, so a later cause is
        // dropped.
        if (isCancelled()) return;

        // A null cause is replaced by a JobCancellationException that refers to this coroutine, so
        // s always receives a non-null exception.
        CancellationException finalException = (cause != null) ? cause : new JobCancellationException(v(), null, this);
        s(finalException);
    }

    @Override
    public final Object send(
        final Object value,
        Continuation frame)
    {
        return channel.send(value, frame);
    }

    @Override
    public final Object offer(final Object value)
    {
        return channel.offer(value);
    }

    @Override
    public final Object receiveOrClosed(final ReceiveRequest request) {
        return Match.receiveOrClosed(channel, request);
    }

    @Override
    public final ReceiveIterator iterator() {
        return new ReceiveIterator(channel);
    }

    @Override
    public final void j0(
        Throwable cause,
        boolean handled
        )
    {
        // When closeOrCancel returns false and handled is false, the cause goes to
        // CoroutineLauncher.handleException with c. Otherwise nothing more is done here.
        if (channel.closeOrCancel(cause, false)) return;
        if (!handled) CoroutineLauncher.handleException(cause, c);
    }

    /**
     * Closes the channel once the coroutine has completed.
     */
    @Override
    public final void k0(final Object value)
    {
        channel.close(null);
    }

    /**
     * Returns the result of closeOrCancel with false as its second argument, the same call j0
     * makes.
     */
    public final boolean closeWith(Throwable cause)
    {
        return channel.closeOrCancel(cause, false);
    }

    /**
     * Registers a handler that is invoked once the channel gets closed.
     * Only one handler may be registered.
     */
    public final void registerHandler(final CloseHandler handler) {
        Match channel = this.channel;
        AtomicReferenceFieldUpdater updater = Match.closeHandlerUpdater;
        // Tries to claim an empty slot, retrying only while the slot still reads null. Once it
        // holds anything else, the checks below decide what happens.
        do {
            if (updater.compareAndSet(channel, null, handler)) {
                return;
            }
        } while (updater.get(channel) == null);
        Object state;
        // Re-reads the slot on each round and leaves the loop as soon as it holds anything other
        // than HANDLER_CLOSED.
        while (true) {
            state = updater.get(channel);
            Symbol closed = ChannelSymbols.HANDLER_CLOSED;
            if (state != closed) {
                break;
            }
            // Already closed: claim the slot and invoke the handler right away.
            Symbol invoked = ChannelSymbols.HANDLER_INVOKED;
            // If another thread moves the slot away from HANDLER_CLOSED first, this inner loop
            // ends and the outer loop re-reads the new state. A successful swap means the handler
            // runs exactly once here.
            do {
                if (updater.compareAndSet(channel, closed, invoked)) {
                    handler.onClose(channel.closeCause());
                    return;
                }
            } while (updater.get(channel) == closed);
        }
        // Any remaining state is an error. HANDLER_INVOKED means an earlier handler already ran;
        // any other value is a handler still registered, and it is named in the message. For
        // example, two registerHandler calls before close make the second throw.
        if (state == ChannelSymbols.HANDLER_INVOKED) {
            throw new IllegalStateException("Another handler was already registered and successfully invoked");
        }
        throw new IllegalStateException(("Another handler is already registered: " + state).toString());
    }

    /**
     * Cancels the channel and then the coroutine itself.
     */
    @Override
    public final void s(CancellationException exception) {
        // closeOrCancel is called with true on the channel before q receives the same exception.
        channel.closeOrCancel(exception, true);
        q(exception);
    }
}
