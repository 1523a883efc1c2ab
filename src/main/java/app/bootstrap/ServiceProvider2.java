/*
 * Hands out one of three objects held by a DatabaseLock, chosen by id: 0 returns the AppGraph in
 * second, 1 the ScreenHost in first, and any other id the layout inflater obtained from the
 * Application in third. Each object goes through ShimmerPlaceholder.checkNotNull before it is
 * returned.
 */
package app.bootstrap;

import android.app.Application;
import android.view.LayoutInflater;

import g7.ShimmerPlaceholder;

import lg.AppGraph;

import vg.ScreenHost;

import kk.Provider;

public final class ServiceProvider2 implements Provider {
    public final int id;
    public final DatabaseLock module;

    public ServiceProvider2(DatabaseLock databaseLock, int i) {
        this.id = i;
        this.module = databaseLock;
    }

    @Override // kk.Provider
    public final Object get() {
        switch (this.id) {
            case 0:
                AppGraph obj = (AppGraph) this.module.second;
                ShimmerPlaceholder.checkNotNull(obj);
                return obj;
            case 1:
                ScreenHost obj2 = (ScreenHost) this.module.first;
                ShimmerPlaceholder.checkNotNull(obj2);
                return obj2;
            default:
                // The inflater is fetched from the system on every call, not cached.
                LayoutInflater inflater = (LayoutInflater) ((Application) this.module.third)
                        .getSystemService("layout_inflater");
                ShimmerPlaceholder.checkNotNull(inflater);
                return inflater;
        }
    }
}
