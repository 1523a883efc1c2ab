/*
 * Stores two arguments, change bits and a branch number, and on invoke calls one of five
 * composables with them, taking the composer and an integer (only unboxed) as its own two
 * arguments. Every branch except kind 3 passes updateChangedFlags(changed | 1) as flags. Kind 3
 * maps changed first and then sets bit 0.
 */
package app.compose.wrappers;

import competition.CompetitionType;

import composables.ContentBlock;

import core.Unit;

import functions.ComposableFunction2;

import graphics.OutlineShape;

import lambdas.PouleStep;
import lambdas.ProvidedValue;
import lambdas.ScoreMapper;

import ui.PouleScorePresenter;

import util.CoroutineUtil;

import views.CompetitionViews;

public final class SwitchingCallable implements ComposableFunction2 {
    /**
     * Set from the constructor's conditional argument; values 0 to 3 have their own cases, and any
     * other value calls the competition view.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Change bits captured at construction; invoke sets bit 0 on them before or after passing them
     * through updateChangedFlags.
     */
    public final int changed;

    /**
     * Argument order matters: changed comes first and the branch number second.
     */
    public SwitchingCallable(int changed, int conditional, Object first, Object second) {
        this.kind = conditional;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // functions.ComposableFunction2
    public final Object invoke(final Object object1, final Object object2) {
        switch (this.kind) {
            case 0: {
                PouleScorePresenter modifier = (PouleScorePresenter) this.first;
                OutlineShape shape = (OutlineShape) this.second;
                PouleStep composer = (PouleStep) object1;
                ((Integer) object2).getClass();
                CoroutineUtil.show(modifier, shape, composer, ScoreMapper.updateChangedFlags(this.changed | 1));
                break;
            }
            case 1: {
                ProvidedValue value = (ProvidedValue) this.first;
                ComposableFunction2 content = (ComposableFunction2) this.second;
                PouleStep composer = (PouleStep) object1;
                ((Integer) object2).intValue();
                // Provides one value around the stored composable content.
                ScoreMapper.provide(value, content, composer, ScoreMapper.updateChangedFlags(this.changed | 1));
                break;
            }
            case 2: {
                ProvidedValue[] values = (ProvidedValue[]) this.first;
                ComposableFunction2 cb = (ComposableFunction2) this.second;
                PouleStep composer = (PouleStep) object1;
                ((Integer) object2).intValue();
                // Same as kind 1, but provides every value in the array.
                ScoreMapper.provideAll(values, cb, composer, ScoreMapper.updateChangedFlags(this.changed | 1));
                break;
            }
            case 3: {
                ContentBlock block = (ContentBlock) this.first;
                PouleStep composer = (PouleStep) object1;
                ((Integer) object2).intValue();
                // Here the flags are mapped before bit 0 is set, and second is handed to the block
                // as its extra argument after the composer.
                block.call(ScoreMapper.updateChangedFlags(this.changed) | 1, composer, this.second);
                break;
            }
            default: {
                PouleScorePresenter modifier = (PouleScorePresenter) this.first;
                CompetitionType competitionType = (CompetitionType) this.second;
                PouleStep composer = (PouleStep) object1;
                ((Integer) object2).getClass();
                CompetitionViews.show(modifier, competitionType, composer, ScoreMapper.updateChangedFlags(this.changed | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
