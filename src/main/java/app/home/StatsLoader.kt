/*
 * Logs a home-screen statistics event with the stored match and tournament counts, each reduced to
 * the name of a threshold bucket. Both repositories are queried in turn before the single tracker
 * call.
 */
package app.home

import app.analytics.AnalyticsAction
import app.analytics.MatchCountRange
import app.analytics.TournamentCountRange
import app.screen.ScreenTagDataModel
import app.screen.ScreenType
import zbr.pedro.panotournament.AccueilAct

class StatsLoader {
    suspend fun execute(activite: AccueilAct) {
        val tracker = activite.logTracker()
        // Counts are reported as coarse ranges, not exact values
        val nb_matches = activite.matchRepository.getNbMatch().toLong()
        // The first matching branch wins, so thresholds run from highest to lowest. For example,
        // 750,000 matches gives NB_MATCHES_500000, and anything under 50,000, zero included, gives
        // NB_MATCHES_1.
        val m = (when {
            nb_matches >= 10_000_000 -> MatchCountRange.NB_MATCHES_10000000
            nb_matches >= 5_000_000 -> MatchCountRange.NB_MATCHES_5000000
            nb_matches >= 3_000_000 -> MatchCountRange.NB_MATCHES_3000000
            nb_matches >= 2_000_000 -> MatchCountRange.NB_MATCHES_2000000
            nb_matches >= 1_000_000 -> MatchCountRange.NB_MATCHES_1000000
            nb_matches >= 500_000 -> MatchCountRange.NB_MATCHES_500000
            nb_matches >= 300_000 -> MatchCountRange.NB_MATCHES_300000
            nb_matches >= 100_000 -> MatchCountRange.NB_MATCHES_100000
            nb_matches >= 50_000 -> MatchCountRange.NB_MATCHES_50000
            else -> MatchCountRange.NB_MATCHES_1
        }).toString()


        val nb_tournois = activite.tournoiRepository.getNbTournoi().toLong()
        // Uses the same scheme with lower thresholds: 99 tournaments gives NB_TOURNOI_1 and 100
        // gives NB_TOURNOI_100.
        val t = (when {
            nb_tournois >= 50_000 -> TournamentCountRange.NB_TOURNOI_50000
            nb_tournois >= 30_000 -> TournamentCountRange.NB_TOURNOI_30000
            nb_tournois >= 20_000 -> TournamentCountRange.NB_TOURNOI_20000
            nb_tournois >= 10_000 -> TournamentCountRange.NB_TOURNOI_10000
            nb_tournois >= 5_000 -> TournamentCountRange.NB_TOURNOI_5000
            nb_tournois >= 3_000 -> TournamentCountRange.NB_TOURNOI_3000
            nb_tournois >= 1_000 -> TournamentCountRange.NB_TOURNOI_1000
            nb_tournois >= 100 -> TournamentCountRange.NB_TOURNOI_100
            else -> TournamentCountRange.NB_TOURNOI_1

        }).toString()





        // The bucket names are sent as strings under the keys nb_matches and nb_tournois, so exact
        // counts never reach the tracker.
        tracker.logStatistics(AnalyticsAction.ACTION_START_VCM, ScreenTagDataModel(
            screen = ScreenType.accueil),
            mk.x_2.J(Pair("nb_matches", m), Pair("nb_tournois", t))
        )

    }
}
