/*
 * Holds three captured arguments, change bits and a branch number. On invoke it passes them with
 * the composer to one of five composables: a zone layout, a menu item, a menu popup, a
 * subcomposition layout, or an editor-slot composable. Every branch passes
 * updateChangedFlags(changed | 1) as flags and returns Unit; the second invoke argument is only
 * unboxed. The typed constructors fix kinds 0, 1 and 2, while kinds 3 and higher come only from
 * the general constructor, which takes the kind directly.
 */
package ui.popup;

import composables.ContentBlock;

import core.FunctionType;
import core.Unit;

import editing.EditorSlot;

import functions.Action;
import functions.ComposableFunction2;

import input.MenuContent;

import lambdas.PouleStep;
import lambdas.ScoreMapper;

import layouts.Subcomposition;
import layouts.SubcompositionState;

import support.LambdaBase;

import ui.Anchor;
import ui.EmptyPresenter;
import ui.PouleScorePresenter;

import window.PlacementProvider;

import zones.ZoneLayouts;

public final class ScaffoldContentLambda extends LambdaBase implements ComposableFunction2 {
    /**
     * Selects the branch. Each branch casts first, second and third without checks, so the stored
     * objects must match it.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Typed as FunctionType, and cast in each branch to MenuContent, Action, ComposableFunction2
     * or ContentBlock.
     */
    public final FunctionType third;
    public final int changed;

    /**
     * Kind 0: content is stored as first and read back as the zone, contentView as the action, and
     * innerPadding as the menu content.
     */
    public ScaffoldContentLambda(RankingZone content, Action contentView, MenuContent innerPadding, int changed) {
        super(2);
        this.kind = 0;
        this.first = content;
        this.second = contentView;
        this.third = innerPadding;
        this.changed = changed;
    }

    @Override // functions.ComposableFunction2
    public final Object invoke(final Object object1, final Object object2) {
        switch (this.kind) {
            case 0: {
                PouleStep composer = (PouleStep) object1;
                ((Number) object2).intValue();
                RankingZone contentView = (RankingZone) this.first;
                Action content = (Action) this.second;
                MenuContent modifier = (MenuContent) this.third;
                // The modifier slot receives EmptyPresenter here; the stored menu content goes
                // into the following slot.
                ZoneLayouts.layout(contentView, content, EmptyPresenter.INSTANCE, modifier, composer, ScoreMapper.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                PouleStep it = (PouleStep) object1;
                ((Number) object2).intValue();
                // third was stored as a LambdaBase by the kind 1 constructor and is cast back to
                // Action for the click handler.
                MenuViews.menuItem((String) this.first, (ContextMenuColors) this.second, (Action) (LambdaBase) this.third, it, ScoreMapper.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                PouleStep composer2 = (PouleStep) object1;
                ((Number) object2).intValue();
                MenuViews.menuPopup((PlacementProvider) this.first, (Action) this.second, (MenuContent) this.third, composer2, ScoreMapper.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                PouleStep composer3 = (PouleStep) object1;
                ((Number) object2).intValue();
                Subcomposition.layout((SubcompositionState) this.first, (PouleScorePresenter) this.second, (ComposableFunction2) this.third, composer3, ScoreMapper.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                PouleStep composer4 = (PouleStep) object1;
                ((Number) object2).intValue();
                com.facebook.appevents.h_2.a((EditorSlot) this.first, (Anchor) this.second, (ContentBlock) this.third, composer4, ScoreMapper.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General form, and the only one that yields kind 3 or higher. For kind 3, first must be a
     * SubcompositionState, second a PouleScorePresenter and third a ComposableFunction2. For
     * higher kinds, first must be an EditorSlot, second an Anchor and third a ContentBlock.
     */
    public ScaffoldContentLambda(Object innerPadding, Object modifier, ComposableFunction2 contentView, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.first = innerPadding;
        this.second = modifier;
        this.third = contentView;
        this.changed = changed;
    }

    /**
     * onClick is cast to LambdaBase during construction, so an Action that is not a LambdaBase
     * throws ClassCastException here rather than at invoke.
     */
    public ScaffoldContentLambda(String label, ContextMenuColors labelColor, Action onClick, int changed) {
        super(2);
        this.kind = 1;
        this.first = label;
        this.second = labelColor;
        this.third = (LambdaBase) onClick;
        this.changed = changed;
    }

    /**
     * Kind 2: whatever their names, these are the placement provider, action and menu content that
     * invoke passes to menuPopup.
     */
    public ScaffoldContentLambda(PlacementProvider containerSize, Action screenRect, MenuContent coroutineScope, int changed) {
        super(2);
        this.kind = 2;
        this.first = containerSize;
        this.second = screenRect;
        this.third = coroutineScope;
        this.changed = changed;
    }
}
