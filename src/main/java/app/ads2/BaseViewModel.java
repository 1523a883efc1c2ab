/*
 * Abstract screen base that gets its collaborators on demand through ServiceProvider holders and
 * exposes them through typed getters. Each field holds what wh.l.l returns for one ServiceProvider
 * index. Each getter casts that value to lk.g_2 and calls getValue(), so ServiceProvider.a is
 * reached only through these getters. getConfig and pushTimestamp both go through the
 * SwissViewModel from index 4.
 */
package app.ads2;

import app.competition3.ConfChampionnat;
import app.net.RequestBridge;
import app.results.KnockoutRefreshable;
import app.swiss.state.LoadDataAction;
import app.swiss.state.SwissViewModel;

import ads.NoAdsChecker;

public abstract class BaseViewModel extends BaseActivity implements KnockoutRefreshable {
    /**
     * Sent as the LoadDataAction timestamp by pushTimestamp; it stays 0 until something assigns
     * it.
     */
    public long refreshScheduled2;
    public final Object viewModelLazy;
    public final Object prefsLazy;
    public final Object sessionLazy;
    public final Object repoLazy;
    public final Object dataLazy;

    public BaseViewModel() {
        super();
        // Index 4 reaches ServiceProvider's default branch, which builds the SwissViewModel. This
        // holder is the only one created with lk.h_2.NONE; the other four use SYNCHRONIZED.
        Object viewModel = wh.l.l(lk.h_2.NONE, new ServiceProvider(this, 4));
        this.viewModelLazy = viewModel;
        Object prefs = wh.l.l(lk.h_2.SYNCHRONIZED, new ServiceProvider(this, 0));
        this.prefsLazy = prefs;
        Object session = wh.l.l(lk.h_2.SYNCHRONIZED, new ServiceProvider(this, 1));
        this.sessionLazy = session;
        Object repo = wh.l.l(lk.h_2.SYNCHRONIZED, new ServiceProvider(this, 2));
        this.repoLazy = repo;
        Object data = wh.l.l(lk.h_2.SYNCHRONIZED, new ServiceProvider(this, 3));
        this.dataLazy = data;
    }

    public final SwissViewModel getViewModel() {
        return (SwissViewModel) ((lk.g_2) this.viewModelLazy).getValue();
    }

    public final NoAdsChecker getData() {
        return (NoAdsChecker) ((lk.g_2) this.dataLazy).getValue();
    }

    public final RequestBridge getPrefs() {
        return (RequestBridge) ((lk.g_2) this.prefsLazy).getValue();
    }

    public final ConfChampionnat getConfig() {
        ConfChampionnat tournament1 = getViewModel().getCurrentTournament();
        // Never returns null: with no current tournament it returns a new default ConfChampionnat,
        // which is not stored, so each call yields a separate one.
        return tournament1 == null ? new ConfChampionnat() : tournament1;
    }

    public final void pushTimestamp() {
        long clickTime = this.refreshScheduled2;
        this.getViewModel().onAction(new LoadDataAction(clickTime));
    }
}
