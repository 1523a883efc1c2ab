/*
 * Two animator listeners in one class, selected by the constructor used. In mode 0, layerChanged
 * is simply the visible flag: when it is true the view is made VISIBLE at start, and when it is
 * false the view is made INVISIBLE at end. In mode 1, the start switches a view with overlapping
 * rendering and no layer to a hardware layer and records that it did so. The end then sets alpha
 * to 1 and removes the layer only if this listener added it.
 */
package ui.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.gms.internal.measurement.y3_2;

import java.util.WeakHashMap;

import k4.ViewCompatHelper;

import z6.ViewAlpha;

public final class ViewLayerAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    /**
     * In mode 0 this holds the constructor's visible argument and never changes; in mode 1 it
     * starts false and turns true once onAnimationStart adds a layer.
     */
    public boolean layerChanged;
    public final View view;

    public ViewLayerAnimatorListener(View view, boolean visible) {
        this.mode = 0;
        this.layerChanged = visible;
        this.view = view;
    }

    public ViewLayerAnimatorListener(View view) {
        this.mode = 1;
        this.layerChanged = false;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                if (!this.layerChanged) {
                    // 4 is View.INVISIBLE, which keeps the view's layout space.
                    this.view.setVisibility(4);
                    return;
                }
                return;
            default:
                y3_2 alphaImpl = ViewAlpha.impl;
                View view = this.view;
                // Alpha returns to 1 whether or not a layer was added.
                alphaImpl.y(view, 1.0f);
                if (this.layerChanged) {
                    // Resets to LAYER_TYPE_NONE only when onAnimationStart set the layer, so a
                    // layer the view already had is left alone.
                    view.setLayerType(0, null);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                if (this.layerChanged) {
                    this.view.setVisibility(0);
                    return;
                }
                return;
            default:
                View view = this.view;
                WeakHashMap viewMap = ViewCompatHelper.viewMap;
                // Only a view that draws overlapping content and has no layer (type 0) gets a
                // hardware layer (type 2).
                if (view.hasOverlappingRendering() && view.getLayerType() == 0) {
                    this.layerChanged = true;
                    view.setLayerType(2, null);
                    return;
                }
                return;
        }
    }
}
