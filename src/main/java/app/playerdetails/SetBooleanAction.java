/*
 * No-argument callback that writes a fixed Boolean into a MutableState: kind 1 writes TRUE, and
 * kind 0 or any other kind writes FALSE.
 */
package app.playerdetails;

import base.Unit;

import functions.Action;

import runtime.MutableState;

public final class SetBooleanAction implements Action {
    public final int kind;
    public final MutableState state;

    /**
     * PseudoScreen builds this with kind 2, which falls to the default branch and so sets the
     * state to FALSE.
     */
    public SetBooleanAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                break;
            case 1:
                state.setValue(Boolean.TRUE);
                break;
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
