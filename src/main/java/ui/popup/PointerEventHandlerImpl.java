/*
 * Pointer input handler that runs a stored callback in one of two ways. Kind 0 wraps the callback
 * in a gesture block and repeats it for each gesture through forEachGesture. Any other kind runs
 * it once inside the node's awaitEventScope.
 */
package ui.popup;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import continuations.Continuation;

import core.Unit;

import functions.Callback;

import input.GestureLoops;

import pointer.PointerInputScope;
import pointer.PointerNode;

import suspension.CoroutineSingletons;

public final class PointerEventHandlerImpl implements PointerInputEventHandler {
    public final int kind;
    public final Callback block;

    public PointerEventHandlerImpl(Callback block, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(final PointerInputScope scope, final Continuation continuation) {
        switch (kind) {
            case 0: {
                GestureBlock boxScopeInstance = new GestureBlock(0, null, block);
                Object result = GestureLoops.forEachGesture(scope, boxScopeInstance, continuation);
                // A suspended marker is returned as is, so the caller suspends; any finished
                // result is replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                GestureBlock boxScopeInstance = new GestureBlock(1, null, block);
                // Casts scope to PointerNode, so this branch needs a scope of that type.
                Object result = ((PointerNode) scope).awaitEventScope(boxScopeInstance, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
