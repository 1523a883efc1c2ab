/*
 * Builds a table once, when the class loads. It is indexed by PlayerManagerMode ordinal and gives
 * 1 to 4 for four named modes and 0 for any other constant.
 */
package app.player;

import zbr.pedro.panotournament.presentation.ui.players.PlayerManagerMode;

public abstract class PlayerManagerModeMapping {
    public static final int[] $SwitchMap$zbr$pedro$panotournament$presentation$ui$players$PlayerManagerMode;

    static {
        int[] mapping = new int[PlayerManagerMode.values().length];
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // for that entry alone; its slot stays 0 and the other entries are still filled.
        try {
            mapping[PlayerManagerMode.PLAYER_MANAGER_DEFAULT_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayerManagerMode.PLAYER_MANAGER_SELECT_PLAYERS_MODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayerManagerMode.PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlayerManagerMode.PLAYER_MANAGER_SELECT_POULE_MODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zbr$pedro$panotournament$presentation$ui$players$PlayerManagerMode = mapping;
    }
}
