/*
 * Continuation frame for a suspended PointerAwaits.await call. It keeps the event scope, last
 * result and label across suspension, and on resume stores the result and calls await again with
 * itself.
 */
package ui.popup;

import continuations.Continuation;

import frames.SuspendFrame;

import gestures.PointerAwaits;

import pointer.EventScope;

public final class SuspendContinuation extends SuspendFrame {
    public EventScope scope;
    public Object result;
    public int label;

    public SuspendContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object m) {
        this.result = m;
        // Setting the sign bit marks the label, so the re-entered await sees this frame as being
        // resumed.
        this.label |= Integer.MIN_VALUE;
        return PointerAwaits.await(null, this);
    }
}
