/*
 * Immutable registration of a player in a tournament with a seed number, compared and hashed on
 * all three fields.
 */
package app.dto;

import runtime.Intrinsics;

import helpers.DataClassHelper;

public final class InscriptionEntity
{
    public final String playerName;
    public final int seedNumber;
    public final long tournamentId;

    /**
     * Arguments arrive as seed, tournament id, name, while hashCode, toString and equals work in
     * name, tournament id, seed order. Keep this in mind when adding or reordering fields.
     */
    public InscriptionEntity(int seedNumber, long tournamentId, java.lang.String playerName) {
        Intrinsics.checkNotNullParameter(playerName, "nomJoueur");
        this.playerName = playerName;
        this.tournamentId = tournamentId;
        this.seedNumber = seedNumber;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the seed is added without a multiplier to
        // the name-and-id part. Seed 4 adds exactly 4.
        return Integer.hashCode(this.seedNumber) + DataClassHelper.addLongHash(this.playerName.hashCode() * 31, 31, this.tournamentId);
    }

    @Override
    public final java.lang.String toString() {
        return "InscriptionEntity(nomJoueur=" + this.playerName + ", idTournoi=" + this.tournamentId + ", numeroTeteSerie=" + this.seedNumber + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InscriptionEntity)) {
            return false;
        }
        final InscriptionEntity other = (InscriptionEntity) o;
        if (!Intrinsics.areEqual(this.playerName, other.playerName)) {
            return false;
        }
        if (this.tournamentId != other.tournamentId) {
            return false;
        }
        if (this.seedNumber == other.seedNumber) {
            return true;
        } else {
            return false;
        }
    }
}
