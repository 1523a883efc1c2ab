/*
 * Holds the whole setup and running state of one competition: the points per result, the number of
 * TVs, the calendar and draw options, the registered players, every match, and the group
 * definitions with their member entries. Instances pass between Android components as a
 * Parcelable, so writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order. Query helpers filter listMatches by group id or by getSaisi(), and work out round
 * counts from the player counts and allerRetourPoule. Group membership lives in listePoule
 * entries, which link to the listeInfosPoules records through the group id.
 */
package zbr.pedro.panotournament.classe;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfChampionnat implements Parcelable{

    public static final int ID_POULE_CHAMPIONNAT = 1;

    private static final String TAG = "ConfChampionnat";

	/**
	 * Values for typeCalendrier; they are long so they match the field and its long slot in the
	 * parcel.
	 */
	public static final long CALENDRIER_IDENTIQUE = 1;
	public static final long CALENDRIER_PREMIER_DERNIER = 2;
	public static final long CALENDRIER_ALEATOIRE = 3;
	
	public static final String CONF_CHAMPIONNAT = "confchampionnat";

	/**
	 * Phase selector passed as the type argument of nbJournees; it changes the result only when
	 * typeTournoi is 3 or 4.
	 */
	public static final int C1_POULES = 1;
	public static final int C1_ELIMINATOIRES = 2;

    /**
     * Values for typeRepartitionTV; both non-parcel constructors pick REPARTITIONTV_TEMPS.
     */
    public static final int REPARTITIONTV_TEMPS = 1;
    public static final int REPARTITIONTV_TV = 2;

	/**
	 * Values for typeTournoi; isTypeCoupe also tests the value 5, which has no constant here.
	 */
	public static final int CHAMPIONNAT = 1;
	public static final int COUPE_ELIMINATION_DIRECT = 2;
	public static final int COUPE_CHAMPIONS_LEAGUE = 3;
	public static final int COUPE_WORLD_CUP = 4;
	
	private long idTournoi;
	private String nom;
	private String description;
	private String dateDebut;
	private String dateFin;
	private int typeTournoi;
	/**
	 * Points for a win, a draw and a loss; both non-parcel constructors set them to 3, 1 and 0.
	 */
	private int ptVictoire;
	private int ptNul;
	private int ptDefaite;
	/**
	 * Upper bound on how many distinct TV numbers prochainsMatches collects before it returns.
	 */
	private int nbTv;
	private List<User> listJoueurs;
	/**
	 * Boxed flags: writeToParcel unboxes diffParticulier, butExterieur, tirageAutomatique,
	 * tirageAleatoireProchainsTours and petiteFinale, so each must be non-null when an instance is
	 * parcelled.
	 */
	private Boolean diffParticulier;
	private Boolean butExterieur;
	private List<Match> listMatches; // Liste de tous les matches du tournoi
    private long typeCalendrier;
    /**
     * nbJournees and nbJourneesPoule read allerRetourPoule: 0 means one leg, and any other value
     * doubles the round count.
     */
    private int allerRetourPoule;
    private int allerRetourElimination;
    private int allerRetourFinale;
    private int typeRepartitionTV;
    private Boolean tirageAutomatique;
    private Boolean tirageAleatoireProchainsTours;
    private int nbQualifPoule;
    /**
     * Group definitions; each InfosPoule id is the key that listePoule entries carry to say which
     * group they belong to.
     */
    private List<InfosPoule> listeInfosPoules;
	/**
	 * One entry per player in a group; nbJoueursPoule, classementPoule and afficheListePoule pick
	 * entries out by getIdPoule().
	 */
	private List<Poule> listePoule;
	private boolean poulesTerminee;
	private Boolean petiteFinale;
	/**
	 * Pots of a single-group or Swiss draw, and rounds of a Swiss system (column nbTours).
	 */
	private int nbPots;
	private int nbTours;
	
	
	/**
	 * This field is needed for Android to be able to
	 * create new objects, individually or as arrays.
	 */
	public static final Parcelable.Creator<ConfChampionnat> CREATOR = new Parcelable.Creator<ConfChampionnat>() {

		public ConfChampionnat createFromParcel(Parcel in) {
			return new ConfChampionnat(in);
		}

		public ConfChampionnat[] newArray(int size) {
			return new ConfChampionnat[size];
		}
	};
	
	/**
	 * Defaults: a league scored 3/1/0 on one TV, with empty strings and empty lists; nbPots and
	 * nbTours keep their default of 0.
	 */
	public ConfChampionnat() {
        this.idTournoi = 0;
		this.nom = "";
		this.description = "";
		this.dateDebut = "";
		this.dateFin = "";

		this.typeTournoi = CHAMPIONNAT;
		this.ptVictoire = 3;
		this.ptNul = 1;
		this.ptDefaite = 0;
		this.nbTv = 1;
		this.listJoueurs = new ArrayList<User>();
		this.diffParticulier = false;
		this.butExterieur = false;
		this.listMatches = new ArrayList<Match>();
        this.typeCalendrier = CALENDRIER_IDENTIQUE;

        this.allerRetourPoule = 0;
        this.allerRetourElimination = 0;
        this.allerRetourFinale = 0;

        this.typeRepartitionTV = REPARTITIONTV_TEMPS;
        this.tirageAutomatique = true;
        this.tirageAleatoireProchainsTours = true;
        this.nbQualifPoule = 0;

		this.listeInfosPoules = new ArrayList<InfosPoule>();
		this.listePoule = new ArrayList<Poule>();
		this.poulesTerminee = false;
		this.petiteFinale = false;
	}
	
	/**
	 * Same defaults as the no-argument constructor except for the tournament type, so a new field
	 * needs a default in both.
	 */
	public ConfChampionnat(int typeTournoi){
        this.idTournoi = 0;
		this.nom = "";
		this.description = "";
		this.dateDebut = "";
		this.dateFin = "";

		this.typeTournoi = typeTournoi;
		this.ptVictoire = 3;
		this.ptNul = 1;
		this.ptDefaite = 0;
		this.nbTv = 1;
		this.listJoueurs = new ArrayList<User>();
		this.diffParticulier = false;
		this.butExterieur = false;
		this.listMatches = new ArrayList<Match>();
        this.typeCalendrier = CALENDRIER_IDENTIQUE;

        this.allerRetourPoule = 0;
        this.allerRetourElimination = 0;
        this.allerRetourFinale = 0;

        this.typeRepartitionTV = REPARTITIONTV_TEMPS;
        this.tirageAutomatique = true;
        this.tirageAleatoireProchainsTours = true;
        this.nbQualifPoule = 0;

        this.listeInfosPoules = new ArrayList<InfosPoule>();
		this.listePoule = new ArrayList<Poule>();
		this.poulesTerminee = false;
		this.petiteFinale = false;
	}
	
	/**
	 * Constructor that is called by the
	 * CREATOR.
	 */
	public ConfChampionnat(Parcel in) {
		// Sets the defaults first, then overwrites every field in exactly the order writeToParcel
		// wrote them.
		this(); 

		this.idTournoi = in.readLong();
		this.nom = in.readString();
		this.description = in.readString();
		this.dateDebut = in.readString();
		this.dateFin= in.readString();
		this.typeTournoi=in.readInt();
		this.ptVictoire=in.readInt();
		this.ptNul=in.readInt();
		this.ptDefaite=in.readInt();
		this.nbTv=in.readInt();
		this.listJoueurs=new ArrayList<User>();
		// readTypedList fills the list it is given, so a fresh list is created right before each
		// typed read.
		in.readTypedList(listJoueurs, User.CREATOR);
		this.diffParticulier=in.readByte() == 1 ? true : false;
		this.butExterieur=in.readByte() == 1 ? true : false;
		this.listMatches=new ArrayList<Match>();
        in.readTypedList(listMatches, Match.CREATOR);
        this.typeCalendrier = in.readLong();
        this.allerRetourPoule = in.readInt();
        this.allerRetourElimination = in.readInt();
        this.allerRetourFinale = in.readInt();
        this.typeRepartitionTV = in.readInt();
        this.tirageAutomatique = in.readByte() == 1 ? true : false;
        this.tirageAleatoireProchainsTours = in.readByte() == 1 ? true : false;
        this.nbQualifPoule = in.readInt();

        this.listeInfosPoules = new ArrayList<InfosPoule>();
        in.readTypedList(listeInfosPoules, InfosPoule.CREATOR);
        this.listePoule=new ArrayList<Poule>();
		in.readTypedList(listePoule, Poule.CREATOR);
		this.poulesTerminee = in.readByte() == 1 ? true : false;
		this.petiteFinale= in.readByte() == 1 ? true : false;
		// writeToParcel writes these two last, so any new field must go after them on both the
		// write and the read side.
		this.nbPots = in.readInt();
		this.nbTours = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// We just need to write each field into the
		// parcel. When we read from parcel, they
		// will come back in the same order
		
		dest.writeLong(this.idTournoi);
		dest.writeString(this.nom);
		dest.writeString(this.description);
		dest.writeString(this.dateDebut);
		dest.writeString(this.dateFin);
		dest.writeInt(this.typeTournoi);
		dest.writeInt(this.ptVictoire);
		dest.writeInt(this.ptNul);
		dest.writeInt(this.ptDefaite);
		dest.writeInt(this.nbTv);
		dest.writeTypedList(this.listJoueurs);
		// Each Boolean goes into the parcel as one byte, 1 for true and 0 for false; the reader
		// turns any byte other than 1 into false.
		dest.writeByte((byte) (diffParticulier ? 1 : 0));	
		dest.writeByte((byte) (butExterieur ? 1 : 0));
		dest.writeTypedList(this.listMatches);
        dest.writeLong(this.typeCalendrier);
        dest.writeInt(this.allerRetourPoule);
        dest.writeInt(this.allerRetourElimination);
        dest.writeInt(this.allerRetourFinale);
        dest.writeInt(this.typeRepartitionTV);
        dest.writeByte((byte)(tirageAutomatique?1:0));
        dest.writeByte((byte)(tirageAleatoireProchainsTours?1:0));
        dest.writeInt(this.nbQualifPoule);
        dest.writeTypedList(this.listeInfosPoules);
        dest.writeTypedList(this.listePoule);
		dest.writeByte((byte)(poulesTerminee?1:0));
		dest.writeByte((byte)(petiteFinale?1:0));
		dest.writeInt(this.nbPots);
		dest.writeInt(this.nbTours);
	}
	
	// Getters & Setters
	public long getIdTournoi() {
		return idTournoi;
	}

	public void setIdTournoi(long idTournoi) {
		this.idTournoi = idTournoi;
	}

	public String getNom() {
		return nom;
	}
	
	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDateDebut() {
		return dateDebut;
	}

	public void setDateDebut(String dateDebut) {
		this.dateDebut = dateDebut;
	}

	public String getDateFin() {
		return dateFin;
	}

	public void setDateFin(String dateFin) {
		this.dateFin = dateFin;
	}

	public int getTypeTournoi() {
		return typeTournoi;
	}

	public void setTypeTournoi(int typeTournoi) {
		this.typeTournoi = typeTournoi;
	}

	public List<User> getListJoueurs() {
		return listJoueurs;
	}

	public void setListJoueurs(List<User> listJoueurs) {
		this.listJoueurs = listJoueurs;
	}
	
	public int getPtVictoire() {
		return ptVictoire;
	}
	
	public void setPtVictoire(int ptVictoire) {
		this.ptVictoire = ptVictoire;
	}
	
	public int getPtNul() {
		return ptNul;
	}
	
	public void setPtNul(int ptNul) {
		this.ptNul = ptNul;
	}
	
	public int getPtDefaite() {
		return ptDefaite;
	}
	
	public void setPtDefaite(int ptDefaite) {
		this.ptDefaite = ptDefaite;
	}
	
	public int getNbTv() {
		return nbTv;
	}
	
	public void setNbTv(int nbTv) {
		this.nbTv = nbTv;
	}
	
	public Boolean getDiffParticulier() {
		return diffParticulier;
	}
	
	public void setDiffParticulier(Boolean diffParticulier) {
		this.diffParticulier = diffParticulier;
	}
	
	public Boolean getButExterieur() {
		return butExterieur;
	}
	
	public void setButExterieur(Boolean butExterieur) {
		this.butExterieur = butExterieur;
	}
	
	public List<Match> getListMatches() {
		return listMatches;
	}

	public boolean isPoulesTerminee() {
		return poulesTerminee;
	}

	public void setPoulesTerminee(boolean poulesTerminee) {
		this.poulesTerminee = poulesTerminee;
	}

	public Boolean hasPetiteFinale() {
		return petiteFinale;
	}

	public void setPetiteFinale(Boolean petiteFinale) {
		this.petiteFinale = petiteFinale;
	}

	/**
	 * Keeps every match with a non-zero group id, in calendar order; matches with group id 0 are
	 * left out.
	 */
	public List<Match> getListMatchesPoule(){
		List<Match> poule =new ArrayList<Match>();
		for(Match m : listMatches){
			if(m.getIdPoule()!=0){
				poule.add(m);
			}
		}
		return poule;
	}

	/**
	 * Matches the group id exactly; when no match has that id it returns an empty list, not null.
	 */
	public List<Match> getListMatchesForPoule(long idPoule){
		List<Match> list=new ArrayList<Match>();
		for(Match m : listMatches){
			if(m.getIdPoule()==idPoule){
				list.add(m);
			}
		}
		return list;
	}

	public void setListMatches(List<Match> listMatches) {
		this.listMatches = listMatches;
	}

	public long getTypeCalendrier() {
		return typeCalendrier;
	}

	public void setTypeCalendrier(long typeCalendrier) {
		this.typeCalendrier = typeCalendrier;
	}

	public int getAllerRetourPoule() {
		return allerRetourPoule;
	}

	public void setAllerRetourPoule(int allerRetourPoule) {
		this.allerRetourPoule = allerRetourPoule;
	}

	public int getAllerRetourElimination() {
		return allerRetourElimination;
	}

	public void setAllerRetourElimination(int allerRetourElimination) {
		this.allerRetourElimination = allerRetourElimination;
	}

	public int getAllerRetourFinale() {
		return allerRetourFinale;
	}

	public void setAllerRetourFinale(int allerRetourFinale) {
		this.allerRetourFinale = allerRetourFinale;
	}

    public int getTypeRepartitionTV() {
        return typeRepartitionTV;
    }

    public void setTypeRepartitionTV(int typeRepartitionTV) {
        this.typeRepartitionTV = typeRepartitionTV;
    }

    public Boolean getTirageAutomatique() {
		return tirageAutomatique;
	}

	public void setTirageAutomatique(Boolean tirageAutomatique) {
		this.tirageAutomatique = tirageAutomatique;
	}

	public Boolean getTirageAleatoireProchainsTours() {
		return tirageAleatoireProchainsTours;
	}

	public void setTirageAleatoireProchainsTours(Boolean tirageAleatoireProchainsTours) {
		this.tirageAleatoireProchainsTours = tirageAleatoireProchainsTours;
	}

    public int getNbQualifPoule() {
        return nbQualifPoule;
    }

    public void setNbQualifPoule(int nbQualifPoule) {
        this.nbQualifPoule = nbQualifPoule;
    }

    public List<InfosPoule> getListeInfosPoules() {
        return listeInfosPoules;
    }

    public void setListeInfosPoules(List<InfosPoule> listeInfosPoules) {
        this.listeInfosPoules = listeInfosPoules;
    }

    public int getNbPots() {
        return nbPots;
    }

    public void setNbPots(int nbPots) {
        this.nbPots = nbPots;
    }

    public int getNbTours() {
        return nbTours;
    }

    public void setNbTours(int nbTours) {
        this.nbTours = nbTours;
    }

    public List<Poule> getListePoule() {
        return listePoule;
    }

    public void setListePoule(List<Poule> listePoule) {
        this.listePoule = listePoule;
    }

    /**
     * True only for a type 3 competition with a single group.
     */
    public boolean isSoloChampionnat() {
        return typeTournoi == COUPE_CHAMPIONS_LEAGUE && listeInfosPoules.size() == 1;
    }

    /**
     * A league, or a type 3 competition with a single group.
     */
    public boolean isChampionnatPlayable() {
        return isSoloChampionnat() || typeTournoi == CHAMPIONNAT;
    }

    /**
     * True for the Swiss system (type 5).
     */
    public boolean isTypeCoupe() {
        return typeTournoi == 5;
    }

    /**
     * Fills the league settings in one call and always sets typeTournoi to CHAMPIONNAT, whatever
     * it held before.
     */
    public void setValuesConfChamp(String nom, int allerRetourPoule, int ptVictoire,
							   int ptNul, int ptDefaite, int nbTv, long typeCalendrier, int typeRepartitionTV){
		this.nom = nom;
		this.typeTournoi = CHAMPIONNAT;
		this.allerRetourPoule = allerRetourPoule;
		this.ptVictoire = ptVictoire;
		this.ptNul = ptNul;
		this.ptDefaite = ptDefaite;
		this.nbTv = nbTv;
        this.typeCalendrier = typeCalendrier;
        this.typeRepartitionTV = typeRepartitionTV;
	}
	
	/**
	 * Methods
	 */
	public User getPlayer(String pseudo){
		for(User u : listJoueurs){
			if(u.getPseudo().equals(pseudo))
				return u;
		}
		return null;
	}

	/**
	 * Logs the players, then the groups, then the calendar.
	 */
	public void afficheInfos(){
		this.afficheListeJoueurs();
		this.afficheListePoule();
		this.afficheCalendrier();
	}

	/**
	 * For each group, logs its name, id and both qualifier counts, then the players whose entry
	 * has that group id; the work grows as groups times entries.
	 */
	public void afficheListePoule(){
		for(InfosPoule i : listeInfosPoules){
			Log.d(TAG,"Poule "+i.get_nomPoule()+" ("+i.get_idPoule()+")");
			Log.d(TAG,"nbQualifFinales : "+i.get_nbQualifPhasesFinales()+", nbQualifPerdants : "+i.get_nbQualifPerdants());
			for(Poule p : listePoule){
				if(p.getIdPoule()==i.get_idPoule()){
					Log.d(TAG,"\t- "+p.getNomJoueur());
				}
			}
		}
	}

	public void afficheListeJoueurs(){
		String str = "Liste de joueurs : \n";
		for(User u : this.listJoueurs){
			str += "- "+u.getPseudo()+"\n";
		}		
	}
	
	public void afficheListeJoueurs(List<User> l){
		String str = "Liste de joueurs : \n\n";
		for(User u : l){
			str += "- "+u.getPseudo()+"\n\n";
		}		
	}
	
	/**
	 * Uses the same exact pseudo test as getPlayer but returns a Boolean instead of the player.
	 */
	public Boolean estInscrit(String pseudo){
		for(User u : listJoueurs){
			if(u.getPseudo().equals(pseudo))
				return true;
		}
		return false;
	}
	
	public int nbJoueurs(){
		return listJoueurs.size();
	}
	
	/**
	 * Counts the listePoule entries with the given group id; an unknown id gives 0.
	 */
	public int nbJoueursPoule(long idPoule){

		int i=0;
		for(Poule p: listePoule){
			if(p.getIdPoule()==idPoule) i++;
		}
		return i;
	}
	
	/**
	 * Sorts a filtered copy, so listePoule keeps its order; the ranking comes from Poule's own
	 * compare, because a Poule instance is passed as the comparator.
	 */
	public List<Poule> classementPoule(long idPoule){
		List<Poule> lp=new ArrayList<Poule>();
		for(Poule p : listePoule){
			if(p.getIdPoule()==idPoule){
				lp.add(p);
			}
		}

		Collections.sort(lp,new Poule());

		return lp;
	}
	
	
	/**
	 * Logs every match in list order through afficheMatch.
	 */
	public void afficheCalendrier(){
		int k=nbJoueurs()/2;
		Log.d(TAG,"Affichage du calendrier de la compétition : ");
		for(Match m : listMatches){
			if(k%(nbJoueurs()/2)==0){
				k=0;
			}
			k++;
			m.afficheMatch();
		}
	}
	
	/**
	 * Walks the calendar in order and, for each TV number not yet taken, takes the first match
	 * whose getSaisi() is not 1. Example: nbTv 2 and matches on TVs 1, 1, 1, 2 where only the
	 * first is done returns the second and the fourth. It stops once nbTv TV numbers are taken;
	 * otherwise it scans to the end and may return fewer matches.
	 */
	public ArrayList<Match> prochainsMatches(){
		Match match ;
		Set<Integer> numTV = new HashSet<>();
		ArrayList<Match> prochainsMatches = new ArrayList<Match>();
		int	i=0;
		while(i<listMatches.size()){
			//On parcourt la liste des matches a la recherche d'un match non joue et dont le numero de TV est distincts des matchs des autres TV
			match = listMatches.get(i);
			if(match.getSaisi()!=1 && !numTV.contains(match.getNumTv())){
				prochainsMatches.add(match);
				numTV.add(match.getNumTv());
			}
			i++;
			if(numTV.size() == nbTv) 
				return prochainsMatches;
		}
		
		return prochainsMatches;
	}	

	/**
	 * Counts the run of matches at the start of the list whose getSaisi() is 1, steps back two,
	 * and keeps the result inside the list. Example: 10 matches with the first 5 done gives min(9,
	 * max(0, 3)) = 3. If no match at the start is done the result is 0, and an empty list gives
	 * -1.
	 */
	public static int positionProchainsMatches(List<Match> lm){
		int i = 0;
		//On compte combien de matches d'affilé sont saisi
		for(Match m : lm){
			if(m.getSaisi()==1){
				i++;
			}else{
				break;
			}
		}
		return Math.min(lm.size()-1, Math.max(0,i-2));
	}
	
	public void afficheAllMatches(){
		Log.d(TAG,"Liste de tous les matches : ");
		for(Match m : listMatches){
		}
	}
	
	/**
	 * Builds a header line, then one line per match from Match's toString.
	 */
	public String listerAllMatches(){	
		String str = "Liste de tous les matches : \n";
		for(Match m : listMatches){
			str += m + "\n";
		}
		
		return str;
		
	}
	
	public void afficheAllMatchesJournee(int journee){
		for(Match m : listMatches){
		}
	}


	
	/**
	 * Round count for a phase, based on the total player count n. Round-robin: even n gives n-1
	 * and odd n stays n, doubled when allerRetourPoule is non-zero, so 6 players home-and-away
	 * gives 10. Knockout: log2 of n, truncated, so 6 players give 2. Any other case gives 0. One
	 * round is added when petiteFinale is true.
	 */
	public int nbJournees(int type){
		int br=nbJoueurs();
		if(typeTournoi==CHAMPIONNAT || ((typeTournoi==COUPE_CHAMPIONS_LEAGUE || typeTournoi==COUPE_WORLD_CUP) && type==C1_POULES)){
			br=(allerRetourPoule==0)?((br%2==0)?br-1:br):(2*((br%2==0)?br-1:br));
		}else if (typeTournoi==COUPE_ELIMINATION_DIRECT ||
				((typeTournoi==COUPE_CHAMPIONS_LEAGUE || typeTournoi==COUPE_WORLD_CUP)&& type==C1_ELIMINATOIRES)) {
			br=(int)(Math.log(nbJoueurs())/Math.log(2));
		}else{
			br=0;
		}

		return hasPetiteFinale()?br+1:br;
	}

	/**
	 * Same round-robin rule as nbJournees but applied to one group's entry count: 4 entries give 3
	 * rounds with one leg and 6 with two.
	 */
	public int nbJourneesPoule(long idPoule){
		int br=nbJoueursPoule(idPoule);
		br=(allerRetourPoule==0)?((br%2==0)?br-1:br):(2*((br%2==0)?br-1:br));
		return br;
	}

	/**
	 * For each player, counts the matches where the pseudo equals getJ1() as home and getJ2() as
	 * away, then logs both counts.
	 */
	public void afficheNbMatcheDomicileExterieur(){
		HashMap<String, List<Integer>> hashMap=new HashMap<String, List<Integer>>();
		int dpl,ext;
		for(User u : listJoueurs){
			ArrayList<Integer> l=new ArrayList<Integer>();
			ext=0;
			dpl=0;
			for(Match m : listMatches){
				if(u.getPseudo().equals(m.getJ1())){
					dpl++;
				}else if(u.getPseudo().equals(m.getJ2())){
					ext++;
				}

			}

			Log.d("Calendrier", u.getPseudo()+" --> domicile : "+dpl+", exterieur : "+ext);
		}
	}

	/**
	 * Sets dateDebut to the current time in the form yyyy-MM-dd HH:mm:ss, the layout that
	 * getNomDate cuts up.
	 */
	public void ecrireDate(){
		Date dateSql = new java.sql.Date(Calendar.getInstance().getTimeInMillis());
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		this.dateDebut=new StringBuilder(sdf.format(dateSql)).toString();
	}

	/**
	 * Rebuilds the date as day-month-year from fixed positions: characters 8-9, then 5-6, then
	 * 0-3. dateDebut needs at least 10 characters; with the default empty string, substring
	 * throws.
	 */
	public String getNomDate(){
		StringBuilder sb=new StringBuilder(this.dateDebut);

		return this.nom+" ["+sb.substring(8,10)+"-"+sb.substring(5,7)+"-"+sb.substring(0,4)+"]";
	}

	/**
	 * Shows list sizes rather than list contents, and leaves out several later fields, such as the
	 * group lists, nbPots and nbTours.
	 */
	@Override
	public String toString() {
		return "ConfChampionnat{" +
				"idTournoi=" + idTournoi +
				", nom='" + nom + '\'' +
				", description='" + description + '\'' +
				", dateDebut='" + dateDebut + '\'' +
				", dateFin='" + dateFin + '\'' +
				", typeTournoi=" + typeTournoi +
				", ptVictoire=" + ptVictoire +
				", ptNul=" + ptNul +
				", ptDefaite=" + ptDefaite +
				", nbTv=" + nbTv +
				", nbJoueurs=" + listJoueurs.size() +
				", diffParticulier=" + diffParticulier +
				", butExterieur=" + butExterieur +
				", nbMatches=" + listMatches.size() +
				", typeCalendrier=" + typeCalendrier +
				", allerRetourPoule=" + allerRetourPoule +
				", allerRetourElimination=" + allerRetourElimination +
				", allerRetourFinale=" + allerRetourFinale +
				", typeRepartitionTV=" + typeRepartitionTV +
				", tirageAutomatique=" + tirageAutomatique +
				", nbQualifPoule=" + nbQualifPoule +
				'}';
	}
}
