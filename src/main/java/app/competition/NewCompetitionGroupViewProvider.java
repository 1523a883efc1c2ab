/*
 * Action whose createView looks up one option group of the competition creation screen on its
 * owner activity. The group is chosen by the id fixed at construction. Nothing is cached, so every
 * call runs a fresh findViewById against the activity's current content view.
 */
package app.competition;

import androidx.constraintlayout.widget.ConstraintLayout;

import functions.Action;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetition;

// Fournit à la demande les groupes d'options de l'écran de création de compétition
public final class NewCompetitionGroupViewProvider implements Action {
    public final int id;
    public final NewCompetition owner;

    public NewCompetitionGroupViewProvider(NewCompetition owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object createView() {
        NewCompetition competition = this.owner;
        // Ids 0 to 8 each map to one fixed group. Any other value, including negatives, falls to
        // the online competition group; for example, id 9 and id 42 both return it.
        switch (this.id) {
            case 0:
                // findViewById returns null when the id is not in the current layout, and the cast
                // lets that null through. If the layout declares the id with a type that is not a
                // ConstraintLayout, the cast throws ClassCastException.
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_champ_aller_retour);
            case 1:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_poule_aller_retour);
            case 2:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_elim_aller_retour);
            case 3:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_champ_pts);
            case 4:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_champ_relegation_promotion);
            case 5:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_elim_but_ext);
            case 6:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_petite_finale);
            case 7:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_tirage_elim);
            case 8:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_tirage_elim_prochains_tours);
            default:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_online_competition);
        }
    }
}
