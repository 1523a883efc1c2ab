/*
 * Holds one row of a standings table keyed by idPoule and idTournoi: a player name, the integer
 * counters nbPoints, victoire, nul, defaite, butPour, butContre, difference, nbMatchesJoues and
 * position, an optional InfosPoule group and a RankingZone. compareTo sorts rows by idPoule, then
 * position, then from the best counters to the worst, so a sorted list keeps the rows of each
 * poule together. copyWithGroup and the mask constructor build rows from an existing row or from
 * defaults, and writeToParcel sends rows across Android components. Nothing here derives
 * difference from butPour and butContre; each counter is stored exactly as given.
 */
package app.competition3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.TypedCreator;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class Poule implements Parcelable, Comparable {
    /**
     * Parcelable requires this static CREATOR, and whatever it uses to rebuild a Poule must read
     * values in exactly the order writeToParcel writes them.
     */
    public static final Creator<Poule> CREATOR = new TypedCreator(24);
    public long idPoule;
    public final long idTournoi;
    public String nomJoueur;
    public int nbPoints;
    public int victoire;
    public int nul;
    public int defaite;
    public int butPour;
    public int butContre;
    public int difference;
    public int nbMatchesJoues;
    public int position; // defaut 0
    /**
     * Final and possibly null; toString and writeToParcel both handle null, and copyWithGroup is
     * how to get a row with another group.
     */
    public final InfosPoule group;
    /**
     * Must stay non-null: the constructor checks it, and writeToParcel and hashCode call methods
     * on it.
     */
    public RankingZone rankingZone;


    /**
     * Throws if nomJoueur or rankingZone is null; group may be null.
     */
    public Poule(long idPoule, long idTournoi, String nomJoueur, int nbPoints, int victoire, int nul,
                 int defaite, int butPour, int butContre, int difference, int nbMatchesJoues,
                 int position, InfosPoule group, RankingZone rankingZone) {
        Intrinsics.checkNotNullParameter(nomJoueur, "nomJoueur");
        Intrinsics.checkNotNullParameter(rankingZone, "rankingZone");
        this.idPoule = idPoule;
        this.idTournoi = idTournoi;
        this.nomJoueur = nomJoueur;
        this.nbPoints = nbPoints;
        this.victoire = victoire;
        this.nul = nul;
        this.defaite = defaite;
        this.butPour = butPour;
        this.butContre = butContre;
        this.difference = difference;
        this.nbMatchesJoues = nbMatchesJoues;
        this.position = position;
        this.group = group;
        this.rankingZone = rankingZone;
    }

    // copy of source with group replaced, unless bit 0x1000 of mask keeps the source's group
    public static Poule copyWithGroup(Poule source, InfosPoule group, int mask) {
        long idPoule = source.idPoule;
        long idTournoi = source.idTournoi;
        String nomJoueur = source.nomJoueur;
        int nbPoints = source.nbPoints;
        int victoire = source.victoire;
        int nul = source.nul;
        int defaite = source.defaite;
        int butPour = source.butPour;
        int butContre = source.butContre;
        int difference = source.difference;
        int nbMatchesJoues = source.nbMatchesJoues;
        int position = source.position;
        // Example: mask 0 takes the passed group, while mask 0x1000 keeps source.group and ignores
        // the argument; no other bit of mask has any effect.
        InfosPoule newGroup = (mask & 0x1000) != 0 ? source.group : group;
        RankingZone rankingZone = source.rankingZone;
        // nomJoueur and rankingZone are not final, so these checks throw if either was set to null
        // after the source was built.
        Intrinsics.checkNotNullParameter(nomJoueur, "nomJoueur");
        Intrinsics.checkNotNullParameter(rankingZone, "rankingZone");
        return new Poule(idPoule, idTournoi, nomJoueur, nbPoints, victoire, nul, defaite, butPour, butContre, difference, nbMatchesJoues, position, newGroup, rankingZone);
    }

    // idPoule and position ascending, then nbPoints, difference, butPour and victoire descending, then nomJoueur
    public int compareTo(Object o) {
        // Throws on null, and a non-Poule argument fails the cast with a ClassCastException.
        Intrinsics.checkNotNullParameter(o, "other");
        byte result;
        // A smaller idPoule returns -1 at once and a larger one returns 1; only equal idPoule
        // values reach the position test, and so on down the keys.
        if (this.idPoule <= ((Poule)o).idPoule) {
            if (this.idPoule >= ((Poule)o).idPoule) {
                if (this.position <= ((Poule)o).position) {
                    if (this.position < ((Poule)o).position) {
                        result = -1;
                    } else if (this.nbPoints <= ((Poule)o).nbPoints) {
                        if (this.nbPoints < ((Poule)o).nbPoints) {
                            result = 1;
                        } else if (this.difference <= ((Poule)o).difference) {
                            if (this.difference < ((Poule)o).difference) {
                                result = 1;
                            } else if (this.butPour <= ((Poule)o).butPour) {
                                if (this.butPour < ((Poule)o).butPour) {
                                    result = 1;
                                } else if (this.victoire <= ((Poule)o).victoire) {
                                    if (this.victoire < ((Poule)o).victoire) {
                                        result = 1;
                                    } else {
                                        // Reached only when every earlier key ties; names compare
                                        // with String.compareTo, which is case-sensitive, and
                                        // checkNotNull throws if either name is null.
                                        String name = this.nomJoueur;
                                        Intrinsics.checkNotNull(name);

                                        String otherName = ((Poule)o).nomJoueur;
                                        Intrinsics.checkNotNull(otherName);

                                        result = name.compareTo(otherName) >= 0 ? (byte)1 : -1;
                                    }
                                } else {
                                    result = -1;
                                }
                            } else {
                                result = -1;
                            }
                        } else {
                            result = -1;
                        }
                    } else {
                        result = -1;
                    }
                } else {
                    result = 1;
                }
            } else {
                result = -1;
            }
        } else {
            result = 1;
        }

        return result;
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    @NotNull
    public String toString() {
        String nomPoule;
        // A row without a group prints an empty nomPoule instead of failing.
        if (group != null) {
            nomPoule = group.nomPoule;
        } else {
            nomPoule = "";
        }

        return "Poule{idPoule=" + this.idPoule + ", idTournoi=" + this.idTournoi + ", nomPoule=" + nomPoule + ", nomJoueur='" + this.nomJoueur + "', nbPoints=" + this.nbPoints + ", victoire=" + this.victoire + ", nul=" + this.nul + ", defaite=" + this.defaite + ", butPour=" + this.butPour + ", butContre=" + this.butContre + ", difference=" + this.difference + ", nbMatchesJoues=" + this.nbMatchesJoues + ", position=" + this.position + '}';
    }

    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeLong(idPoule);
        dest.writeLong(idTournoi);
        dest.writeString(nomJoueur);
        dest.writeInt(nbPoints);
        dest.writeInt(victoire);
        dest.writeInt(nul);
        dest.writeInt(defaite);
        dest.writeInt(butPour);
        dest.writeInt(butContre);
        dest.writeInt(difference);
        dest.writeInt(nbMatchesJoues);
        dest.writeInt(position);
        // The group is preceded by an int flag, 0 for null and 1 for present, so the reader must
        // read the flag before the group's own fields.
        if (group == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            group.writeToParcel(dest, flags);
        }
        // Written by enum constant name, so the reader can restore it with valueOf; renaming a
        // RankingZone constant changes what is written.
        dest.writeString(rankingZone.name());
    }

    // each set bit of defaultsMask replaces the matching argument by its default value
    public Poule(long idPoule, long idTournoi, String nomJoueur, int nbPoints, int victoire, int nul,
                 int defaite, int butPour, int butContre, int difference, int nbMatchesJoues,
                 int position, int defaultsMask) {
        // Masked numbers become 0 and a masked nomJoueur becomes a non-null empty string, so the
        // primary constructor's null check still passes. group is always null and rankingZone is
        // always RankingZone.NONE. Example: mask 0x18 zeroes nbPoints and victoire and keeps every
        // other argument.
        this((defaultsMask & 1) != 0 ? 0L : idPoule, (defaultsMask & 2) != 0 ? 0L : idTournoi,
                 (defaultsMask & 4) != 0 ? "" : nomJoueur, (defaultsMask & 8) != 0 ? 0 : nbPoints,
                 (defaultsMask & 0x10) != 0 ? 0 : victoire, (defaultsMask & 0x20) != 0 ? 0 : nul,
                 (defaultsMask & 0x40) != 0 ? 0 : defaite, (defaultsMask & 0x80) != 0 ? 0 : butPour,
                 (defaultsMask & 0x100) != 0 ? 0 : butContre, (defaultsMask & 0x200) != 0 ? 0 : difference,
                 (defaultsMask & 0x400) != 0 ? 0 : nbMatchesJoues, (defaultsMask & 0x800) != 0 ? 0 : position,
                 null, RankingZone.NONE);
    }

    @Override
    public boolean equals(Object o) {
        // Compares all 14 fields; rankingZone uses == because each enum constant is a single
        // instance.
        if (this == o) return true;
        if (!(o instanceof Poule)) return false;
        Poule poule = (Poule) o;

        if (idPoule != poule.idPoule) return false;
        if (idTournoi != poule.idTournoi) return false;
        if (!Intrinsics.areEqual(nomJoueur, poule.nomJoueur)) return false;
        if (nbPoints != poule.nbPoints) return false;
        if (victoire != poule.victoire) return false;
        if (nul != poule.nul) return false;
        if (defaite != poule.defaite) return false;
        if (butPour != poule.butPour) return false;
        if (butContre != poule.butContre) return false;
        if (difference != poule.difference) return false;
        if (nbMatchesJoues != poule.nbMatchesJoues) return false;
        if (position != poule.position) return false;
        if (!Intrinsics.areEqual(group, poule.group)) return false;
        return rankingZone == poule.rankingZone;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. nomJoueur and rankingZone are hashed without a null
        // check because the constructor requires both to be non-null.
        int result = (int) (idPoule ^ (idPoule >>> 32));
        result = 31 * result + (int) (idTournoi ^ (idTournoi >>> 32));
        result = 31 * result + nomJoueur.hashCode();
        result = 31 * result + nbPoints;
        result = 31 * result + victoire;
        result = 31 * result + nul;
        result = 31 * result + defaite;
        result = 31 * result + butPour;
        result = 31 * result + butContre;
        result = 31 * result + difference;
        result = 31 * result + nbMatchesJoues;
        result = 31 * result + position;
        result = 31 * result + (group != null ? group.hashCode() : 0);
        result = 31 * result + rankingZone.hashCode();
        return result;
    }
}
