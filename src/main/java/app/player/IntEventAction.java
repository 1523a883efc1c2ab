/*
 * One-argument callback used by the note selectors in PlayerManagerContent2; kind only tells the
 * two call sites apart and has no effect on what is sent.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards the selected note as a RatingChanged; both kinds currently do the same thing.
 */
public final class IntEventAction implements Function1 {
    public final int kind;
    public final EditPlayerViewModel handler;

    public IntEventAction(EditPlayerViewModel handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a non-null Integer: any other type fails the cast, and null fails
        // on unboxing with a NullPointerException.
        int intValue = ((Integer) value).intValue();
        switch (this.kind) {
            case 0:
                this.handler.onEvent(new RatingChanged(intValue));
                return Unit.INSTANCE;
            default:
                this.handler.onEvent(new RatingChanged(intValue));
                return Unit.INSTANCE;
        }
    }
}
