/*
 * Plain holder for a tournament's id, name, player count, start and end date strings and finished
 * flag, with two helpers that reorder the start date for display.
 */
package zbr.pedro.panotournament.classe;

public class Tournoi {

    /**
     * Shared key string that callers use to pass a tournament id by name.
     */
    public static final String EXTRA_TOURNOI_ID = "idTournoi";

    private long m_id;
    private String m_nomTournoi;
    private int m_nbJoueurs;
    private String m_dateDebut;
    private String m_dateFin;
    /**
     * A Boolean object, so it is null after the no-arg constructor rather than false.
     */
    private Boolean m_termine;

    public Tournoi() {
    }

    public Tournoi( long id,
                    String nomTournoi,
                    int nbJoueurs,
                    String dateDebut,
                    String dateFin,
                    Boolean termine) {
        m_id = id;
        m_nomTournoi = nomTournoi;
        m_nbJoueurs = nbJoueurs;
        m_dateDebut = dateDebut;
        m_dateFin = dateFin;
        m_termine = termine;
    }

    public long getId() {
        return m_id;
    }

    public void setId(long _id) {
        this.m_id = _id;
    }

    public String getNomTournoi() {
        return m_nomTournoi;
    }

    public void setNomTournoi(String nomTournoi) {
        this.m_nomTournoi = nomTournoi;
    }

    public int getNbJoueurs() {
        return m_nbJoueurs;
    }

    public void setNbJoueurs(int nbJoueurs) {
        this.m_nbJoueurs = nbJoueurs;
    }

    public String getDateDebut() {
        return m_dateDebut;
    }

    public void setDateDebut(String dateDebut) {
        m_dateDebut = dateDebut;
    }

    public String getDateFin() {
        return m_dateFin;
    }

    public void setDateFin(String dateFin) {
        m_dateFin = dateFin;
    }

    public Boolean getTermine() {
        return m_termine;
    }

    public void setTermine(Boolean termine) {
        m_termine = termine;
    }

    /**
     * Expects m_dateDebut with the year in characters 0-3, the month in 5-6 and the day in 8-9, as
     * in yyyy-MM-dd, and appends it as [dd-MM-yyyy] after the name. A shorter string throws
     * StringIndexOutOfBoundsException and a null one throws NullPointerException.
     */
    public String getNomDate() {
        StringBuilder date;
        date = new StringBuilder(m_dateDebut);
        return m_nomTournoi + " [" + date.substring(8, 10) + "-" + date.substring(5, 7) + "-" + date.substring(0, 4)+ "]";
    }

    /**
     * Same reordering as getNomDate without the name or brackets, with the same requirement of at
     * least ten characters laid out year-month-day.
     */
    public String getDate() {
        StringBuilder date;
        date = new StringBuilder(m_dateDebut);
        return date.substring(8, 10) + "-" + date.substring(5, 7) + "-" + date.substring(0, 4);
    }

    @Override
    public String toString() {
        return "Tournoi{" +
                "m_id=" + m_id +
                ", m_nomTournoi='" + m_nomTournoi + '\'' +
                ", m_nbJoueurs=" + m_nbJoueurs +
                ", m_dateDebut='" + m_dateDebut + '\'' +
                ", m_dateFin='" + m_dateFin + '\'' +
                ", m_termine=" + m_termine +
                '}';
    }
}
