/*
 * Wraps an EditPlayerViewModel so a no-argument Kotlin callback can send it one fixed event,
 * chosen by kind when the object is built.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ButtonEventAction implements Function0 {
    public final int kind;
    public final EditPlayerViewModel handler;

    /**
     * The kind cannot change after construction, so each instance always sends the same event.
     */
    public ButtonEventAction(EditPlayerViewModel handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    // kind 0 sends the cancel event, any other kind the result event
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.handler.onEvent(CancelEvent.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.handler.onEvent(ResultEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
