/*
 * Immutable bundle of one MatchDto with two JoueurDto values and a TournoiDto. It is compared and
 * hashed by delegating to those objects' own hashCode and to Intrinsics.areEqual, so its equality
 * is as deep as theirs.
 */
package app.dto;

import runtime.Intrinsics;

public final class MatchWithRelationsEntity
{
    public final MatchDto match;
    public final JoueurDto player1;
    public final JoueurDto player2;
    public final TournoiDto tournament;

    /**
     * There are no null checks. player1, player2 and tournament may be null, but match must not be
     * if hashCode will be called, since hashCode dereferences it directly.
     */
    public MatchWithRelationsEntity(MatchDto match, JoueurDto player1, JoueurDto player2, TournoiDto tournament) {
        this.match = match;
        this.player1 = player1;
        this.player2 = player2;
        this.tournament = tournament;
    }

    @Override
    public final int hashCode() {
        // match.hashCode() walks all twenty MatchDto fields, so hashing one bundle costs a full
        // MatchDto hash plus the JoueurDto and TournoiDto hashes.
        int i = this.match.hashCode() * 31;
        final JoueurDto player1 = this.player1;
        int tournamentHash = 0;
        int player1Hash;
        if (player1 == null) {
            player1Hash = 0;
        } else {
            player1Hash = player1.hashCode();
        }
        i = (i + player1Hash) * 31;
        final JoueurDto player2 = this.player2;
        int player2Hash;
        if (player2 == null) {
            player2Hash = 0;
        } else {
            player2Hash = player2.hashCode();
        }
        i = (i + player2Hash) * 31;
        final TournoiDto tournament = this.tournament;
        if (tournament != null) {
            tournamentHash = tournament.hashCode();
        }
        // Absent relations contribute 0. With all three null, the result is match.hashCode() times
        // 29791 (31 cubed).
        return i + tournamentHash;
    }

    @Override
    public final java.lang.String toString() {
        final StringBuilder sb = new StringBuilder("MatchWithRelationsEntity(match=");
        sb.append(this.match);
        // Embeds the nested objects' own toString output, or null for each missing relation.
        sb.append(", userJ1=");
        sb.append(this.player1);
        sb.append(", userJ2=");
        sb.append(this.player2);
        sb.append(", tournoi=");
        sb.append(this.tournament);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatchWithRelationsEntity)) {
            return false;
        }
        final MatchWithRelationsEntity other = (MatchWithRelationsEntity) o;
        if (!Intrinsics.areEqual(this.match, other.match)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.player1, other.player1)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.player2, other.player2)) {
            return false;
        }
        if (Intrinsics.areEqual(this.tournament, other.tournament)) {
            return true;
        } else {
            return false;
        }
    }
}
