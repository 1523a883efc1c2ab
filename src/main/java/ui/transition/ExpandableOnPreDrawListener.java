/*
 * Runs once on the first pre-draw after it is registered. It removes itself from the anchor's
 * observer, then compares the behavior's field a with the expandedState it captured at
 * construction. When they match, it calls the behavior's s with the target, the anchor, a flag
 * read from the target as a FloatingActionButton, and false. It returns false, which cancels that
 * drawing pass.
 */
package ui.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import ce.Expandable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandableOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View anchorView;
    public final int expandedState;
    public final Expandable target;

    public ExpandableOnPreDrawListener(ExpandableBehavior behavior, View anchorView, int expandedState, Expandable target) {
        this.behavior = behavior;
        this.anchorView = anchorView;
        this.expandedState = expandedState;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        View anchorView = this.anchorView;
        // Removed before the check so the listener runs only once even when the states no longer
        // match.
        anchorView.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        // Skips the call if the behavior's value changed between registration and this draw.
        if (expandableBehavior.a == this.expandedState) {
            Expandable target = this.target;
            // target must be a FloatingActionButton here, or the cast fails.
            boolean expanded = ((FloatingActionButton) target).o.c;
            expandableBehavior.s((View) target, anchorView, expanded, false);
        }
        // Returning false tells the view tree to cancel the current drawing pass.
        return false;
    }
}
