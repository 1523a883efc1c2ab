/*
 * Immutable tournament record where even the id is optional. Only tournamentName is required; the
 * player count, two date strings and two Boolean flags may all be null. equals, hashCode and
 * toString cover all seven fields in constructor order.
 */
package app.dto;

import runtime.Intrinsics;

import util.StringUtils;

public final class TournoiDto
{
    public final String endDate;
    /**
     * The Boolean wrappers give three states (true, false and null), and all three hash
     * differently.
     */
    public final Boolean finished;
    public final Integer playerCount;
    public final Boolean poolsFinished;
    /**
     * The dates are plain strings, so equality is textual and the same day written two ways gives
     * two unequal values.
     */
    public final String startDate;
    /**
     * A boxed Long, unlike the long tournamentId of the other records, so a tournament with no id
     * can be represented. A null id hashes as 0.
     */
    public final Long tournamentId;
    public final String tournamentName;

    public TournoiDto(Long tournamentId, String tournamentName, Integer playerCount, String startDate, String endDate, Boolean finished, Boolean poolsFinished) {
        Intrinsics.checkNotNullParameter(tournamentName, "nomTournoi");
        this.tournamentId = tournamentId;
        this.tournamentName = tournamentName;
        this.playerCount = playerCount;
        this.startDate = startDate;
        this.endDate = endDate;
        this.finished = finished;
        this.poolsFinished = poolsFinished;
    }

    @Override
    public final int hashCode() {
        final Long tournamentId = this.tournamentId;
        // This local is reused as the poolsFinished term, starting at 0 for the null case.
        int hashCode = 0;
        int tournamentIdHash;
        if (tournamentId == null) {
            tournamentIdHash = 0;
        } else {
            tournamentIdHash = tournamentId.hashCode();
        }
        // Seeds with 31 times the id hash (0 for a null id) and folds the required name in through
        // StringUtils.addStringHash.
        int i = StringUtils.addStringHash(tournamentIdHash * 31, 31, this.tournamentName);
        final Integer playerCount = this.playerCount;
        int playerCountHash;
        if (playerCount == null) {
            playerCountHash = 0;
        } else {
            playerCountHash = playerCount.hashCode();
        }
        i = (i + playerCountHash) * 31;
        final String startDate = this.startDate;
        int startDateHash;
        if (startDate == null) {
            startDateHash = 0;
        } else {
            startDateHash = startDate.hashCode();
        }
        i = (i + startDateHash) * 31;
        final String endDate = this.endDate;
        int endDateHash;
        if (endDate == null) {
            endDateHash = 0;
        } else {
            endDateHash = endDate.hashCode();
        }
        i = (i + endDateHash) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null counts 0. So finished
        // moves the hash by 1231*31 or 1237*31 relative to null.
        final Boolean finished = this.finished;
        int finishedHash;
        if (finished == null) {
            finishedHash = 0;
        } else {
            finishedHash = finished.hashCode();
        }
        i = (i + finishedHash) * 31;
        final Boolean poolsFinished = this.poolsFinished;
        if (poolsFinished != null) {
            hashCode = poolsFinished.hashCode();
        }
        // poolsFinished is the last term and is added without *31: true adds 1231, false adds
        // 1237, and null adds 0.
        return i + hashCode;
    }

    @Override
    public final java.lang.String toString() {
        final StringBuilder sb = new StringBuilder("TournoiDto(idTournoi=");
        sb.append(this.tournamentId);
        sb.append(", nomTournoi=");
        sb.append(this.tournamentName);
        sb.append(", nbJoueurs=");
        sb.append(this.playerCount);
        sb.append(", dateDebut=");
        sb.append(this.startDate);
        sb.append(", dateFin=");
        sb.append(this.endDate);
        sb.append(", termine=");
        sb.append(this.finished);
        sb.append(", poulesTermine=");
        sb.append(this.poolsFinished);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TournoiDto)) {
            return false;
        }
        final TournoiDto other = (TournoiDto) o;
        // Even the id goes through Intrinsics.areEqual because it is boxed. The name is checked
        // next, then the optional fields.
        if (!Intrinsics.areEqual(this.tournamentId, other.tournamentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tournamentName, other.tournamentName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerCount, other.playerCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, other.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, other.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.finished, other.finished)) {
            return false;
        }
        if (Intrinsics.areEqual(this.poolsFinished, other.poolsFinished)) {
            return true;
        } else {
            return false;
        }
    }
}
