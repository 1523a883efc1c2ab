/*
 * Keeps the locals of ChampionshipRules.syncChampionship alive across suspensions: the context,
 * repositories, configuration, list and iterator are saved in fields, label holds the resume point
 * and result the value it resumed with. Resuming calls syncChampionship with null arguments and
 * this object.
 */
package ads;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import app.competition3.ConfChampionnat;
import app.net.MatchRepository;
import app.net.PouleRepository;

import collections.ChampionshipRules;

import continuation.Continuation;

import suspend.ContinuationBase;

public final class SyncContinuation extends ContinuationBase {
    public Context context;
    public MatchRepository matchRepository;
    public PouleRepository pouleRepository;
    public ConfChampionnat conf;
    public List list;
    public Iterator iterator;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        // Store the resumed value, flag the resume and re-enter the suspending function.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChampionshipRules.syncChampionship(null, null, null, null, this);
    }

    public SyncContinuation(Continuation completion) {
        super(completion);
    }
}
