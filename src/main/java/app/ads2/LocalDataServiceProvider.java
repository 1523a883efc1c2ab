package app.ads2;

import ads.AdsManager;
import ads.LogTracker;
import app.net.PageSource;
import zbr.pedro.panotournament.data.database.LocalDataBase;

/**
 * Lazy container lookups. The index picks the dependency: 0 ads manager, 1 local database, 2 log
 * tracker, any other value the page source.
 */
public final class LocalDataServiceProvider implements zk.a_2 {
    public final BaseActivity koin;
    public final int index;

    public LocalDataServiceProvider(BaseActivity context, int index) {
        this.index = index;
        this.koin = context;
    }

    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                return wh.l.i(this.koin).a(al.x_2.a(AdsManager.class), null, null);
            case 1:
                return wh.l.i(this.koin).a(al.x_2.a(LocalDataBase.class), null, null);
            case 2:
                return wh.l.i(this.koin).a(al.x_2.a(LogTracker.class), null, null);
            default:
                return wh.l.i(this.koin).a(al.x_2.a(PageSource.class), null, null);
        }
    }
}
