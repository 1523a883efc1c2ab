/*
 * Supplier that fetches one dependency from the global Koin container by index: 0 gives the
 * AdsManager and 2 gives the LogTracker. Index 1 and any other index throw
 * IllegalArgumentException. Each call resolves the dependency again rather than caching it.
 */
package app.ads2;

import ads.AdsManager;
import ads.LogTracker;
import kotlin.jvm.functions.Function0;
import org.koin.java.KoinJavaComponent;

public final class LocalDataServiceProvider implements Function0<Object> {
    public final BaseActivity koin;
    public final int index;

    public LocalDataServiceProvider(BaseActivity context, int index) {
        this.index = index;
        this.koin = context;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return KoinJavaComponent.get(AdsManager.class);
            // Not built: the Room layer (LocalDataBase, PageSource).
            // case 1:
            //     return wh.l.i(this.koin).a(al.x_2.a(LocalDataBase.class), null, null);
            case 2:
                return KoinJavaComponent.get(LogTracker.class);
            default:
                // Example: index 1 reaches this branch and throws, with a message that ends in 1.
                throw new IllegalArgumentException("Dependency not built: " + this.index);
                // return wh.l.i(this.koin).a(al.x_2.a(PageSource.class), null, null);
        }
    }
}
