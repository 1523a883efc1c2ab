/*
 * Content lambda that DarkModeSettings hands to TournamentTheme.Theme. When invoked and the flags
 * check passes, it calls w1_2.a with the stored modifier extended by the same c_2.c element
 * PlayerTabs uses for its full-size column. The slots of that call are a kind-0 DialogContent for
 * the title section, u_2 wrappers (14 and 15) around the colors and content, and a ScreenLambda
 * around tabIcon. Each slot lambda is created with j1.i.d on every drawn pass.
 */
package app.ui.tabs;

import app.lambdas.ComposerImpl;
import app.lambdas.u_2;

import lk.Unit;

import n1.Modifier;

import wrappers.ScreenLambda;

import y0.h3_2;
import y0.w1_2;

import zk.Function2;

public final class TabScaffoldContent implements Function2 {
    public final Modifier modifier;
    /**
     * Receives DarkModeSettings' selectedValue and becomes DialogContent's enabled flag, which
     * decides whether the title section is drawn.
     */
    public final boolean darkMode;
    public final String title;
    public final boolean checked;
    public final zk.Function0 onClick;
    public final zk.Function3 onTabSelected;
    public final h3_2 colors;
    public final Function2 content;
    public final j1.c_2 tabIcon;

    public TabScaffoldContent(Modifier modifier, boolean darkMode, String title, boolean checked, zk.Function0 onClick, zk.Function3 onTabSelected, h3_2 colors, Function2 composableFunction, j1.c_2 composableLambda) {
        this.modifier = modifier;
        this.darkMode = darkMode;
        this.title = title;
        this.checked = checked;
        this.onClick = onClick;
        this.onTabSelected = onTabSelected;
        this.colors = colors;
        this.content = composableFunction;
        this.tabIcon = composableLambda;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        ComposerImpl composer = (ComposerImpl) composerObj;
        int intValue = ((Integer) flagsObj).intValue();
        // The second argument is false only when the low two bits of the flags equal 2; in that
        // case only composer.Q is called.
        if (composer.N(intValue & 1, (intValue & 3) != 2)) {
            w1_2.a(this.modifier.then(androidx.compose.foundation.layout.c_2.c), j1.i.d(1275340430, new DialogContent(this.darkMode, this.title, this.checked, this.onClick, this.onTabSelected), composer), null, j1.i.d(-2012557108, new u_2(14, this.colors), composer), j1.i.d(638461419, new u_2(15, this.content), composer), 0, 0L, 0L, null, j1.i.d(-1969905117, new ScreenLambda(3, this.tabIcon), composer), composer, 805334064);
        } else {
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
