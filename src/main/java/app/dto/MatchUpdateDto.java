/*
 * Immutable ten-field record holding a match id and a tournament id plus a date, two scores, a
 * winner name, the entered int, two tiebreaks and a note. Compared with MatchDto, it drops the
 * poule, round, players, tv number, match number and the winner and loser Long fields, and has
 * note where MatchDto has comments. Nothing is validated: only the two ids and entered are
 * primitives, and every other field may be null. equals, hashCode and toString share the
 * constructor's field order, so a change must touch all four.
 */
package app.dto;

import runtime.Intrinsics;

import helpers.DataClassHelper;

import textutil.Joiner;

public final class MatchUpdateDto
{
    public final long matchId;
    public final String note;
    public final int entered;
    public final String date;
    public final String winnerName;
    public final long tournamentId;
    public final Integer score1;
    public final Integer score2;
    public final Integer tiebreak1;
    public final Integer tiebreak2;

    /**
     * Arguments are stored as given. score1/score2 and tiebreak1/tiebreak2 share types, so swapped
     * arguments compile without warning.
     */
    public MatchUpdateDto(long matchId, long tournamentId, String date, Integer score1, Integer score2, String winnerName, int entered, Integer tiebreak1, Integer tiebreak2, String note) {
        this.matchId = matchId;
        this.tournamentId = tournamentId;
        this.date = date;
        this.score1 = score1;
        this.score2 = score2;
        this.winnerName = winnerName;
        this.entered = entered;
        this.tiebreak1 = tiebreak1;
        this.tiebreak2 = tiebreak2;
        this.note = note;
    }

    @Override
    public final int hashCode() {
        final long matchId = this.matchId;
        final long tournamentId = this.tournamentId;
        // Seeds the hash from matchId times 31 and folds tournamentId in through
        // DataClassHelper.addLongHash, as MatchDto does. The two classes still never compare
        // equal, because equals requires a MatchUpdateDto.
        int m = DataClassHelper.addLongHash(Long.hashCode(matchId) * 31, 31, tournamentId);
        final java.lang.String date = this.date;
        int dateHash;
        if (date == null) {
            dateHash = 0;
        } else {
            dateHash = date.hashCode();
        }
        // Each nullable field adds its hash, 0 when null, and then the sum is multiplied by 31.
        m = (m + dateHash) * 31;
        final Integer score1 = this.score1;
        int score1Hash;
        if (score1 == null) {
            score1Hash = 0;
        } else {
            score1Hash = score1.hashCode();
        }
        m = (m + score1Hash) * 31;
        final Integer score2 = this.score2;
        int score2Hash;
        if (score2 == null) {
            score2Hash = 0;
        } else {
            score2Hash = score2.hashCode();
        }
        m = (m + score2Hash) * 31;
        final java.lang.String winnerName = this.winnerName;
        int winnerNameHash;
        if (winnerName == null) {
            winnerNameHash = 0;
        } else {
            winnerNameHash = winnerName.hashCode();
        }
        // The winner name step and the entered int share one expression: the winner hash is added
        // and multiplied by 31 first, then Joiner.addIntHash folds entered in.
        m = Joiner.addIntHash(this.entered, (m + winnerNameHash) * 31, 31);
        final Integer tiebreak1 = this.tiebreak1;
        int tiebreak1Hash;
        if (tiebreak1 == null) {
            tiebreak1Hash = 0;
        } else {
            tiebreak1Hash = tiebreak1.hashCode();
        }
        m = (m + tiebreak1Hash) * 31;
        final Integer tiebreak2 = this.tiebreak2;
        int tiebreak2Hash;
        if (tiebreak2 == null) {
            tiebreak2Hash = 0;
        } else {
            tiebreak2Hash = tiebreak2.hashCode();
        }
        m = (m + tiebreak2Hash) * 31;
        final java.lang.String note = this.note;
        int noteHash = 0;
        if (note != null) {
            noteHash = note.hashCode();
        }
        // note is added last without a trailing *31, so it shifts the hash by exactly its own hash
        // code.
        return m + noteHash;
    }

    @Override
    public final java.lang.String toString() {
        final StringBuilder sb = new StringBuilder("MatchUpdateDto(idMatch=");
        sb.append(this.matchId);
        sb.append(", idTournoi=");
        sb.append(this.tournamentId);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", scoreJ1=");
        sb.append(this.score1);
        sb.append(", scoreJ2=");
        sb.append(this.score2);
        sb.append(", nomGagnant=");
        sb.append(this.winnerName);
        sb.append(", saisi=");
        sb.append(this.entered);
        sb.append(", tabJ1=");
        sb.append(this.tiebreak1);
        sb.append(", tabJ2=");
        sb.append(this.tiebreak2);
        sb.append(", note=");
        sb.append(this.note);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatchUpdateDto)) {
            return false;
        }
        // The ids are compared before the nullable fields, so records for different matches are
        // rejected after one long comparison.
        final MatchUpdateDto other = (MatchUpdateDto) o;
        if (this.matchId != other.matchId) {
            return false;
        }
        if (this.tournamentId != other.tournamentId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, other.date)) {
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
        // entered is an int and uses != directly. The other non-id fields go through
        // Intrinsics.areEqual.
        if (this.entered != other.entered) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tiebreak1, other.tiebreak1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tiebreak2, other.tiebreak2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, other.note)) {
            return false;
        }
        return true;
    }
}
