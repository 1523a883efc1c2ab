/*
 * Captures a receiver, an action, a third object, menu content and change bits. On invoke it
 * passes them with the composer either to a zone layout (kind 0) or to a styled menu popup (any
 * other kind, which the second constructor sets as 1). Both branches pass
 * updateChangedFlags(changed | 1) as flags and return Unit.
 */
package ui.popup;

import core.Unit;

import functions.Action;
import functions.ComposableFunction2;

import input.MenuContent;

import lambdas.PouleStep;
import lambdas.ScoreMapper;

import support.LambdaBase;

import ui.PouleScorePresenter;

import window.PlacementProvider;

import zones.ZoneLayouts;

public final class SecondContentLambda extends LambdaBase implements ComposableFunction2 {
    public final int kind;
    /**
     * A RankingZone for kind 0 and a PlacementProvider for kind 1.
     */
    public final Object receiver;
    public final Action block;
    /**
     * A PouleScorePresenter for kind 0 and a ContextMenuColors for kind 1; invoke casts it
     * according to kind.
     */
    public final Object modifier;
    public final MenuContent composer;
    public final int changed;

    /**
     * Kind 0: the parameter names differ from their roles. The first is the zone, close the
     * action, modifier the presenter, and content the menu content passed to layout.
     */
    public SecondContentLambda(RankingZone onContentSizeChange, Action close, PouleScorePresenter modifier, MenuContent content, int changed) {
        super(2);
        this.kind = 0;
        this.receiver = onContentSizeChange;
        this.block = close;
        this.modifier = modifier;
        this.composer = content;
        this.changed = changed;
    }

    @Override // functions.ComposableFunction2
    public final Object invoke(final Object object1, final Object object2) {
        switch (this.kind) {
            case 0: {
                PouleStep step = (PouleStep) object1;
                ((Number) object2).intValue();
                RankingZone zone = (RankingZone) this.receiver;
                PouleScorePresenter presenter = (PouleScorePresenter) this.modifier;
                int flags = ScoreMapper.updateChangedFlags(this.changed | 1);
                ZoneLayouts.layout(zone, this.block, presenter, this.composer, step, flags);
                return Unit.INSTANCE;
            }
            default: {
                PouleStep step = (PouleStep) object1;
                ((Number) object2).intValue();
                PlacementProvider provider = (PlacementProvider) this.receiver;
                ContextMenuColors colors = (ContextMenuColors) this.modifier;
                int flags = ScoreMapper.updateChangedFlags(this.changed | 1);
                MenuViews.styledMenuPopup(provider, this.block, colors, this.composer, step, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1: containerConstraints is the popup's placement provider, and colors are its menu
     * colors.
     */
    public SecondContentLambda(PlacementProvider containerConstraints, Action close, ContextMenuColors colors, MenuContent content, int changed) {
        super(2);
        this.kind = 1;
        this.receiver = containerConstraints;
        this.block = close;
        this.modifier = colors;
        this.composer = content;
        this.changed = changed;
    }
}
