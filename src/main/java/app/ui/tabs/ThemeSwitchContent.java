/*
 * Restart lambda for TabComposables.DarkModeSettings. It stores every argument of one call,
 * including both flag words, already resolved to their defaults. When invoked, it calls
 * DarkModeSettings again on the given composer with those values in the same order, so the fields
 * map one-to-one back onto that method's parameters.
 */
package app.ui.tabs;

import app.lambdas.ComposerImpl;
import app.lambdas.c0_2;

import lk.Unit;

import n1.Modifier;

import r5.y_2;

import y0.h3_2;

import zk.Function2;

public final class ThemeSwitchContent implements Function2 {
    public final String title;
    /**
     * Holds DarkModeSettings' checked argument and returns it in that same position.
     */
    public final boolean darkMode;
    public final Modifier modifier;
    /**
     * Holds the resolved selectedValue, which goes back in as DarkModeSettings' selected argument.
     */
    public final boolean checked;
    public final y_2 settings;
    public final h3_2 colors;
    public final zk.Function3 onTabSelected;
    public final zk.Function0 onClick;
    public final Function2 content;
    public final j1.c_2 tabIcon;
    public final int flags;
    public final int flags2;

    public ThemeSwitchContent(String title, boolean darkMode, Modifier modifier, boolean checked, y_2 preferenceSettings, h3_2 colors, zk.Function3 tabSelectedAction, zk.Function0 action, Function2 composableFunction, j1.c_2 composableLambda, int flags, int flags2) {
        this.title = title;
        this.darkMode = darkMode;
        this.modifier = modifier;
        this.checked = checked;
        this.settings = preferenceSettings;
        this.colors = colors;
        this.onTabSelected = tabSelectedAction;
        this.onClick = action;
        this.content = composableFunction;
        this.tabIcon = composableLambda;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        ComposerImpl composer = (ComposerImpl) composerObj;
        ((Integer) flagsObj).getClass();
        // Sets bit 0 of the stored changedFlags before c0_2.C, while defaultFlags is passed
        // unchanged.
        int updatedFlags = c0_2.C(this.flags | 1);
        TabComposables.DarkModeSettings(this.title, this.darkMode, this.modifier, this.checked, this.settings, this.colors, this.onTabSelected, this.onClick, this.content, this.tabIcon, composer, updatedFlags, this.flags2);
        return Unit.INSTANCE;
    }
}
