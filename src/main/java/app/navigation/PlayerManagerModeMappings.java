/*
 * Built once at class load: the default mode's slot holds 1, the select-one mode's slot holds 2,
 * and every other slot stays 0. Each store sits in its own try, so a NoSuchFieldError for a
 * constant leaves that slot 0 while the rest still load.
 */
package app.navigation;

import zbr.pedro.panotournament.presentation.ui.players.PlayerManagerMode;

// Maps PlayerManagerMode ordinals to switch case numbers.
public abstract class PlayerManagerModeMappings {
    public static final int[] $SwitchMap$zbr$pedro$panotournament$presentation$ui$players$PlayerManagerMode;

    static {
        int[] iArr = new int[PlayerManagerMode.values().length];
        try {
            iArr[PlayerManagerMode.PLAYER_MANAGER_DEFAULT_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[PlayerManagerMode.PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$zbr$pedro$panotournament$presentation$ui$players$PlayerManagerMode = iArr;
    }
}
