/*
 * Immutable twenty-field record of one match, built with no null checks. Only matchId,
 * tournamentId, entered and tvNumber are primitives; every other field may be null. equals,
 * hashCode and toString all walk the fields in constructor order, so a field that is added or
 * moved must be changed in all three and in the constructor to keep equal objects hashing alike.
 * toString labels fields with its own names (idMatch, j1, saisi and so on), so log output does not
 * match the Java field names. MatchWithRelationsEntity nests one instance and calls these methods
 * for its own.
 */
package app.dto;

import runtime.Intrinsics;

import helpers.DataClassHelper;

import textutil.Joiner;

public final class MatchDto
{
    public final Long loser1;
    public final Long loser2;
    /**
     * The match id is compared first in equals and seeds the hash.
     */
    public final long matchId;
    public final Integer matchNumber;
    /**
     * Nullable, unlike tournamentId. A null value contributes 0 to the hash.
     */
    public final Long pouleId;
    /**
     * Primitive int, so it has no null case and is folded into the hash through Joiner.addIntHash.
     */
    public final int tvNumber;
    /**
     * Primitive int like tvNumber. Both skip the null checks in hashCode and are compared with !=
     * in equals.
     */
    public final int entered;
    public final String player2;
    /**
     * Stored as free text next to winner1 and winner2. Nothing here checks that it agrees with
     * player1, player2 or the scores.
     */
    public final String winnerName;
    public final long tournamentId;
    public final String comments;
    /**
     * Kept as a String, so equality is textual. The same moment written in two formats gives two
     * unequal records.
     */
    public final java.lang.String date;
    public final Integer roundNumber;
    /**
     * A null score and a score of 0 both hash as 0, so hashCode alone cannot tell them apart.
     */
    public final Integer score1;
    public final Integer score2;
    public final String player1;
    /**
     * Same null-versus-0 hashing as the scores.
     */
    public final Integer tiebreak1;
    public final Integer tiebreak2;
    public final Long winner1;
    public final Long winner2;

    /**
     * Stores each argument as given, with no null check or validation. Callers must pass twenty
     * arguments in this exact order, and several neighbours share a type (score1/score2,
     * winner1/winner2, tiebreak1/tiebreak2, loser1/loser2), so a swap compiles without warning.
     */
    public MatchDto(long matchId, long tournamentId, Long pouleId, String date, Integer roundNumber, String player1, String player2, Integer score1, Integer score2, String winnerName, int entered, int tvNumber, Long winner1, Long winner2, Integer matchNumber, Integer tiebreak1, Integer tiebreak2, String comments, Long loser1, Long loser2) {
        this.matchId = matchId;
        this.tournamentId = tournamentId;
        this.pouleId = pouleId;
        this.date = date;
        this.roundNumber = roundNumber;
        this.player1 = player1;
        this.player2 = player2;
        this.score1 = score1;
        this.score2 = score2;
        this.winnerName = winnerName;
        this.entered = entered;
        this.tvNumber = tvNumber;
        this.winner1 = winner1;
        this.winner2 = winner2;
        this.matchNumber = matchNumber;
        this.tiebreak1 = tiebreak1;
        this.tiebreak2 = tiebreak2;
        this.comments = comments;
        this.loser1 = loser1;
        this.loser2 = loser2;
    }

    @Override
    public final int hashCode() {
        final long matchId = this.matchId;
        final long tournamentId = this.tournamentId;
        // The seed is 31 times the matchId hash, with tournamentId then folded in by
        // DataClassHelper.addLongHash using multiplier 31.
        int i = DataClassHelper.addLongHash(Long.hashCode(matchId) * 31, 31, tournamentId);
        final Long pouleId = this.pouleId;
        int pouleIdHash;
        if (pouleId == null) {
            pouleIdHash = 0;
        } else {
            pouleIdHash = pouleId.hashCode();
        }
        // From here each nullable field adds its own hash, or 0 when null, and the total is
        // multiplied by 31 before the next field.
        i = (i + pouleIdHash) * 31;
        final java.lang.String date = this.date;
        int dateHash;
        if (date == null) {
            dateHash = 0;
        } else {
            dateHash = date.hashCode();
        }
        i = (i + dateHash) * 31;
        final Integer roundNumber = this.roundNumber;
        int roundNumberHash;
        if (roundNumber == null) {
            roundNumberHash = 0;
        } else {
            roundNumberHash = roundNumber.hashCode();
        }
        i = (i + roundNumberHash) * 31;
        final java.lang.String player1 = this.player1;
        int player1Hash;
        if (player1 == null) {
            player1Hash = 0;
        } else {
            player1Hash = player1.hashCode();
        }
        i = (i + player1Hash) * 31;
        final java.lang.String player2 = this.player2;
        int player2Hash;
        if (player2 == null) {
            player2Hash = 0;
        } else {
            player2Hash = player2.hashCode();
        }
        i = (i + player2Hash) * 31;
        final Integer score1 = this.score1;
        int score1Hash;
        if (score1 == null) {
            score1Hash = 0;
        } else {
            score1Hash = score1.hashCode();
        }
        i = (i + score1Hash) * 31;
        final Integer score2 = this.score2;
        int score2Hash;
        if (score2 == null) {
            score2Hash = 0;
        } else {
            score2Hash = score2.hashCode();
        }
        i = (i + score2Hash) * 31;
        final java.lang.String winnerName = this.winnerName;
        int winnerNameHash;
        if (winnerName == null) {
            winnerNameHash = 0;
        } else {
            winnerNameHash = winnerName.hashCode();
        }
        i = (i + winnerNameHash) * 31;
        // entered and tvNumber are ints with no null case, so Joiner.addIntHash folds them
        // directly into the running value.
        i = Joiner.addIntHash(this.entered, i, 31);
        i = Joiner.addIntHash(this.tvNumber, i, 31);
        final Long winner1 = this.winner1;
        int winner1Hash;
        if (winner1 == null) {
            winner1Hash = 0;
        } else {
            winner1Hash = winner1.hashCode();
        }
        i = (i + winner1Hash) * 31;
        final Long winner2 = this.winner2;
        int winner2Hash;
        if (winner2 == null) {
            winner2Hash = 0;
        } else {
            winner2Hash = winner2.hashCode();
        }
        i = (i + winner2Hash) * 31;
        final Integer matchNumber = this.matchNumber;
        int matchNumberHash;
        if (matchNumber == null) {
            matchNumberHash = 0;
        } else {
            matchNumberHash = matchNumber.hashCode();
        }
        i = (i + matchNumberHash) * 31;
        final Integer tiebreak1 = this.tiebreak1;
        int tiebreak1Hash;
        if (tiebreak1 == null) {
            tiebreak1Hash = 0;
        } else {
            tiebreak1Hash = tiebreak1.hashCode();
        }
        i = (i + tiebreak1Hash) * 31;
        final Integer tiebreak2 = this.tiebreak2;
        int tiebreak2Hash;
        if (tiebreak2 == null) {
            tiebreak2Hash = 0;
        } else {
            tiebreak2Hash = tiebreak2.hashCode();
        }
        i = (i + tiebreak2Hash) * 31;
        final java.lang.String comments = this.comments;
        int commentsHash;
        if (comments == null) {
            commentsHash = 0;
        } else {
            commentsHash = comments.hashCode();
        }
        i = (i + commentsHash) * 31;
        final Long loser1 = this.loser1;
        int loser1Hash;
        if (loser1 == null) {
            loser1Hash = 0;
        } else {
            loser1Hash = loser1.hashCode();
        }
        i = (i + loser1Hash) * 31;
        final Long loser2 = this.loser2;
        int loser2Hash = 0;
        if (loser2 != null) {
            loser2Hash = loser2.hashCode();
        }
        // The last field is added without a final *31. If only loser2 differs, null versus 5L, the
        // hashes differ by Long.hashCode(5L) = 5.
        return i + loser2Hash;
    }

    @Override
    public final java.lang.String toString() {
        // Labels follow the constructor order. StringBuilder.append prints null for absent
        // nullable fields.
        final StringBuilder sb = new StringBuilder("MatchDto(idMatch=");
        sb.append(this.matchId);
        sb.append(", idTournoi=");
        sb.append(this.tournamentId);
        sb.append(", idPoule=");
        sb.append(this.pouleId);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", numTour=");
        sb.append(this.roundNumber);
        sb.append(", j1=");
        sb.append(this.player1);
        sb.append(", j2=");
        sb.append(this.player2);
        sb.append(", scoreJ1=");
        sb.append(this.score1);
        sb.append(", scoreJ2=");
        sb.append(this.score2);
        sb.append(", nomGagnant=");
        sb.append(this.winnerName);
        sb.append(", saisi=");
        sb.append(this.entered);
        sb.append(", numTv=");
        sb.append(this.tvNumber);
        sb.append(", gagnantMatch1=");
        sb.append(this.winner1);
        sb.append(", gagnantMatch2=");
        sb.append(this.winner2);
        sb.append(", numMatch=");
        sb.append(this.matchNumber);
        sb.append(", tabJ1=");
        sb.append(this.tiebreak1);
        sb.append(", tabJ2=");
        sb.append(this.tiebreak2);
        sb.append(", commentaires=");
        sb.append(this.comments);
        sb.append(", perdantMatch1=");
        sb.append(this.loser1);
        sb.append(", perdantMatch2=");
        sb.append(this.loser2);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks the four primitive fields with != and the rest through Intrinsics.areEqual, in
     * constructor order. It returns false at the first mismatch and true only after all twenty
     * fields pass.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatchDto)) {
            return false;
        }
        final MatchDto other = (MatchDto) o;
        // matchId is compared first, so records of different matches exit after one long
        // comparison.
        if (this.matchId != other.matchId) {
            return false;
        }
        if (this.tournamentId != other.tournamentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pouleId, other.pouleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundNumber, other.roundNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.player1, other.player1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.player2, other.player2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.score1, other.score1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.score2, other.score2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.winnerName, other.winnerName)) {
            return false;
        }
        // entered and tvNumber sit mid-sequence, after winnerName, because the checks follow the
        // constructor order rather than grouping the primitives.
        if (this.entered != other.entered) {
            return false;
        }
        if (this.tvNumber != other.tvNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.winner1, other.winner1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.winner2, other.winner2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.matchNumber, other.matchNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tiebreak1, other.tiebreak1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tiebreak2, other.tiebreak2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comments, other.comments)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loser1, other.loser1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loser2, other.loser2)) {
            return false;
        }
        return true;
    }
}
