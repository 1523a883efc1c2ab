/*
 * Holds the arguments of one of two composable calls and replays that call when invoked. The
 * constructor that is used fixes classId and fills the six shared Object fields with its own
 * argument types, so the meaning of owner, context, state, viewModel, onDismiss and onBack depends
 * on classId. invoke casts the fields back: classId 0 goes to
 * PlayerDetailsAction.playerDetailsScreen and any other value goes to TournamentContent.render.
 */
package app.playerdetails;

import android.content.Context;

import app.core.Unit;

import app.functions.Action;
import app.functions.ComposeFunction;
import app.functions.Function2;

import app.lambdas.Composer;
import app.lambdas.ScoreMapper;

import app.layout.NavigationHost;
import app.layout.TournamentData;

import app.player.EditPlayerViewModel;

import app.settings.SettingsHolder;

import app.snackbar.SnackbarState;

import app.tournament.TournamentContent;
import app.tournament.TournamentState;

public final class PlayerDetailsScreenContent implements ComposeFunction {
    /**
     * Chooses the branch in invoke: 0 comes from the player details constructor and 1 from the
     * tournament constructor. The casts in each branch are valid only for the constructor that set
     * the matching value.
     */
    public final int classId;
    public final Object owner;
    public final Object context;
    public final Object state;
    public final Object viewModel;
    public final Object onDismiss;
    public final Object onBack;
    /**
     * The player branch forwards this with its lowest bit forced on; the tournament branch passes
     * it to ScoreMapper.updateChangedFlags as it is.
     */
    public final int changedBits;

    public PlayerDetailsScreenContent(EditPlayerViewModel editPlayerViewModel, Context context, SnackbarState snackbarState, PlayerDetailsViewModel playerDetailsViewModel, Action onDismiss, Action onBack, int changedBits) {
        this.classId = 0;
        this.owner = editPlayerViewModel;
        this.context = context;
        this.state = snackbarState;
        this.viewModel = playerDetailsViewModel;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // In both branches the caller's change value is unboxed but not used.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Number) changed).intValue();
                EditPlayerViewModel editPlayerViewModel = (EditPlayerViewModel) this.owner;
                Context context = (Context) this.context;
                SnackbarState snackbarState = (SnackbarState) this.state;
                PlayerDetailsViewModel playerDetailsViewModel = (PlayerDetailsViewModel) this.viewModel;
                Action onDismiss = (Action) this.onDismiss;
                Action onBack = (Action) this.onBack;
                PlayerDetailsAction.playerDetailsScreen(editPlayerViewModel, context, snackbarState, playerDetailsViewModel, onDismiss, onBack, composer, ScoreMapper.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            // Reached for classId 1. The fields are read in the same order the tournament
            // constructor wrote them, and a fixed constant is sent as the first flags argument.
            default:
                Composer tournamentComposer = (Composer) composerObject;
                ((Number) changed).intValue();
                TournamentState tournamentState = (TournamentState) this.owner;
                NavigationHost navigationHost = (NavigationHost) this.context;
                Function2 callback = (Function2) this.state;
                Function2 secondCallback = (Function2) this.viewModel;
                TournamentData tournamentData = (TournamentData) this.onDismiss;
                SettingsHolder settingsHolder = (SettingsHolder) this.onBack;
                TournamentContent.render(tournamentState, navigationHost, callback, secondCallback, tournamentData, settingsHolder, tournamentComposer, ScoreMapper.updateChangedFlags(1572913), ScoreMapper.updateChangedFlags(this.changedBits));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets classId to 1, so invoke takes the default branch and renders tournament content.
     */
    public PlayerDetailsScreenContent(TournamentState tournamentState, NavigationHost navigationHost, Function2 callback, Function2 secondCallback, TournamentData tournamentData, SettingsHolder settingsHolder, int flags, int changedBits) {
        this.classId = 1;
        this.owner = tournamentState;
        this.context = navigationHost;
        this.state = callback;
        this.viewModel = secondCallback;
        this.onDismiss = tournamentData;
        this.onBack = settingsHolder;
        this.changedBits = changedBits;
    }
}
