/*
 * Composable callback that draws match statistics for one captured Match through
 * TeamStatsScreens.drawBpStats, either as skippable content or as a restart that redraws with
 * forced flags.
 */
package app.teamstats;

import app.stats.Match;

import app.lambdas.PouleStep;
import app.lambdas.ScoreMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchScreenLambda implements Function2 {
    // 0: restart with forced changed flags, otherwise: composable content
    public final int arity;

    public final Match content;

    /**
     * Selects the composable-content branch.
     */
    public MatchScreenLambda(Match match) {
        arity=1;

        this.content = match;
    }

    @Override
    public final Object invoke(Object poulestep, Object integer) {
        switch (this.arity) {
            case 0:
                ((Number)integer).intValue();
                TeamStatsScreens.drawBpStats(this.content, (PouleStep) poulestep, ScoreMapper.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                int i = (Integer)integer;
                // Passes bit 0 of the flags and whether the low two bits differ from 2; flags 2
                // give 0 and false, and when shouldExecute returns false the group is skipped
                // instead of redrawn.
                if (((PouleStep) poulestep).shouldExecute((i&1), (i&3) != 2)) {
                    TeamStatsScreens.drawBpStats(this.content, (PouleStep) poulestep, 0);
                } else {
                    ((PouleStep) poulestep).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
    }

    /**
     * Selects the restart branch.
     */
    public MatchScreenLambda(Match content, int arity) {
        this.arity = 0;
        this.content = content;
    }
}
