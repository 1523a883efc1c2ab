/*
 * Immutable pair of a player name and a tournament id with value-based equality. equals and
 * hashCode both use exactly these two fields, so two instances built from the same values are
 * interchangeable as map keys.
 */
package app.dto;

import runtime.Intrinsics;

public final class ChampionDto
{
    public final String playerName;
    public final long tournamentId;

    public ChampionDto(String playerName, long tournamentId) {
        Intrinsics.checkNotNullParameter(playerName, "nomJoueur");
        this.tournamentId = tournamentId;
        this.playerName = playerName;
    }

    @Override
    public final int hashCode() {
        // Adds 31 times the id hash to the name hash. For name "a" (hash 97) and id 2 this gives
        // 2*31+97 = 159.
        return this.playerName.hashCode() + Long.hashCode(this.tournamentId) * 31;
    }

    @Override
    public final java.lang.String toString() {
        return "ChampionDto(idTournoi=" + this.tournamentId + ", nomJoueur=" + this.playerName + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChampionDto)) {
            return false;
        }
        final ChampionDto other = (ChampionDto) o;
        if (this.tournamentId != other.tournamentId) {
            return false;
        }
        if (Intrinsics.areEqual(this.playerName, other.playerName)) {
            return true;
        } else {
            return false;
        }
    }
}
