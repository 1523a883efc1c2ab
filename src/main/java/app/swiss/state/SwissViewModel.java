/*
 * View model for the Swiss screen. It keeps the tournament configuration as data state, and the
 * pots plus display settings as CompetitionState UI state. onAction dispatches each ViewAction: a
 * remote load or a round removal is handed to z_2.w, a local load rebuilds the pots and emits an
 * event, and the visibility action toggles user pictures. Adding a round runs tryAddSwissRound,
 * which pairs the players, passes the new schedule on and logs the outcome.
 */
package app.swiss.state;

import androidx.lifecycle.s_2;
import androidx.lifecycle.u0;
import androidx.recyclerview.widget.o_2;

import bo.CompetitionType;
import bo.EventParams;

import cl.ViewAction;

import com.google.android.gms.internal.play_billing.n1_2;

import da.SwissPairing;

import app.net.TournamentDataSource;

import ads.AnalyticsTracker;

import usecase.RemoveLastRoundUseCase;
import usecase.TournamentRepository;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ll.z_2;

import mk.x_2;
import mk.y_2;

import n2.o2;

import app.async.n_2;

import qo.BaseViewModel;
import qo.ResultState;

import sp.AnalyticsAction;
import sp.LoadingSeries;

import app.competition3.CompetitionSettings;
import app.competition3.ConfChampionnat;
import app.competition3.User;

public final class SwissViewModel extends BaseViewModel {

    public final TournamentRepository repository;
    public final TournamentDataSource dataSource;
    public final RemoveLastRoundUseCase storage;

    public SwissViewModel(TournamentRepository repository, TournamentDataSource dataSource, RemoveLastRoundUseCase storage) {
        // The data state starts from an empty ConfChampionnat, and the UI state starts with null
        // pots and user pictures shown.
        super(new ResultState(new ConfChampionnat(), 5), new CompetitionState(null, new CompetitionSettings(true)));
        this.repository = repository;
        this.dataSource = dataSource;
        this.storage = storage;
    }

    public final ConfChampionnat getCurrentTournament() {
        return (ConfChampionnat) ((ResultState) dataState.a.getValue()).data;
    }

    public final CompetitionSettings getCompetitionSettings() {
        return ((CompetitionState) uiState.a.getValue()).competitionSettings;
    }

    public final void onAction(ViewAction action) {
        if (action instanceof LoadDataAction) {
            z_2.w(u0.h(this), null, null, new s_2(this, action, null, 12), 3);
        } else if (action instanceof LoadLocalDataAction) {
            ResultState resultState = (ResultState) dataState.a.getValue();
            ConfChampionnat confChampionnat = ((LoadLocalDataAction) action).confChampionnat;
            ResultState newResultState = ResultState.copy$default(resultState, null, confChampionnat, null, 5);
            CompetitionState competitionState = (CompetitionState) uiState.a.getValue();
            // Groups the sorted players by their pot number
            LinkedHashMap potsMap = new LinkedHashMap();
            // Players come from mk.l.u0 applied with o_2(29). The LinkedHashMap keeps pots in the
            // order their first player is met, and each pot keeps that order too. For example, A
            // (pot 2), B (pot 1), C (pot 2) give {2:[A,C], 1:[B]}.
            for (User user : (List<User>) mk.l.u0(confChampionnat.joueurs, new o_2(29))) {
                List pot = (List) potsMap.get(user.manualPouleNumber);
                if (pot != null) {
                    pot.add(user);
                    continue;
                }
                potsMap.put(user.manualPouleNumber, n1_2.A(new User[]{user}));
            }
            // Mask 2 keeps the current settings and replaces only the pots. Both states go out in
            // one setState call, before the event is sent.
            setState(newResultState, CompetitionState.copy$default(competitionState, potsMap, null, 2));
            sendEvent(CompetitionEvent.INSTANCE);
        } else if (action instanceof ChangeVisibilityLogoAction) {
            CompetitionState competitionState = (CompetitionState) uiState.a.getValue();
            // The flag is read again from the current UI state and inverted. Mask 1 keeps the
            // current pots and replaces only the settings.
            boolean showUserPicture = !((CompetitionState) uiState.a.getValue()).competitionSettings.showUserPicture;
            updateUiState(CompetitionState.copy$default(competitionState, null, new CompetitionSettings(showUserPicture), 1));
        } else if (action.equals(AddSwissRoundAction.INSTANCE)) {
            sendEvent(new LoadingState(LoadingSeries.START));
            ConfChampionnat currentTournament = getCurrentTournament();
            if (currentTournament == null) {
                return;
            }
            AnalyticsTracker.logAction(getTracker(), AnalyticsAction.ACTION_ADD_SWISS_ROUND, new EventParams(CompetitionType.tournoi_suisse, null, 6), null, 12);
            // A failed first attempt (nbTry 1) is retried once with nbTry 2. The result of that
            // retry is not checked, so after two failures nothing more is tried.
            if (!tryAddSwissRound(currentTournament, 1)) {
                tryAddSwissRound(currentTournament, 2);
            }
        } else if (action.equals(CancelLastSwissRoundAction.INSTANCE)) {
            ConfChampionnat currentTournament = getCurrentTournament();
            if (currentTournament == null) {
                return;
            }
            if (y_2.m(currentTournament.matches) != null) {
                z_2.w(u0.h(this), null, null, new o2(this, currentTournament, null, 25), 3);
            }
        } else {
            // Any action not matched above ends here and throws, so each new ViewAction subclass
            // needs its own branch.
            throw new b8.e_2();
        }
    }

    /**
     * Calls SwissPairing.generateRound with the phases, matches, players, nbTv, tournament id and
     * nbTry. On success the new schedule is passed to z_2.w with n_2, a success is logged (a
     * separate action when nbTry > 1) and true is returned. Any exception is caught, logged as a
     * failure with nb_try, and returns false.
     */
    public final boolean tryAddSwissRound(ConfChampionnat currentTournament, int nbTry) {
        try {
            ArrayList schedule = currentTournament.phases;
            List players = currentTournament.joueurs;
            ArrayList newSchedule = SwissPairing.generateRound(schedule, currentTournament.matches, players, currentTournament.nbTv, currentTournament.idTournoi, nbTry, 16);
            z_2.w(u0.h(this), null, null, new n_2(this, newSchedule, currentTournament, null, 5), 3);
            if (nbTry > 1) {
                AnalyticsTracker.logAction(getTracker(), AnalyticsAction.ACTION_ADD_SWISS_ROUND_SUCCESS_AFTER_FAILED, null, x_2.I(new lk.j_2("nb_try", String.valueOf(nbTry))), 10);
            } else {
                AnalyticsTracker.logAction(getTracker(), AnalyticsAction.ACTION_ADD_SWISS_ROUND_SUCCESS, null, x_2.I(new lk.j_2("nb_try", String.valueOf(nbTry))), 10);
            }
            return true;
        } catch (Exception ignored) {
            AnalyticsTracker.logAction(getTracker(), AnalyticsAction.ACTION_ADD_SWISS_ROUND_FAILED, null, x_2.I(new lk.j_2("nb_try", String.valueOf(nbTry))), 10);
            return false;
        }
    }
}
