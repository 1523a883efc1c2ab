package zbr.pedro.panotournament.classe;

/**
 * Implemented by fragments that redraw their content when the competition changes.
 */
public interface ICompetitionFrag {

    /**
     * Update the UI of fragments
     */
    void updateAffichage();

}
