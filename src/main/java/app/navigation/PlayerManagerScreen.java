/*
 * Route for the player manager screen, holding a mode and a result key. Both are optional and have
 * defaults. The serializer's mask constructor fills each field whose bit is clear with its
 * default. childSerializers holds a lazily built serializer for the mode at index 0 and null for
 * the string element; PlayerManagerScreenSerializer reads it.
 */
package app.navigation;

import app.lambdas.g0_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import zbr.pedro.panotournament.presentation.ui.players.PlayerManagerMode;

@vl.e_2
public final class PlayerManagerScreen {
    public static final PlayerManagerScreenCompanion Companion = new PlayerManagerScreenCompanion();
    /**
     * PUBLICATION mode lets concurrent first calls each run the initializer, but only one result
     * is published and returned from then on.
     */
    public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new g0_2(9)), null};
    public final PlayerManagerMode playerMode;
    public final String selectedKey;

    /**
     * Bit 0 means playerMode was decoded and bit 1 means selectedKey was. For example, seenMask 2
     * gives PLAYER_MANAGER_DEFAULT_MODE together with the decoded key.
     */
    public PlayerManagerScreen(int seenMask, PlayerManagerMode playerManagerMode, String selectedKey) {
        if ((seenMask & 1) == 0) {
            this.playerMode = PlayerManagerMode.PLAYER_MANAGER_DEFAULT_MODE;
        } else {
            this.playerMode = playerManagerMode;
        }
        if ((seenMask & 2) == 0) {
            this.selectedKey = "player.manager.selected.player.key";
        } else {
            this.selectedKey = selectedKey;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerManagerScreen)) {
            return false;
        }
        PlayerManagerScreen playerManagerScreen = (PlayerManagerScreen) obj;
        if (this.playerMode != playerManagerScreen.playerMode) {
            return false;
        }
        return Intrinsics.areEqual(this.selectedKey, playerManagerScreen.selectedKey);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the mode's hash plus the key's hash, over the same two fields that
        // equals compares.
        return this.selectedKey.hashCode() + (this.playerMode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PlayerManagerScreen(playerMode=" + this.playerMode + ", selectedKey=" + this.selectedKey + ")";
    }

    /**
     * Only the mode is null-checked here; selectedKey is stored as given.
     */
    public PlayerManagerScreen(PlayerManagerMode playerManagerMode, String selectedKey) {
        Intrinsics.checkNotNullParameter(playerManagerMode, "playerMode");
        this.playerMode = playerManagerMode;
        this.selectedKey = selectedKey;
    }

    /**
     * Bit 0 of defaultsMask replaces the given mode with the default mode; the key is always the
     * default. For example, (any mode, 1) yields the default mode and the default key.
     */
    public PlayerManagerScreen(PlayerManagerMode playerManagerMode, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? PlayerManagerMode.PLAYER_MANAGER_DEFAULT_MODE : playerManagerMode, "player.manager.selected.player.key");
    }
}
