/*
 * Builds a no-argument callback that sends ClearEvent to the EditPlayerViewModel, runs
 * CoroutineUtil.onDialogClosed with the stored context, and then calls onDone. Both kinds run
 * these same three steps in the same order.
 */
package app.player;

import android.content.Context;

import f7.CoroutineUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAndNotifyAction implements Function0 {
    public final int kind;
    public final EditPlayerViewModel handler;
    public final Context context;
    public final Function0 onDone;

    public ClearAndNotifyAction(EditPlayerViewModel handler, Context context, Function0 onDone, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.handler.onEvent(ClearEvent.INSTANCE);
                CoroutineUtil.onDialogClosed(this.context);
                // onDone runs last, and only after the event dispatch and onDialogClosed have both
                // returned without throwing.
                this.onDone.invoke();
                return Unit.INSTANCE;
            default:
                this.handler.onEvent(ClearEvent.INSTANCE);
                CoroutineUtil.onDialogClosed(this.context);
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
