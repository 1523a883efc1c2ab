/*
 * An action holding the opponent user, which may be null; dispatch copies it into the state and
 * keeps the team and filter, so a null opponent clears the current one. equals uses a null-safe
 * comparison, and hashCode is 0 for a null opponent.
 */
package app.flow;

import app.common.Preconditions;
import app.competition3.User;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateOpponentTeam extends Preconditions {
    public final User opponentTeam;

    public UpdateOpponentTeam(User opponent) {
        // No null check here, unlike the other actions, because the state allows a null opponent.
        opponentTeam = opponent;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpdateOpponentTeam(opponentTeam=");
        sb.append(opponentTeam);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        User user = opponentTeam;
        return user != null ? user.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateOpponentTeam)) {
            return false;
        }
        UpdateOpponentTeam other = (UpdateOpponentTeam) obj;
        if (!Intrinsics.areEqual(opponentTeam, other.opponentTeam)) {
            return false;
        }
        return true;
    }
}
