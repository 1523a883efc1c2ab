/*
 * Click handler for one tab. When invoked, it builds a c0_2 from the pager state and the stored
 * page and hands it to z_2.w along with the scope. It then passes the tab item's
 * ScreenTagDataModel to ScreenTracker.trackScreen. Invoke returns Unit.
 */
package app.ui.tabs;

import k0.c0_2;

import lk.Unit;

import ll.x_2;
import ll.z_2;

import screentags.ScreenTagDataModel;

import tracking.ScreenTracker;

public final class NavigateToTabAction implements zk.Function0 {
    public final x_2 scope;
    public final VcmTabItem item;
    public final k0.d_2 pagerState;
    public final int page;
    public final ScreenTracker navigator;

    public NavigateToTabAction(x_2 scope, VcmTabItem item, k0.d_2 pagerState, int page, ScreenTracker navigator) {
        this.scope = scope;
        this.item = item;
        this.pagerState = pagerState;
        this.page = page;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        c0_2 request = new c0_2(this.pagerState, this.page, null, 1);
        z_2.w(this.scope, null, null, request, 3);
        ScreenTagDataModel screenTagDataModel = this.item.screenTagDataModel;
        ScreenTracker.trackScreen(this.navigator, screenTagDataModel);
        return Unit.INSTANCE;
    }
}
