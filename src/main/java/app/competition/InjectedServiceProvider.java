/*
 * On each call to a, passes the activity to wh.l.i and asks the result for the MatchRepository
 * class when id is 0 and for PouleRepository otherwise. The id is fixed when the object is built.
 */
package app.competition;

import al.x_2;

import app.net.MatchRepository;
import app.net.PouleRepository;

import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetitionPlayerAct;

public final class InjectedServiceProvider implements zk.a_2 {

    public final int id;
    public final NewCompetitionPlayerAct activity;

    public InjectedServiceProvider(NewCompetitionPlayerAct activity, int i) {
        this.id = i;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        if (this.id != 0) return wh.l.i(this.activity).a(x_2.a(PouleRepository.class), null, null);
        return wh.l.i(this.activity).a(x_2.a(MatchRepository.class), null, null);
    }
}
