/*
 * Immutable value holding a player name and five integer counters: nbChampionnat, nbCoupeElim,
 * nbChampionsLeage, nbCoupeDuMonde and nbTournoiSuisse. The constructor sets every field once.
 * equals, hashCode and toString each use all six fields, so two records are equal only when the
 * name and every count match.
 */
package app.competition3;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Palmares {
    @NotNull
    public final String nomJoueur;
    public final int nbChampionnat;
    public final int nbCoupeElim;
    public final int nbChampionsLeage;
    public final int nbCoupeDuMonde;
    public final int nbTournoiSuisse;

    public Palmares(@NotNull String nomJoueur, int nbChampionnat, int nbCoupeElim,
                    int nbChampionsLeage, int nbCoupeDuMonde, int nbTournoiSuisse) {
        // Throws if nomJoueur is null, which lets hashCode call nomJoueur.hashCode without a
        // check.
        Intrinsics.checkNotNullParameter(nomJoueur, "nomJoueur");
        this.nomJoueur = nomJoueur;
        this.nbChampionnat = nbChampionnat;
        this.nbCoupeElim = nbCoupeElim;
        this.nbChampionsLeage = nbChampionsLeage;
        this.nbCoupeDuMonde = nbCoupeDuMonde;
        this.nbTournoiSuisse = nbTournoiSuisse;
    }

    public boolean equals(@Nullable Object o) {
        // Returns true for the same reference, and false for a non-Palmares or a different name;
        // otherwise it returns false at the first counter that differs.
        if (this != o) {
            if (o instanceof Palmares) {
                Palmares other = (Palmares)o;
                if (Intrinsics.areEqual(this.nomJoueur, other.nomJoueur)) {
                    if (this.nbChampionnat != other.nbChampionnat) {
                        return false;
                    }

                    if (this.nbCoupeElim != other.nbCoupeElim) {
                        return false;
                    }

                    if (this.nbChampionsLeage != other.nbChampionsLeage) {
                        return false;
                    }

                    if (this.nbCoupeDuMonde != other.nbCoupeDuMonde) {
                        return false;
                    }

                    if (this.nbTournoiSuisse != other.nbTournoiSuisse) {
                        return false;
                    }

                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Integer.hashCode of an int is the int itself, so this is the usual 31-multiplier chain.
        // Example: a name hash h and counts 1, 0, 0, 0, 0 give 31^5·h + 31^4, wrapping on int
        // overflow.
        int result = this.nomJoueur.hashCode();
        result = 31 * result + Integer.hashCode(this.nbChampionnat);
        result = 31 * result + Integer.hashCode(this.nbCoupeElim);
        result = 31 * result + Integer.hashCode(this.nbChampionsLeage);
        result = 31 * result + Integer.hashCode(this.nbCoupeDuMonde);
        result = 31 * result + Integer.hashCode(this.nbTournoiSuisse);
        return result;
    }

    @NotNull
    public String toString() {
        return "Palmares(nomJoueur=" + this.nomJoueur + ", nbChampionnat=" + this.nbChampionnat + ", nbCoupeElim=" + this.nbCoupeElim + ", nbChampionsLeage=" + this.nbChampionsLeage + ", nbCoupeDuMonde=" + this.nbCoupeDuMonde + ", nbTournoiSuisse=" + this.nbTournoiSuisse + ")";
    }
}
