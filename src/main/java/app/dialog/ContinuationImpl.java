/*
 * Suspension frame for BaseDialogFragment.fillFrame. It stores the resumed value and re-enters
 * fillFrame with itself as the frame and null for the other arguments.
 */
package app.dialog;

import android.widget.FrameLayout;

import continuations.ContinuationFrame;
import model.FrameContent;

public final class ContinuationImpl extends ContinuationFrame {
    public Object result;
    public int label;
    public final BaseDialogFragment owner;
    public FrameContent content;
    public FrameLayout frame;

    public ContinuationImpl(final BaseDialogFragment owner, final ContinuationFrame completion) {

        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;
        // ORing keeps the lower bits of label intact and only sets the top bit 0x80000000 before
        // fillFrame is re-entered.
        label |= 0x80000000;
        return owner.fillFrame(null, null, null, this);
    }
}
