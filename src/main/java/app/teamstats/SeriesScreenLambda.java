/*
 * Composable callback that passes a captured PouleConfig and VsMode to
 * TeamStatsScreens.drawLargestWins. The two-argument constructor builds it for normal drawing and
 * the three-argument one for restarts.
 */
package app.teamstats;

import app.stats.PouleConfig;

import app.lambdas.PouleStep;
import app.lambdas.ScoreMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SeriesScreenLambda implements Function2 {
    // 0: composable content, otherwise: restart with forced changed flags
    public final int arity;

    public final PouleConfig series;

    public final VsMode vsMode;

    public SeriesScreenLambda(PouleConfig series, VsMode vsMode) {
        arity = 0;

        this.series = series;
        this.vsMode = vsMode;
    }

    @Override
    public final Object invoke(Object poulestep, Object integer) {
        switch (arity) {
            case 0:
                int i = (Integer)integer;
                // Skips the group when shouldExecute rejects bit 0 and the low-two-bits test of
                // the flags; for example, flags 2 give 0 and false.
                if (((PouleStep) poulestep).shouldExecute((i&1), (i&3) != 2)) {
                    TeamStatsScreens.drawLargestWins(series, vsMode, (PouleStep) poulestep, 0);
                } else {
                    ((PouleStep) poulestep).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ((Number)integer).intValue();
                TeamStatsScreens.drawLargestWins(this.series, this.vsMode, (PouleStep) poulestep, ScoreMapper.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
    }

    /**
     * Always selects the restart branch.
     */
    public SeriesScreenLambda(PouleConfig series, VsMode vsMode, int arity) {
        this.arity = 1;

        this.series = series;
        this.vsMode = vsMode;
    }
}
