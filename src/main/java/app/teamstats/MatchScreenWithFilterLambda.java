/*
 * Composable callback that draws match statistics for a captured Match and VsMode through
 * TeamStatsScreens.drawMatchStats, as skippable content or as a restart with forced changed flags.
 * Its branch numbers are the reverse of those in MatchScreenLambda.
 */
package app.teamstats;

import app.stats.Match;

import app.lambdas.PouleStep;
import app.lambdas.ScoreMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchScreenWithFilterLambda implements Function2 {
    // 0: composable content, otherwise: restart with forced changed flags
    public final int arity;

    public final Match content;

    public final VsMode vsMode;

    public MatchScreenWithFilterLambda(Match match, VsMode vsMode) {
        arity=0;

        content = match;
        this.vsMode = vsMode;
    }

    @Override
    public final Object invoke(Object poulestep, Object integer) {
        switch (this.arity) {
            case 0:
                int i = (Integer)integer;
                // Draws only when shouldExecute accepts bit 0 of the flags and the low-two-bits
                // test; for example, flags 3 pass 1 and true.
                if (((PouleStep) poulestep).shouldExecute((i&1), (i&3) != 2)) {
                    TeamStatsScreens.drawMatchStats(content, vsMode, (PouleStep) poulestep, 0);
                } else {
                    ((PouleStep) poulestep).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ((Number)integer).intValue();
                TeamStatsScreens.drawMatchStats(this.content, this.vsMode, (PouleStep) poulestep, ScoreMapper.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
    }

    /**
     * Selects the restart branch with forced flags.
     */
    public MatchScreenWithFilterLambda(Match match, VsMode vsMode, int arity) {
        this.arity = 1;

        this.content = match;
        this.vsMode = vsMode;
    }
}
