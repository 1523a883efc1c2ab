/*
 * Immutable row for one player in one poule of a tournament. It holds two ids, a required player
 * name and nine optional Integer counters (points, wins, draws, losses, goals for and against,
 * difference, matches played, position). No field is derived here, so goalDifference and
 * matchesPlayed are whatever the caller passed and are not checked against the other counters. All
 * twelve fields take part in equals, hashCode and toString in constructor order.
 */
package app.dto;

import runtime.Intrinsics;

import helpers.DataClassHelper;

import util.StringUtils;

public final class PouleDto
{
    public final Integer draws;
    public final Integer goalDifference;
    public final Integer goalsAgainst;
    public final Integer goalsFor;
    public final Integer losses;
    public final Integer matchesPlayed;
    public final Integer points;
    public final Integer position;
    public final long pouleId;
    public final String playerName;
    public final long tournamentId;
    public final Integer wins;

    /**
     * Only playerName goes through Intrinsics.checkNotNullParameter. The Integer counters accept
     * null, which hashCode treats like 0.
     */
    public PouleDto(long tournamentId, long pouleId, String playerName, Integer points, Integer wins, Integer draws, Integer losses, Integer goalsFor, Integer goalsAgainst, Integer goalDifference, Integer matchesPlayed, Integer position) {
        Intrinsics.checkNotNullParameter(playerName, "nomJoueur");
        this.tournamentId = tournamentId;
        this.pouleId = pouleId;
        this.playerName = playerName;
        this.points = points;
        this.wins = wins;
        this.draws = draws;
        this.losses = losses;
        this.goalsFor = goalsFor;
        this.goalsAgainst = goalsAgainst;
        this.goalDifference = goalDifference;
        this.matchesPlayed = matchesPlayed;
        this.position = position;
    }

    @Override
    public final int hashCode() {
        final long tournamentId = this.tournamentId;
        final long pouleId = this.pouleId;
        // The seed is 31 times the tournamentId hash. pouleId is then folded in by
        // DataClassHelper.addLongHash and playerName by StringUtils.addStringHash, each with
        // multiplier 31.
        int i = StringUtils.addStringHash(DataClassHelper.addLongHash(Long.hashCode(tournamentId) * 31, 31, pouleId), 31, this.playerName);
        final Integer points = this.points;
        // positionHash is declared up front but only set at the end, for the last field.
        // pointsHash onward follow the add-then-multiply pattern.
        int positionHash = 0;
        int pointsHash;
        if (points == null) {
            pointsHash = 0;
        } else {
            pointsHash = points.hashCode();
        }
        // Each counter adds its Integer hash (the int value itself) or 0 when null, and then the
        // total is multiplied by 31. So points 3 adds 3 before the multiply, and null points
        // hashes the same as 0.
        i = (i + pointsHash) * 31;
        final Integer wins = this.wins;
        int winsHash;
        if (wins == null) {
            winsHash = 0;
        } else {
            winsHash = wins.hashCode();
        }
        i = (i + winsHash) * 31;
        final Integer draws = this.draws;
        int drawsHash;
        if (draws == null) {
            drawsHash = 0;
        } else {
            drawsHash = draws.hashCode();
        }
        i = (i + drawsHash) * 31;
        final Integer losses = this.losses;
        int lossesHash;
        if (losses == null) {
            lossesHash = 0;
        } else {
            lossesHash = losses.hashCode();
        }
        i = (i + lossesHash) * 31;
        final Integer goalsFor = this.goalsFor;
        int goalsForHash;
        if (goalsFor == null) {
            goalsForHash = 0;
        } else {
            goalsForHash = goalsFor.hashCode();
        }
        i = (i + goalsForHash) * 31;
        final Integer goalsAgainst = this.goalsAgainst;
        int goalsAgainstHash;
        if (goalsAgainst == null) {
            goalsAgainstHash = 0;
        } else {
            goalsAgainstHash = goalsAgainst.hashCode();
        }
        i = (i + goalsAgainstHash) * 31;
        final Integer goalDifference = this.goalDifference;
        int goalDifferenceHash;
        if (goalDifference == null) {
            goalDifferenceHash = 0;
        } else {
            goalDifferenceHash = goalDifference.hashCode();
        }
        i = (i + goalDifferenceHash) * 31;
        final Integer matchesPlayed = this.matchesPlayed;
        int matchesPlayedHash;
        if (matchesPlayed == null) {
            matchesPlayedHash = 0;
        } else {
            matchesPlayedHash = matchesPlayed.hashCode();
        }
        i = (i + matchesPlayedHash) * 31;
        final Integer position = this.position;
        if (position != null) {
            positionHash = position.hashCode();
        }
        // position is added without a final *31, so two rows that differ only in position 1 versus
        // 2 hash exactly 1 apart.
        return i + positionHash;
    }

    @Override
    public final java.lang.String toString() {
        // The labels are toString's own names, which differ from the Java field names (nbPoints
        // for points, victoire for wins, and so on). Anything reading this text must use these
        // labels.
        final StringBuilder sb = new StringBuilder("PouleDto(idTournoi=");
        sb.append(this.tournamentId);
        sb.append(", idPoule=");
        sb.append(this.pouleId);
        sb.append(", nomJoueur=");
        sb.append(this.playerName);
        sb.append(", nbPoints=");
        sb.append(this.points);
        sb.append(", victoire=");
        sb.append(this.wins);
        sb.append(", nul=");
        sb.append(this.draws);
        sb.append(", defaite=");
        sb.append(this.losses);
        sb.append(", butPour=");
        sb.append(this.goalsFor);
        sb.append(", butContre=");
        sb.append(this.goalsAgainst);
        sb.append(", difference=");
        sb.append(this.goalDifference);
        sb.append(", nbMatchesJoues=");
        sb.append(this.matchesPlayed);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PouleDto)) {
            return false;
        }
        final PouleDto other = (PouleDto) o;
        // Ids are checked first, then the name, then the nine counters in constructor order. The
        // first mismatch returns false.
        if (this.tournamentId != other.tournamentId) {
            return false;
        }
        if (this.pouleId != other.pouleId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerName, other.playerName)) {
            return false;
        }
        // Boxed counters go through Intrinsics.areEqual. A null counter and one holding 0 give the
        // same hash, so hashCode alone cannot separate them.
        if (!Intrinsics.areEqual(this.points, other.points)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wins, other.wins)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.draws, other.draws)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.losses, other.losses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goalsFor, other.goalsFor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goalsAgainst, other.goalsAgainst)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.goalDifference, other.goalDifference)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchesPlayed, other.matchesPlayed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.position, other.position)) {
            return false;
        }
        return true;
    }
}
