/*
 * Animator listener that changes its target's state when an animation starts, ends or is
 * cancelled, with the change chosen by kind. Several kinds clear a stored animator reference or
 * flag on end. Kind 1 disables a dialog view and its inner view while the animation runs and
 * enables them again on end or cancel. Kind 2 tracks the running animator in a ButtonMode, and
 * kind 4 starts a collapse animation after this one ends. Any kind a callback does not handle
 * falls through to the adapter's empty default.
 */
package app.tabs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import app.dialogs.DialogType;

import app.motion.ButtonMode;

import app.anim.PouleScorePresenter;
import app.anim.RankingZone;

import app.effects.DatabaseLock;

import app.textfield.DismissListener;

import app.transitions.TransitionState;

// Animator listener whose behaviour is chosen by kind.
public final class SwitchAnimatorListener
        extends AnimatorListenerAdapter
{
    public final int    kind;
    public final Object target;

    public SwitchAnimatorListener(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
        switch (kind) {
            case 1: {
                DialogType dialogType = (DialogType) target;
                dialogType.setEnabled(true);
                dialogType.innerView.setEnabled(true);
                return;
            }
            case 5: {
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target;
                // Android calls onAnimationEnd after onAnimationCancel, so a cancel runs these
                // same assignments twice; writing null and false again changes nothing.
                layout.w = null;
                layout.j = false;
                return;
            }
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        switch (kind) {
            case 0:
                ((Toolbar) target).setVisibility(8);
                return;
            case 1: {
                DialogType dialogType = (DialogType) target;
                dialogType.setEnabled(true);
                dialogType.innerView.setEnabled(true);
                return;
            }
            case 2: {
                ButtonMode buttonMode = (ButtonMode) this.target;
                // Resets the ButtonMode to state 0 and clears the animator recorded in
                // onAnimationStart.
                buttonMode.animState = 0;
                buttonMode.currentAnimator = null;
                return;
            }
            case 3: {
                DatabaseLock databaseLock = (DatabaseLock) target;
                // Clears the field only if it still points at the animation that just ended, so a
                // newer animator stored since then is kept.
                if ((ValueAnimator) databaseLock.animator == animation) {
                    databaseLock.animator = null;
                }
                return;
            }
            case 4: {
                // Animates the view's height down to 1 pixel.
                PouleScorePresenter s = (PouleScorePresenter) this.target;
                View e = s.view;
                // Captures the layout params and current height before animating and passes both
                // to the end and update listeners. For a 120-pixel view, the animator runs from
                // 120 to 1 over s.duration milliseconds.
                ViewGroup.LayoutParams originalLayoutParams = e.getLayoutParams();
                int originalHeight = e.getHeight();
                int[] values = new int[2];
                values[0] = originalHeight;
                values[1] = 1;
                ValueAnimator animator = ValueAnimator.ofInt(values).setDuration(s.duration);
                animator.addListener(new app.anim.CollapseEndListener(s, originalLayoutParams, originalHeight));
                animator.addUpdateListener(new RankingZone(0, s, originalLayoutParams));
                animator.start();
                return;
            }
            case 5: {
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target;
                layout.w = null;
                layout.j = false;
                return;
            }
            case 6: {
                DismissListener listener = (DismissListener) target;
                // Sets the end icon's checked state from dropdownShowing, then starts the
                // follow-up animator, so the second animation begins only after this one ends.
                listener.endIconView.setChecked(listener.dropdownShowing);
                listener.followUpAnimator.start();
                return;
            }
            case 7: {
                ExpandableTransformationBehavior behavior = (ExpandableTransformationBehavior) target;
                behavior.b = null;
                return;
            }
            case 8: {
                HideBottomViewOnScrollBehavior behavior2 = (HideBottomViewOnScrollBehavior) target;
                behavior2.c = null;
                return;
            }
            default:
                // Notifies the transition that it has ended, then removes this listener so a
                // reused animator will not call it again.
                TransitionState behavior3 = (TransitionState) target;
                behavior3.onTransitionEnd();
                animation.removeListener(this);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        switch (kind) {
            case 1: {
                DialogType dialogType = (DialogType) target;
                // Both views stay disabled while the animation runs; end and cancel enable them
                // again.
                dialogType.setEnabled(false);
                dialogType.innerView.setEnabled(false);
                return;
            }
            case 2: {
                ButtonMode b = (ButtonMode) this.target;
                // Calls setState(0, false) on the tracker, then records animState 2 and this
                // animator as current; onAnimationEnd later resets both.
                b.tracker.setState(0, false);
                b.animState = 2;
                b.currentAnimator = animator;
                return;
            }
            default:
                super.onAnimationStart(animator);
        }
    }
}
