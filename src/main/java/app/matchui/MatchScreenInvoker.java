/*
 * Adapts a two-argument function call into one call to CollectionUtils.matchScreen, passing the
 * presenter, poule, user, flags and mask captured at construction.
 */
package app.matchui;

import app.competition3.Poule;
import app.competition3.User;
import lambdas.PouleStep;
import lambdas.ScoreMapper;

import screens.CollectionUtils;

import core.Unit;

import presenters.PouleScorePresenter;

import functions.Function2;

public final class MatchScreenInvoker implements Function2 {
    public final PouleScorePresenter matchInfo;
    public final Poule config;
    public final User user;
    public final boolean state;
    public final boolean flags;
    public final int changedFlags;
    public final int defaultMask;

    public MatchScreenInvoker(PouleScorePresenter matchInfo, Poule config, User user, boolean state,
                              boolean flags, int changedFlags, int defaultMask) {
        this.matchInfo = matchInfo;
        this.config = config;
        this.user = user;
        this.state = state;
        this.flags = flags;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be a PouleStep, and the second argument is ignored.
        PouleStep step = (PouleStep) composer;
        // Sets the lowest bit before passing the value through updateChangedFlags; the stored
        // field is unchanged, so every call starts from the same value.
        int capture = ScoreMapper.updateChangedFlags(this.changedFlags | 1);
        CollectionUtils.matchScreen(matchInfo, config, this.user, state, flags, step, capture, defaultMask);
        // Returns the Unit singleton because the call is made only for its effect.
        return Unit.INSTANCE;
    }
}
