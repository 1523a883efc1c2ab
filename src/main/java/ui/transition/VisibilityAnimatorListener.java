/*
 * Uses showing, fixed at construction, to decide which callback acts. When showing is true, the
 * start makes hiddenView visible and leaves shownView transparent and invisible. When it is false,
 * the end makes hiddenView invisible and shownView opaque and visible.
 */
package ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Swaps the visibility of two views: at the start of the animation when showing, at its end
 * otherwise.
 */
public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Only one of the two callbacks does anything for a given instance.
     */
    public final boolean showing;
    public final View hiddenView;
    public final View shownView;

    public VisibilityAnimatorListener(boolean showing, View view, View view2) {
        this.showing = showing;
        this.hiddenView = view;
        this.shownView = view2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.showing) {
            // 4 is View.INVISIBLE and 0 is View.VISIBLE.
            this.hiddenView.setVisibility(4);
            View view = this.shownView;
            // Alpha is reset to 1 before the view is shown, so a view left at alpha 0 becomes
            // fully opaque.
            view.setAlpha(1.0f);
            view.setVisibility(0);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.showing) {
            this.hiddenView.setVisibility(0);
            View view = this.shownView;
            view.setAlpha(0.0f);
            view.setVisibility(4);
        }
    }
}
