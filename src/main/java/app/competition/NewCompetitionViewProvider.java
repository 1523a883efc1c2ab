/*
 * Action that returns one view of the competition creation screen, chosen by the id fixed at
 * construction, by calling findViewById on the owner activity at each call. Results include option
 * groups, radio groups, the previous-step button and the root coordinator layout. They share only
 * the Object return type, so a caller must cast to the type that its id returns here.
 */
package app.competition;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import functions.Action;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetition;

// Fournit à la demande les vues de l'écran de création de compétition
public final class NewCompetitionViewProvider implements Action {
    public final int id;
    public final NewCompetition owner;

    public NewCompetitionViewProvider(NewCompetition owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final Object createView() {
        NewCompetition competition = this.owner;
        // The ids fall into blocks. 0 to 3 and 5 are ConstraintLayout groups, 6 to 9 are
        // LinearLayout groups, 10 to 14 and 16 to 25 are RadioGroups, 15, 26 and 27 are
        // ConstraintLayout groups, and 28 is the root. Everything else, including 29 and
        // negatives, reaches default; for example, id 20 returns the pots radio group.
        switch (this.id) {
            case 0:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_nb_tv);
            case 1:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_nb_poules);
            case 2:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_nb_pots);
            case 3:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_nb_qualifies);
            case 4:
                // Id 4 is the only case that returns a button, not a container, so a caller that
                // expects a layout for every id would fail its cast here.
                return (FloatingActionButton) competition.findViewById(R.id.previous_step);
            case 5:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_tirage_poules);
            case 6:
                return (LinearLayout) competition.findViewById(R.id.group_competition_tete_de_serie);
            case 7:
                return (LinearLayout) competition.findViewById(R.id.group_competition_nombre_tours);
            case 8:
                return (LinearLayout) competition.findViewById(R.id.group_competition_playoffs);
            case 9:
                return (LinearLayout) competition.findViewById(R.id.group_competition_nb_qualifie_free);
            case 10:
                // Radio groups start here. Giving the same id to this provider and to a listener
                // does not pair them; each class keeps its own numbering.
                return (RadioGroup) competition.findViewById(R.id.radio_group_competition_type);
            case 11:
                return (RadioGroup) competition.findViewById(R.id.radio_group_competition_champ_aller_retour);
            case 12:
                return (RadioGroup) competition.findViewById(R.id.radio_group_competition_poule_aller_retour);
            case 13:
                return (RadioGroup) competition.findViewById(R.id.radio_group_competition_elim_aller_retour);
            case 14:
                return (RadioGroup) competition.findViewById(R.id.radio_group_competition_elim_but_ext);
            case 15:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_type);
            case 16:
                return (RadioGroup) competition.findViewById(R.id.radio_group_competition_petite_finale);
            case 17:
                return (RadioGroup) competition.findViewById(R.id.radio_group_competition_tirage_elim);
            case 18:
                return (RadioGroup) competition.findViewById(R.id.radio_group_competition_tirage_elim_prochains_tours);
            case 19:
                return (RadioGroup) competition.findViewById(R.id.radio_group_online_competition);
            case 20:
                return (RadioGroup) competition.findViewById(R.id.radio_group_competition_nb_pots);
            case 21:
                return (RadioGroup) competition.findViewById(R.id.radio_group_competition_nb_poule);
            case 22:
                return (RadioGroup) competition.findViewById(R.id.radio_group_competition_nb_qualifie);
            case 23:
                return (RadioGroup) competition.findViewById(R.id.radio_group_competition_tirage_poule);
            case 24:
                return (RadioGroup) competition.findViewById(R.id.radio_group_competition_tete_de_serie);
            case 25:
                return (RadioGroup) competition.findViewById(R.id.radio_group_competition_playoffs);
            case 26:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_name);
            case 27:
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_coupe_elim_nb_joueurs);
            case 28:
                // Id 28 returns the CoordinatorLayout root of the screen and not a single option
                // group.
                return (CoordinatorLayout) competition.findViewById(R.id.main_content);
            default:
                // Default covers every id not listed above, so an out-of-range id quietly returns
                // the player-count group for the group-plus-knockout cup instead of failing.
                return (ConstraintLayout) competition.findViewById(R.id.group_competition_coupe_poule_elim_nb_joueurs);
        }
    }
}
