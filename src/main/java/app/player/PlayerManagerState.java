/*
 * Holds, in final fields, the player manager screen's search mode and text, the SD-card dialog
 * flag, the full player list that search filters from, and the saved list scroll position.
 * PlayerManagerViewModel derives each new state through copy with a bit mask. equals, hashCode and
 * toString treat the add-player dialog flag as a constant false.
 */
package app.player;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import o5.StringUtils;
import f7.Joiner;

public final class PlayerManagerState {
    public final boolean isSearching;
    public final String searchText;
    public final boolean showDialogSDCardRequired;
    /**
     * May be null; equals, hashCode and PlayerManagerViewModel.search all allow for that.
     */
    public final List originalPlayers;
    public final int scrollIndex;
    public final int scrollOffset;

    public PlayerManagerState(boolean isSearching, String searchText, boolean showDialogSDCardRequired, List originalPlayers, int scrollIndex, int scrollOffset) {
        this.isSearching = isSearching;
        this.searchText = searchText;
        this.showDialogSDCardRequired = showDialogSDCardRequired;
        this.originalPlayers = originalPlayers;
        this.scrollIndex = scrollIndex;
        this.scrollOffset = scrollOffset;
    }

    // Each set bit of mask keeps the current value of the matching field.
    public static PlayerManagerState copy(PlayerManagerState playerManagerState, boolean isSearching, String searchText, boolean showDialogSDCardRequired, List originalPlayers, int scrollIndex, int scrollOffset, int mask) {
        boolean searching;
        // Bits: 1 isSearching, 2 searchText, 8 showDialogSDCardRequired, 16 originalPlayers, 32
        // scrollIndex, 64 scrollOffset; bit 4 is never read. For example, mask 126 keeps every
        // field except isSearching, so only the passed isSearching takes effect.
        if ((mask & 1) != 0) {
            isSearching = playerManagerState.isSearching;
        }
        if ((mask & 2) != 0) {
            searchText = playerManagerState.searchText;
        }
        // getClass makes a null source throw NullPointerException even when the mask reads none of
        // its fields.
        playerManagerState.getClass();
        if ((mask & 8) != 0) {
            searching = isSearching;
            showDialogSDCardRequired = playerManagerState.showDialogSDCardRequired;
        } else {
            searching = isSearching;
        }
        if ((mask & 16) != 0) {
            originalPlayers = playerManagerState.originalPlayers;
        }
        if ((mask & 32) != 0) {
            scrollIndex = playerManagerState.scrollIndex;
        }
        if ((mask & 64) != 0) {
            scrollOffset = playerManagerState.scrollOffset;
        }
        playerManagerState.getClass();
        // After merging, searchText must be non-null, so passing null with bit 2 clear throws
        // here.
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        return new PlayerManagerState(searching, searchText, showDialogSDCardRequired, originalPlayers, scrollIndex, scrollOffset);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PlayerManagerState) {
            PlayerManagerState playerManagerState = (PlayerManagerState) other;
            // searchText is compared with equals and is assumed non-null; originalPlayers goes
            // through areEqual, which accepts null.
            return this.isSearching == playerManagerState.isSearching && this.searchText.equals(playerManagerState.searchText) && this.showDialogSDCardRequired == playerManagerState.showDialogSDCardRequired && Intrinsics.areEqual(this.originalPlayers, playerManagerState.originalPlayers) && this.scrollIndex == playerManagerState.scrollIndex && this.scrollOffset == playerManagerState.scrollOffset;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // the add-player dialog flag is always false
        int hashCode = x4.a_2.d(x4.a_2.d(StringUtils.hashWith(Boolean.hashCode(this.isSearching) * 31, 31, this.searchText), 31, false), 31, this.showDialogSDCardRequired);
        List players = this.originalPlayers;
        // A null player list adds 0; the other fields are mixed in through the helpers with 31
        // passed to each.
        return Integer.hashCode(this.scrollOffset) + Joiner.hashWith(this.scrollIndex, (hashCode + (players == null ? 0 : players.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        return "PlayerManagerState(isSearching=" + this.isSearching + ", searchText=" + this.searchText + ", showDialogAddPlayer=false, showDialogSDCardRequired=" + this.showDialogSDCardRequired + ", originalPlayers=" + this.originalPlayers + ", scrollIndex=" + this.scrollIndex + ", scrollOffset=" + this.scrollOffset + ")";
    }
}
