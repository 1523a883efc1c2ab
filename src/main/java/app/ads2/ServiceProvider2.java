/*
 * Resolves a repository from the dependency scope of the given ChampionshipManager each time
 * provide runs. Kind 0 returns a MatchRepository and every other kind a PouleRepository, both
 * looked up by class with null for the two trailing arguments.
 */
package app.ads2;

import al.Reflection;
import app.net.MatchRepository;
import app.net.PouleRepository;
import wh.DependencyLookup;
import zbr.pedro.panotournament.presentation.ChampionshipManager;
import zk.Action;

public final class ServiceProvider2 implements Action {

    public final int kind;

    public final ChampionshipManager manager;

    public ServiceProvider2(ChampionshipManager championshipManager, int i) {
        this.kind = i;
        this.manager = championshipManager;
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 0:
                return DependencyLookup.scopeOf(manager).get(Reflection.a(MatchRepository.class), null, null);

            default:
                return DependencyLookup.scopeOf(manager).get(Reflection.a(PouleRepository.class), null, null);
        }
    }
}
