/*
 * Holds the saved state of a suspended AdsManager.preloadAds call. q stores the resumed value,
 * sets label's top bit (1 becomes -2147483647) and calls preloadAds again with itself.
 */
package ads;

import model.AdUnit;

public final class LoadAdsContinuation extends rk.c_2 {
    public AdUnit adType;
    public long firstLong;
    public long secondLong;
    public long thirdLong;
    public Object result;
    public int label;

    public final AdsManager this$0;

    public LoadAdsContinuation(AdsManager adsManager, rk.c_2 continuation) {
        super(continuation);
        this.this$0 = adsManager;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.preloadAds((AdUnit) null, this);
    }
}
