/*
 * Supplier behind BaseViewModel's holders. Indexes 0 to 3 resolve RequestBridge,
 * ScoreRepositoryMarker, TournamentRepositoryMarker and NoAdsChecker through wh.l.i(owner), and
 * any other index builds a SwissViewModel. Resolution happens each time a() runs, and this object
 * has no cache.
 */
package app.ads2;

import androidx.lifecycle.h1_2;

import app.net.RequestBridge;
import app.net.ScoreRepositoryMarker;
import app.net.TournamentRepositoryMarker;
import app.swiss.state.SwissViewModel;

import ads.NoAdsChecker;

public final class ServiceProvider implements zk.a_2 {
    public final BaseViewModel owner;
    public final int index;

    public ServiceProvider(BaseViewModel adsViewModel, int index) {
        this.index = index;
        this.owner = adsViewModel;
    }

    // Resolves the dependency selected by index
    @Override
    public final Object a() {
        switch (this.index) {
            case 0:
                return wh.l.i(this.owner).a(al.x_2.a(RequestBridge.class), null, null);
            case 1:
                return wh.l.i(this.owner).a(al.x_2.a(ScoreRepositoryMarker.class), null, null);
            case 2:
                return wh.l.i(this.owner).a(al.x_2.a(TournamentRepositoryMarker.class), null, null);
            case 3:
                return wh.l.i(this.owner).a(al.x_2.a(NoAdsChecker.class), null, null);
            default:
                // This path uses the owner as an e.n_2 and passes its j() and e() results, plus
                // the wh.l.i scope, to wh.l.o. BaseViewModel's index 4 lands here.
                e.n_2 activity = this.owner;
                h1_2 swiftState = activity.j();
                m5.e_2 defaultExtras = activity.e();
                jn.a_2 scope = wh.l.i(activity);
                final gl.b_2 swissClass = al.x_2.a(SwissViewModel.class);
                return wh.l.o(swissClass, swiftState, defaultExtras, scope);
        }
    }
}
