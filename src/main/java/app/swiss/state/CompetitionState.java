/*
 * Immutable UI state for the Swiss screen that pairs the players grouped by pot with the display
 * settings. SwissViewModel never mutates it and builds each change as a new copy through
 * copy$default, so equality decides whether two states count as the same.
 */
package app.swiss.state;

import al.l;

import java.util.LinkedHashMap;
import java.util.Map;

import app.competition3.CompetitionSettings;

public final class CompetitionState {

    public final Map pots;
    public final CompetitionSettings competitionSettings;

    public CompetitionState(Map pots, CompetitionSettings competitionSettings) {
        this.pots = pots;
        this.competitionSettings = competitionSettings;
    }

    /**
     * The mask chooses which fields to keep from the old state: bit 1 keeps the existing pots and
     * bit 2 keeps the existing settings, and a cleared bit takes the passed value. For example,
     * mask 2 swaps in new pots and keeps the settings, and mask 1 swaps in new settings and keeps
     * the pots.
     */
    public static CompetitionState copy$default(CompetitionState competitionState, LinkedHashMap potsMap, CompetitionSettings competitionSettings, int mask) {
        Map newPots = potsMap;
        if ((mask & 1) != 0) {
            newPots = competitionState.pots;
        }
        if ((mask & 2) != 0) {
            competitionSettings = competitionState.competitionSettings;
        }
        return new CompetitionState(newPots, competitionSettings);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompetitionState)) return false;
        CompetitionState state = (CompetitionState) other;
        if (!l.a(pots, state.pots)) return false;
        if (!l.a(competitionSettings, state.competitionSettings)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        Map potsValue;
        potsValue = pots;
        int potsHash = potsValue == null ? 0 : potsValue.hashCode();
        result = potsHash * 31;
        // Only showUserPicture from the settings goes into the hash, so competitionSettings must
        // be non-null here. pots may be null and then adds 0.
        result = result + Boolean.hashCode(competitionSettings.showUserPicture);
        return result;
    }

    @Override
    public String toString() {
        return "CompetitionState(pots=" + pots + ", competitionSettings=" + competitionSettings + ")";
    }
}
