/*
 * Holds one target, an int and a branch number, and on invoke forwards the target and the composer
 * to one of four composables; the second invoke argument is only unboxed. Kinds 0, 1 and 3 treat
 * value as change bits and pass updateChangedFlags(value | 1). Kind 2 passes updateChangedFlags(1)
 * as the flags and value as a separate last argument.
 */
package app.compose.wrappers;

import checks.Preconditions;

import core.Unit;

import functions.ComposableFunction2;

import lambdas.PouleStep;
import lambdas.ScoreMapper;

import lists.ListItemContents;

import matches.Match;

import rules.MatchRules;

import screens.MatchScreens;

import ui.PouleScorePresenter;

public final class SwitchingLambda implements ComposableFunction2 {
    /**
     * 0, 1 and 2 have their own cases; any other value reads target as a Match.
     */
    public final int kind;
    public final Object target;
    /**
     * Change bits for kinds 0, 1 and 3, but a plain argument for kind 2.
     */
    public final int value;

    /**
     * The third argument picks the branch. The target's type must match that branch, since invoke
     * casts it without checking.
     */
    public SwitchingLambda(Object wrapper, int value, int switchVal) {
        this.kind = switchVal;
        this.target = wrapper;
        this.value = value;
    }

    @Override // functions.ComposableFunction2
    public final Object invoke(final Object object1, final Object object2) {
        switch (this.kind) {
            case 0: {
                PouleScorePresenter p = (PouleScorePresenter) this.target;
                PouleStep it1 = (PouleStep) object1;
                ((Integer) object2).getClass();
                MatchRules.show(p, it1, ScoreMapper.updateChangedFlags(this.value | 1));
                break;
            }
            case 1: {
                PouleScorePresenter p1 = (PouleScorePresenter) this.target;
                PouleStep it2 = (PouleStep) object1;
                ((Integer) object2).getClass();
                MatchScreens.show(p1, it2, ScoreMapper.updateChangedFlags(this.value | 1));
                break;
            }
            case 2: {
                PouleScorePresenter p2 = (PouleScorePresenter) this.target;
                PouleStep composer = (PouleStep) object1;
                ((Integer) object2).getClass();
                // The flags come from the constant 1, not from value, which is passed on as its
                // own argument.
                ListItemContents.show(p2, composer, ScoreMapper.updateChangedFlags(1), this.value);
                break;
            }
            default: {
                Match p3 = (Match) this.target;
                PouleStep it3 = (PouleStep) object1;
                ((Integer) object2).intValue();
                Preconditions.show(p3, it3, ScoreMapper.updateChangedFlags(this.value | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind is always 2 here.
     */
    public SwitchingLambda(PouleScorePresenter wrapper, int value) {
        this.kind = 2;
        this.target = wrapper;
        this.value = value;
    }
}
