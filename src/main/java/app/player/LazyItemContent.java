/*
 * For each list item, passes DefaultModifier sized with Dimens.itemSpacing through b_2.i to
 * CoroutineUtil.draw; the item index is only unboxed, so a null index throws NullPointerException.
 */
package app.player;

import al.Intrinsics;
import app.lambdas.Composer;
import f7.CoroutineUtil;
import app.lazy.LazyItemScope;
import lk.Unit;
import n1.DefaultModifier;
import app.swiss.theme.Dimens;
import zk.QuadCallback;

public final class LazyItemContent implements QuadCallback {
    @Override
    public final Object invoke(Object scope, Object index, Object snapshot, Object changed) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        ((Integer) index).getClass();
        Composer composer = (Composer) snapshot;
        int flags = (Integer) changed;
        Intrinsics.f(itemScope, "$this$items");
        // The second argument to N is false only when bit 0x80 is set and bit 0x1 is clear: flags
        // 128 gives false, while 129 and 0 give true.
        if (composer.N(flags & 1, (flags & 0x81) != 128)) {
            CoroutineUtil.draw(androidx.compose.foundation.layout.b_2.i(DefaultModifier.INSTANCE, Dimens.itemSpacing), composer, 6);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
