/*
 * Supplier that resolves one repository through wh.l.i(manager): index 0 gives the MatchRepository
 * and every other index gives the PouleRepository. The lookup runs again on each call to a(), and
 * this object caches nothing.
 */
package app.ads2;

import app.net.MatchRepository;
import app.net.PouleRepository;
import zbr.pedro.panotournament.presentation.ChampionsLeagueManager;

public final class CompetitionServiceProvider implements zk.a_2 {
    public final ChampionsLeagueManager manager;
    public final int index;

    public CompetitionServiceProvider(ChampionsLeagueManager championsLeagueManager, int index) {
        this.index = index;
        this.manager = championsLeagueManager;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                return wh.l.i(this.manager).a(al.x_2.a(MatchRepository.class), null, null);
            default:
                return wh.l.i(this.manager).a(al.x_2.a(PouleRepository.class), null, null);
        }
    }
}
