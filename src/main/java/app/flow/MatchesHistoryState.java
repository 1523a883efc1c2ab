/*
 * The immutable state of the match history screen: the team name, the opponent user and a location
 * filter. The team and opponent may be null; the filter may not. copy builds each updated state
 * from the current one by a flag mask, and equals and hashCode compare field by field, so two
 * equal states can be detected.
 */
package app.flow;

import app.competition3.MatchLocationFilter;
import app.competition3.User;

import kotlin.jvm.internal.Intrinsics;

public final class MatchesHistoryState {
    public final String team;
    public final User opponentTeam;
    public final MatchLocationFilter matchLocationFilter;

    /**
     * Only the filter is null-checked; the team and opponent are stored as given.
     */
    public MatchesHistoryState(String team, User opponent, MatchLocationFilter matchLocationFilter) {
        Intrinsics.checkNotNullParameter(matchLocationFilter, "matchLocationFilter");
        this.team = team;
        this.opponentTeam = opponent;
        this.matchLocationFilter = matchLocationFilter;
    }

    // Bits set in flags keep the value of the given state instead of the argument
    public static MatchesHistoryState copy(MatchesHistoryState matchesHistoryState, String s, User opponent, MatchLocationFilter matchLocationFilter, int flags) {
        // Bit 1 is the team, bit 2 the opponent and bit 4 the filter; for example, flags 5 keep
        // the team and filter and take the opponent argument, even when it is null.
        if ((flags & 1) != 0) s = matchesHistoryState.team;
        if ((flags & 2) != 0) opponent = matchesHistoryState.opponentTeam;
        if ((flags & 4) != 0) matchLocationFilter = matchesHistoryState.matchLocationFilter;

        // The check runs after the merge, so a null filter argument is fine whenever bit 4 takes
        // the filter from the given state.
        Intrinsics.checkNotNullParameter(matchLocationFilter, "matchLocationFilter");
        return new MatchesHistoryState(s, opponent, matchLocationFilter);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MatchesHistoryState(team=");
        sb.append(team);
        sb.append(", opponentTeam=");
        sb.append(opponentTeam);
        sb.append(", matchLocationFilter=");
        sb.append(matchLocationFilter);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int i = team == null ? 0 : team.hashCode();
        User user = opponentTeam;
        // Gives (h(team) * 31 + h(opponent)) * 31 + h(filter), with a null field counting as 0.
        return matchLocationFilter.hashCode() + ((i * 31 + (user == null ? 0 : user.hashCode())) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MatchesHistoryState)) {
            return false;
        }
        MatchesHistoryState matchesHistoryState = (MatchesHistoryState) obj;
        if (!Intrinsics.areEqual(team, matchesHistoryState.team)) {
            return false;
        }
        if (!Intrinsics.areEqual(opponentTeam, matchesHistoryState.opponentTeam)) {
            return false;
        }
        // The filter is compared by reference, not with equals.
        if (matchLocationFilter != matchesHistoryState.matchLocationFilter) {
            return false;
        }
        return true;
    }
}
