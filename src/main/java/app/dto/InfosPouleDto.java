/*
 * Immutable record of one poule within a tournament: two long ids, an optional name and two
 * optional Integer counts. equals compares all five fields in constructor order, and hashCode
 * folds the same five in the same order, so equal instances hash alike. toString labels the fields
 * with its own names rather than the Java field names.
 */
package app.dto;

import runtime.Intrinsics;

import helpers.DataClassHelper;

public final class InfosPouleDto
{
    /**
     * Null is allowed for both counts and for pouleName. Nulls hash as 0 and are compared through
     * Intrinsics.areEqual.
     */
    public final Integer finalsQualifiers;
    public final Integer loserQualifiers;
    public final long pouleId;
    public final java.lang.String pouleName;
    public final long tournamentId;

    public InfosPouleDto(long tournamentId, long pouleId, java.lang.String pouleName, Integer finalsQualifiers, Integer loserQualifiers) {
        this.tournamentId = tournamentId;
        this.pouleId = pouleId;
        this.pouleName = pouleName;
        this.finalsQualifiers = finalsQualifiers;
        this.loserQualifiers = loserQualifiers;
    }

    @Override
    public final int hashCode() {
        final long tournamentId = this.tournamentId;
        // Starts from 31 times the tournament id hash, then folds pouleId in through
        // DataClassHelper.addLongHash before the nullable fields.
        int i = DataClassHelper.addLongHash(Long.hashCode(tournamentId) * 31, 31, this.pouleId);
        final java.lang.String pouleName = this.pouleName;
        int pouleNameHash;
        if (pouleName == null) {
            pouleNameHash = 0;
        } else {
            pouleNameHash = pouleName.hashCode();
        }
        // Each nullable field adds its hash (0 when null), and the running value is multiplied by
        // 31 except after the last field. With all three null, the result is the pouleId step's
        // value times 961 (31*31).
        i = (i + pouleNameHash) * 31;
        final Integer finalsQualifiers = this.finalsQualifiers;
        int finalsQualifiersHash;
        if (finalsQualifiers == null) {
            finalsQualifiersHash = 0;
        } else {
            finalsQualifiersHash = finalsQualifiers.hashCode();
        }
        i = (i + finalsQualifiersHash) * 31;
        final Integer loserQualifiers = this.loserQualifiers;
        int loserQualifiersHash = 0;
        if (loserQualifiers != null) {
            loserQualifiersHash = loserQualifiers.hashCode();
        }
        return i + loserQualifiersHash;
    }

    @Override
    public final java.lang.String toString() {
        final StringBuilder sb = new StringBuilder("InfosPouleDto(idTournoi=");
        sb.append(this.tournamentId);
        sb.append(", idPoule=");
        sb.append(this.pouleId);
        sb.append(", nomPoule=");
        sb.append(this.pouleName);
        sb.append(", nbQualifPhasesFinales=");
        sb.append(this.finalsQualifiers);
        sb.append(", nbQualifPerdants=");
        sb.append(this.loserQualifiers);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InfosPouleDto)) {
            return false;
        }
        final InfosPouleDto other = (InfosPouleDto) o;
        // The primitive ids are compared first with != as a cheap exit before the string and boxed
        // fields.
        if (this.tournamentId != other.tournamentId) {
            return false;
        }
        if (this.pouleId != other.pouleId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pouleName, other.pouleName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.finalsQualifiers, other.finalsQualifiers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loserQualifiers, other.loserQualifiers)) {
            return false;
        }
        return true;
    }
}
