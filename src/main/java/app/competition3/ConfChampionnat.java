/*
 * Holds the mutable configuration and running state of one tournament: identity, dates, scoring
 * points, players, matches, pool entries, phases and draw options. writeToParcel flattens every
 * field into an Android Parcel in one fixed order, writing each list as a count followed by its
 * elements and each nullable Boolean as a presence flag then its value; whatever CREATOR runs must
 * consume that same order. Small helpers classify the competition by the numeric typeTournoi,
 * filter or pick matches, look up players and stamp or format the start date. equals and hashCode
 * cover every field, so an instance should not be changed while it sits in a hashed collection.
 */
package app.competition3;

import android.os.Parcel;
import android.os.Parcelable;

import app.hashing.HashUtils;
import app.parcel.TypedCreator;
import app.rules.ChampionshipRules;
import app.text.StringUtils;
import app.types.CompetitionType;
import app.util.Joiner;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ConfChampionnat implements Parcelable {
    public long idTournoi;
    
    public String nom;
    
    public String description;
    
    public String dateDebut;
    
    public String dateFin;
    
    /**
     * Numeric competition kind; the helpers below test it against 1, 2, 3 and 5.
     */
    public int typeTournoi;
    public int ptVictoire;
    public int ptNul;
    public int ptDefaite;
    /**
     * Number of TVs; getDistinctMatches stops collecting once it holds this many distinct TV
     * numbers.
     */
    public int nbTv;
    /**
     * Raw list whose elements writeToParcel and findJoueurByPseudo cast to User, so any other
     * element type fails there with ClassCastException.
     */
    public List joueurs;
    public boolean diffParticulier;
    /**
     * Nullable; the parcel keeps null distinct from false by writing a leading presence flag.
     */
    public Boolean butExterieur;
    /**
     * Elements are cast to Match when parcelled, filtered by pool and scanned for TV matches.
     */
    public List matches;
    public long typeCalendrier;
    public int allerRetourPoule;
    public int allerRetourElimination;
    public int allerRetourFinale;
    /**
     * The only final field: the constructor sets it once and it cannot change afterwards.
     */
    public final int typeRepartitionTV;
    public Boolean tirageAutomatique;
    public Boolean tirageSecondaire;
    public int nbQualifPoule;
    /**
     * Elements are InfosPoule entries; the list's size decides whether a type 3 competition counts
     * as a solo championship.
     */
    public ArrayList infosPoules;
    /**
     * Elements are cast to Poule when parcelled.
     */
    public ArrayList phases;
    public boolean estTermine;
    public Boolean finaleAuto;
    public int nbTerrains;
    public int nbArbitres;
    
    /**
     * Android looks up this static CREATOR to rebuild instances; whatever it runs must read the
     * fields back in exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ConfChampionnat> CREATOR = new TypedCreator(21);
    
    public ConfChampionnat() {
        // Defaults: three points for a win, one for a draw and none for a loss, one TV, empty
        // lists, both draw flags set true and no third-place match. The lists start empty and
        // non-null because writeToParcel, hashCode and toString call size() or hashCode() on them
        // without a null check.
        this(0L, "", null, null, null, 1, 3, 1, 0, 1, new ArrayList<User>(), false, false, new ArrayList<Match>(), 1L, 0, 0, 0, 1, true, true, 0, new ArrayList<InfosPoule>(), new ArrayList<Poule>(), false, false, 0, 0);
    }
    
    /**
     * Stores every argument directly, with no copy and no validation, so the lists stay shared
     * with the caller and a null list makes writeToParcel, hashCode and toString throw.
     */
    public ConfChampionnat(long idTournoi, String nom, String description, String dateDebut, String dateFin, int typeTournoi, int ptVictoire, int ptNul, int ptDefaite, int nbTv, ArrayList joueurs, boolean diffParticulier, Boolean butExterieur, ArrayList matches, long typeCalendrier, int allerRetourPoule, int allerRetourElimination, int allerRetourFinale, int typeRepartitionTV, Boolean tirageAutomatique, Boolean tirageSecondaire, int nbQualifPoule, ArrayList infosPoules, ArrayList phases, boolean estTermine, Boolean finaleAuto, int nbTerrains, int nbArbitres) {
        this.idTournoi = idTournoi;
        this.nom = nom;
        this.description = description;
        this.dateDebut = dateDebut;
        this.dateFin = dateFin;
        this.typeTournoi = typeTournoi;
        this.ptVictoire = ptVictoire;
        this.ptNul = ptNul;
        this.ptDefaite = ptDefaite;
        this.nbTv = nbTv;
        this.joueurs = joueurs;
        this.diffParticulier = diffParticulier;
        this.butExterieur = butExterieur;
        this.matches = matches;
        this.typeCalendrier = typeCalendrier;
        this.allerRetourPoule = allerRetourPoule;
        this.allerRetourElimination = allerRetourElimination;
        this.allerRetourFinale = allerRetourFinale;
        this.typeRepartitionTV = typeRepartitionTV;
        this.tirageAutomatique = tirageAutomatique;
        this.tirageSecondaire = tirageSecondaire;
        this.nbQualifPoule = nbQualifPoule;
        this.infosPoules = infosPoules;
        this.phases = phases;
        this.estTermine = estTermine;
        this.finaleAuto = finaleAuto;
        this.nbTerrains = nbTerrains;
        this.nbArbitres = nbArbitres;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes is the wire format: inserting, removing or reordering one
        // shifts every later field for the reader.
        parcel.writeLong(this.idTournoi);
        parcel.writeString(this.nom);
        parcel.writeString(this.description);
        parcel.writeString(this.dateDebut);
        parcel.writeString(this.dateFin);
        parcel.writeInt(this.typeTournoi);
        parcel.writeInt(this.ptVictoire);
        parcel.writeInt(this.ptNul);
        parcel.writeInt(this.ptDefaite);
        parcel.writeInt(this.nbTv);
        // Each list goes out as its size followed by each element's own parcel form, which tells
        // the reader how many elements to rebuild.
        List list = this.joueurs;
        parcel.writeInt(list.size());
        for (Object next : list) {
            ((User) next).writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.diffParticulier ? 1 : 0);
        // A nullable Boolean takes one int when null (0) and two when set (1, then 1 for true or 0
        // for false), so null survives the round trip.
        Boolean bool = this.butExterieur;
        if (bool == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        List list2 = this.matches;
        parcel.writeInt(list2.size());
        for (Object next2 : list2) {
            ((Match) next2).writeToParcel(parcel, flags);
        }
        parcel.writeLong(this.typeCalendrier);
        parcel.writeInt(this.allerRetourPoule);
        parcel.writeInt(this.allerRetourElimination);
        parcel.writeInt(this.allerRetourFinale);
        parcel.writeInt(this.typeRepartitionTV);
        Boolean bool2 = this.tirageAutomatique;
        if (bool2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(bool2.booleanValue() ? 1 : 0);
        }
        Boolean bool3 = this.tirageSecondaire;
        if (bool3 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(bool3.booleanValue() ? 1 : 0);
        }
        parcel.writeInt(this.nbQualifPoule);
        ArrayList arrayList = this.infosPoules;
        parcel.writeInt(arrayList.size());
        for (Object next3 : arrayList) {
            ((InfosPoule) next3).writeToParcel(parcel, flags);
        }
        ArrayList arrayList2 = this.phases;
        parcel.writeInt(arrayList2.size());
        for (Object next4 : arrayList2) {
            ((Poule) next4).writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.estTermine ? 1 : 0);
        Boolean bool4 = this.finaleAuto;
        if (bool4 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(bool4.booleanValue() ? 1 : 0);
        }
        parcel.writeInt(this.nbTerrains);
        parcel.writeInt(this.nbArbitres);
    }
    
    /**
     * True only when typeTournoi is 3 and exactly one pool entry exists; with zero or two pool
     * entries it is false.
     */
    public final boolean isSoloChampionnat() {
        CompetitionType type = CompetitionType.TYPE_COMPETITION_CHAMPIONNAT;
        return this.typeTournoi == 3 && this.infosPoules.size() == 1;
    }
    
    /**
     * Returns a new list of the matches whose idPoule equals the argument, in their stored order;
     * it is empty when none match, and the stored matches are left unchanged.
     */
    public final ArrayList findMatchesByPoule(long idPoule) {
        List<Match> list = this.matches;
        ArrayList<Match> arrayList = new ArrayList<Match>();
        for (Match match : list) {
            if (match.idPoule == idPoule) {
                arrayList.add(match);
            }
        }
        return arrayList;
    }
    
    /**
     * Builds the name followed by the start date, reordered as day-month-year in brackets, by
     * slicing dateDebut at fixed positions: characters 8-9 give the day, 5-6 the month and 0-3 the
     * year. This depends on the yyyy-MM-dd layout that stampDateDebut writes, and a string shorter
     * than ten characters throws StringIndexOutOfBoundsException.
     */
    public final String getTitleWithDate() {
        String prefix = Joiner.concat(this.nom, " [");
        String str = this.dateDebut;
        // With no start date all three parts are null, and the day and month are appended as the
        // text null.
        StringBuilder sb = str != null ? new StringBuilder(str) : null;
        String day = sb != null ? sb.substring(8, 10) : null;
        String month = sb != null ? sb.substring(5, 7) : null;
        String year = sb != null ? sb.substring(0, 4) : null;
        return HashUtils.appendAndBuild(new StringBuilder().append(prefix).append(day).append("-").append(month).append("-"), year, "]");
    }
    
    /**
     * Returns the first player whose pseudo equals the argument, or null if none does;
     * Objects.equals lets a null argument match a player whose pseudo is null.
     */
    public final User findJoueurByPseudo(String pseudo) {
        for (Object next : this.joueurs) {
            if (Objects.equals(((User) next).pseudo, pseudo)) {
                return (User) next;
            }
        }
        return null;
    }
    
    /**
     * Overwrites dateDebut with the current time in the default time zone, formatted as yyyy-MM-dd
     * HH:mm:ss, the layout getTitleWithDate slices. A new formatter is built on each call, so no
     * formatter state is shared between threads.
     */
    public final void stampDateDebut() {
        Date date = new Date(Calendar.getInstance().getTimeInMillis());
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.dateDebut = new StringBuilder(format.format(date)).toString();
    }
    
    public final boolean isTypeCoupe() {
        CompetitionType type = CompetitionType.TYPE_COMPETITION_CHAMPIONNAT;
        return this.typeTournoi == 5;
    }
    
    /**
     * True for a solo championship as isSoloChampionnat defines it, or for typeTournoi 1.
     */
    public final boolean isChampionnatPlayable() {
        CompetitionType type = CompetitionType.TYPE_COMPETITION_CHAMPIONNAT;
        return (this.typeTournoi == 3 && this.infosPoules.size() == 1) || this.typeTournoi == 1;
    }
    
    /**
     * Walks the matches in stored order and keeps the first match not yet entered (saisi other
     * than 1) for each distinct numTv, so each TV gets at most one match. For example, with nbTv 2
     * and unentered matches on TVs 1, 1, 2 and 3, it keeps the first TV 1 match and the TV 2
     * match, then stops.
     */
    public final ArrayList getDistinctMatches() {
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        Iterator it = this.matches.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((Match) next).saisi != 1 && !hashSet.contains(((Match) next).numTv)) {
                arrayList.add(next);
                hashSet.add(((Match) next).numTv);
            }
            // The limit is checked after each match, so the scan ends as soon as the set size
            // equals nbTv; if it never does, the whole list is scanned.
            if (hashSet.size() == this.nbTv) {
                break;
            }
        }
        return arrayList;
    }
    
    /**
     * When the flag is set and typeTournoi is 2, or the competition is a playable championship,
     * the count comes from ChampionshipRules.legCount applied to the number of players; otherwise
     * it is the plain number of players.
     */
    public final int getNbParticipants(boolean z) {
        if (z) {
            CompetitionType type = CompetitionType.TYPE_COMPETITION_CHAMPIONNAT;
            if (this.typeTournoi == 2 || isChampionnatPlayable()) {
                return ChampionshipRules.legCount(this.joueurs.size());
            }
        }
        return this.joueurs.size();
    }
    
    /**
     * Compares every field; lists compare element by element in order, so the same matches stored
     * in another order make two instances unequal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ConfChampionnat)) {
            return false;
        }
        ConfChampionnat confChampionnat = (ConfChampionnat) object;
        return this.idTournoi == confChampionnat.idTournoi && Objects.equals(this.nom, confChampionnat.nom) && Objects.equals(this.description, confChampionnat.description) && Objects.equals(this.dateDebut, confChampionnat.dateDebut) && Objects.equals(this.dateFin, confChampionnat.dateFin) && this.typeTournoi == confChampionnat.typeTournoi && this.ptVictoire == confChampionnat.ptVictoire && this.ptNul == confChampionnat.ptNul && this.ptDefaite == confChampionnat.ptDefaite && this.nbTv == confChampionnat.nbTv && Objects.equals(this.joueurs, confChampionnat.joueurs) && this.diffParticulier == confChampionnat.diffParticulier && Objects.equals(this.butExterieur, confChampionnat.butExterieur) && Objects.equals(this.matches, confChampionnat.matches) && this.typeCalendrier == confChampionnat.typeCalendrier && this.allerRetourPoule == confChampionnat.allerRetourPoule && this.allerRetourElimination == confChampionnat.allerRetourElimination && this.allerRetourFinale == confChampionnat.allerRetourFinale && this.typeRepartitionTV == confChampionnat.typeRepartitionTV && Objects.equals(this.tirageAutomatique, confChampionnat.tirageAutomatique) && Objects.equals(this.tirageSecondaire, confChampionnat.tirageSecondaire) && this.nbQualifPoule == confChampionnat.nbQualifPoule && Objects.equals(this.infosPoules, confChampionnat.infosPoules) && Objects.equals(this.phases, confChampionnat.phases) && this.estTermine == confChampionnat.estTermine && Objects.equals(this.finaleAuto, confChampionnat.finaleAuto) && this.nbTerrains == confChampionnat.nbTerrains && this.nbArbitres == confChampionnat.nbArbitres;
    }
    
    /**
     * Folds every field into the hash with a multiplier of 31, in the same field order as equals,
     * so equal objects hash alike. Null strings and Booleans contribute 0, while the lists are
     * hashed directly and must not be null.
     */
    @Override
    public final int hashCode() {
        int result = StringUtils.hashWithString(Long.hashCode(this.idTournoi) * 31, 31, this.nom);
        result = (result + (this.description == null ? 0 : this.description.hashCode())) * 31;
        result = (result + (this.dateDebut == null ? 0 : this.dateDebut.hashCode())) * 31;
        result = (result + (this.dateFin == null ? 0 : this.dateFin.hashCode())) * 31;
        result = Joiner.hashWithInt(this.typeTournoi, result, 31);
        result = Joiner.hashWithInt(this.ptVictoire, result, 31);
        result = Joiner.hashWithInt(this.ptNul, result, 31);
        result = Joiner.hashWithInt(this.ptDefaite, result, 31);
        result = Joiner.hashWithInt(this.nbTv, result, 31);
        result = HashUtils.hashWithBoolean((this.joueurs.hashCode() + result) * 31, 31, this.diffParticulier);
        result = (result + (this.butExterieur == null ? 0 : this.butExterieur.hashCode())) * 31;
        result = HashUtils.hashWithLong((this.matches.hashCode() + result) * 31, 31, this.typeCalendrier);
        result = Joiner.hashWithInt(this.allerRetourPoule, result, 31);
        result = Joiner.hashWithInt(this.allerRetourElimination, result, 31);
        result = Joiner.hashWithInt(this.allerRetourFinale, result, 31);
        result = Joiner.hashWithInt(this.typeRepartitionTV, result, 31);
        result = (result + (this.tirageAutomatique == null ? 0 : this.tirageAutomatique.hashCode())) * 31;
        result = (result + (this.tirageSecondaire == null ? 0 : this.tirageSecondaire.hashCode())) * 31;
        result = Joiner.hashWithInt(this.nbQualifPoule, result, 31);
        result = (this.infosPoules.hashCode() + result) * 31;
        result = HashUtils.hashWithBoolean((this.phases.hashCode() + result) * 31, 31, this.estTermine);
        result = (result + (this.finaleAuto == null ? 0 : this.finaleAuto.hashCode())) * 31;
        result = Joiner.hashWithInt(this.nbTerrains, result, 31);
        return Integer.hashCode(this.nbArbitres) + result;
    }
    
    @Override
    public final String toString() {
        // Prints the identity, dates, scoring and draw settings but only the sizes of the player
        // and match lists; tirageSecondaire, the pool and phase lists, estTermine, finaleAuto,
        // nbTerrains and nbArbitres are left out.
        StringBuilder t = new StringBuilder("ConfChampionnat{idTournoi=");
        t.append(this.idTournoi);
        t.append(", nom='");
        t.append(this.nom);
        HashUtils.appendTextFields(t, "', description='", this.description, "', dateDebut='", this.dateDebut);
        t.append("', dateFin='");
        t.append(this.dateFin);
        t.append("', typeTournoi=");
        t.append(this.typeTournoi);
        t.append(", ptVictoire=");
        t.append(this.ptVictoire);
        t.append(", ptNul=");
        t.append(this.ptNul);
        t.append(", ptDefaite=");
        t.append(this.ptDefaite);
        t.append(", nbTv=");
        t.append(this.nbTv);
        t.append(", nbJoueurs=");
        t.append(this.joueurs.size());
        t.append(", diffParticulier=");
        t.append(this.diffParticulier);
        t.append(", butExterieur=");
        t.append(this.butExterieur);
        t.append(", nbMatches=");
        t.append(this.matches.size());
        t.append(", typeCalendrier=");
        t.append(this.typeCalendrier);
        t.append(", allerRetourPoule=");
        StringUtils.appendInts(t, this.allerRetourPoule, ", allerRetourElimination=", this.allerRetourElimination, ", allerRetourFinale=");
        StringUtils.appendInts(t, this.allerRetourFinale, ", typeRepartitionTV=", this.typeRepartitionTV, ", tirageAutomatique=");
        t.append(this.tirageAutomatique);
        t.append(", nbQualifPoule=");
        t.append(this.nbQualifPoule);
        t.append("}");
        return t.toString();
    }
}
