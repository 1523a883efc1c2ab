/*
 * Restart callback for the whole team comparison section. It captures every argument that
 * TeamStatsScreens.drawTeamSection takes, from both teams and the mode to the loaded match,
 * series, callbacks, loading state and location filter, and replays that call with the group
 * handle it is given.
 */
package app.teamstats;

import app.stats.Match;
import app.stats.PouleConfig;

import app.competition3.MatchLocationFilter;
import app.competition3.User;

import app.functions.Action;
import app.functions.ValueCallback;

import app.lambdas.PouleStep;
import app.lambdas.ScoreMapper;

import app.loading.LoadingSeries;

import app.presentation.PouleScorePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Passed, with bit 0 set, to ScoreMapper.updateChangedFlags on each replay.
     */
    public final int arity;

    /**
     * Handed to drawTeamSection unchanged as its last argument.
     */
    public final int flags;

    public final Match content;

    public final User j1Team;

    public final User j2Team;

    public final VsMode vsMode;

    public final Action function0;

    public final Action function02;

    public final ValueCallback function2;

    public final LoadingSeries loadingSeries;

    public final MatchLocationFilter matchLocationFilter;

    public final PouleConfig series;

    public final PouleScorePresenter owner;

    public ScreenContentLambda(User user, User user2, VsMode vsMode, Match match, PouleConfig series, PouleScorePresenter owner, ValueCallback function2, Action function0, Action function02, LoadingSeries loadingSeries, MatchLocationFilter matchLocationFilter, int arity, int flags) {
        this.j1Team = user;
        this.j2Team = user2;
        this.vsMode = vsMode;
        this.content = match;
        this.series = series;
        this.owner = owner;
        this.function2 = function2;
        this.function0 = function0;
        this.function02 = function02;
        this.loadingSeries = loadingSeries;
        this.matchLocationFilter = matchLocationFilter;
        this.arity = arity;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object poulestep, Object integer) {
        ((Number)integer).intValue();
        // Bit 0 is forced on before the flags are updated, so arity 6 becomes 7 and arity 7 stays
        // 7.
        TeamStatsScreens.drawTeamSection(this.j1Team, this.j2Team, this.vsMode, this.content, this.series, this.owner, this.function2, this.function0, this.function02, this.loadingSeries, this.matchLocationFilter, (PouleStep)poulestep, ScoreMapper.updateChangedFlags(this.arity|1), this.flags);
        return Unit.INSTANCE;
    }
}
