/*
 * Renders the player details tab row and the overlays above it. Each run builds five tabs
 * (profile, palmares, stats, versus and matches), taking their titles from string resources and
 * their contents from remembered lambdas. It then composes the player editor, the SD card dialog
 * and the player dialog, each only when the state holders it was given allow it. Actions reach the
 * view model through remembered wrappers.
 */
package app.playerdetails;

import android.content.Context;

import app.base.ResultState;

import app.common.ChampionshipRules;

import app.composition.ComposableLambdas;

import app.core.Unit;

import app.functions.Action;
import app.functions.ComposeFunction;

import app.icons.TabIcon;
import app.icons.TabIconKind;

import app.lambdas.ActionDispatcher;
import app.lambdas.ComposeConstants;
import app.lambdas.ComposeContentLambda;
import app.lambdas.Composer;
import app.lambdas.EmptyMarker;
import app.lambdas.MutableStateHolder;
import app.lambdas.ReadableState;

import app.competition3.User;

import app.navigation.Navigator;

import app.overlay.TextLambda;

import app.player.EditMode;
import app.player.EditPlayerState;
import app.player.EditPlayerViewModel;
import app.player.PlayerManagerComposables;

import app.text.RegistrationMapper;

import app.ui.tabs.TabComposables;
import app.ui.tabs.VcmTabItem;

import com.google.android.gms.internal.play_billing.n1_2;

import zbr.pedro.panotournament.R;

public final class PlayerDetailsTabsContent implements ComposeFunction {

    public final EditPlayerViewModel editPlayerViewModel;

    public final PlayerDetailsViewModel viewModel;

    public final Context context;

    /**
     * Holds a ResultState whose data is the loaded User. The user's pseudo decides whether the
     * player dialog appears, and this state also feeds the profile and versus tabs.
     */
    public final MutableStateHolder userLoading;

    /**
     * Read as PlayerDetailsUiState; its showDialogSDCardRequired flag decides whether the SD card
     * dialog is composed.
     */
    public final ReadableState dialogState;

    public final String pseudo;

    public final Navigator matchesState;

    /**
     * Read as EditPlayerState; when editing is true, the player editor is composed below the tabs.
     */
    public final ReadableState editPlayerState;

    /**
     * Boolean state shown to the player dialog as its loading value; a SetBooleanAction is built
     * on this holder.
     */
    public final MutableStateHolder isLoading;

    public PlayerDetailsTabsContent(EditPlayerViewModel editPlayerViewModel, PlayerDetailsViewModel viewModel, Context context, MutableStateHolder userLoading, MutableStateHolder dialogState, String pseudo, Navigator matchesState, MutableStateHolder editPlayerState, MutableStateHolder isLoading) {
        this.editPlayerViewModel = editPlayerViewModel;
        this.viewModel = viewModel;
        this.context = context;
        this.userLoading = userLoading;
        this.dialogState = dialogState;
        this.pseudo = pseudo;
        this.matchesState = matchesState;
        this.editPlayerState = editPlayerState;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        int flags = (Integer) changed;
        // Composes only when shouldExecute agrees, given the low bit of flags and whether the two
        // low bits differ from 2. Otherwise the group is skipped. For example, flags 2 gives (2 &
        // 3) == 2, so the second argument is false.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The tabs are rebuilt on every run, but each content lambda passes through
            // ComposableLambdas.rememberLambda with its own fixed key.
            VcmTabItem[] tabItems = new VcmTabItem[5];
            String profileTitle = RegistrationMapper.normalize(ChampionshipRules.stringResource(R.string.profil, composer));
            // The profile tab's content is built from the user and UI states; the palmares and
            // stats tabs below get only the pseudo.
            tabItems[0] = new VcmTabItem(profileTitle, ComposableLambdas.rememberLambda(-1973355509, new ComposeContentLambda(10, this.userLoading, this.dialogState), composer), new TabIcon(TabIconKind.profil, null, 6));
            String palmaresTitle = RegistrationMapper.normalize(ChampionshipRules.stringResource(R.string.stats_palmares, composer));
            tabItems[1] = new VcmTabItem(palmaresTitle, ComposableLambdas.rememberLambda(510044586, new TextLambda(this.pseudo, 4), composer), new TabIcon(TabIconKind.palmares, null, 6));
            String statsTitle = RegistrationMapper.normalize(ChampionshipRules.stringResource(R.string.stats_stats, composer));
            tabItems[2] = new VcmTabItem(statsTitle, ComposableLambdas.rememberLambda(-1301522615, new TextLambda(this.pseudo, 5), composer), new TabIcon(TabIconKind.statistiques, null, 6));
            String versusTitle = RegistrationMapper.normalize(ChampionshipRules.stringResource(R.string.stats_vs, composer));
            // The versus tab pairs the user state with matchesState, while the matches tab pairs
            // the pseudo with it.
            tabItems[3] = new VcmTabItem(versusTitle, ComposableLambdas.rememberLambda(1181877480, new ComposeContentLambda(11, this.userLoading, this.matchesState), composer), new TabIcon(TabIconKind.versus, null, 6));
            String matchesTitle = RegistrationMapper.normalize(ChampionshipRules.stringResource(R.string.matches, composer));
            tabItems[4] = new VcmTabItem(matchesTitle, ComposableLambdas.rememberLambda(-629689721, new ComposeContentLambda(9, this.pseudo, this.matchesState), composer), new TabIcon(TabIconKind.matches_history, null, 6));
            TabComposables.tabRow(n1_2.w(tabItems), null, null, composer, 0);
            // Both branches open a replace group with different keys and share the endGroup below,
            // so the groups stay balanced whether or not the editor is shown.
            if (((EditPlayerState) this.editPlayerState.getValue()).editing) {
                composer.startReplaceGroup(-333144653);
                PlayerManagerComposables.playerEditor(null, null, EditMode.EDIT_MODE, this.editPlayerViewModel, composer, 384, 3);
            } else {
                composer.startReplaceGroup(-341254687);
            }
            composer.endGroup(false);
            PlayerDetailsUiState playerDetailsUiState = (PlayerDetailsUiState) this.dialogState.getValue();
            PlayerDetailsViewModel playerDetailsViewModel = this.viewModel;
            if (playerDetailsUiState.showDialogSDCardRequired) {
                composer.startReplaceGroup(-332914540);
                boolean viewModelChanged = composer.changedInstance(playerDetailsViewModel);
                Context context = this.context;
                boolean inputsChanged = viewModelChanged | composer.changedInstance(context);
                Object rememberedDispatcher = composer.rememberedValue();
                EmptyMarker empty = ComposeConstants.EMPTY;
                // The dispatcher is rebuilt only when the view model or context instance changed,
                // or when nothing was remembered yet (the EMPTY marker). Otherwise the stored
                // instance is reused.
                if (inputsChanged || rememberedDispatcher == empty) {
                    rememberedDispatcher = new ActionDispatcher(4, playerDetailsViewModel, context);
                    composer.updateRememberedValue(rememberedDispatcher);
                }
                Action action = (Action) rememberedDispatcher;
                // A second remembered read in the same group, done in a fixed order after the
                // first; the PlayerAction is rebuilt only when the view model instance changed.
                boolean actionInputsChanged = composer.changedInstance(playerDetailsViewModel);
                Object rememberedAction = composer.rememberedValue();
                if (actionInputsChanged || rememberedAction == empty) {
                    rememberedAction = new PlayerAction(playerDetailsViewModel, 0);
                    composer.updateRememberedValue(rememberedAction);
                }
                PlayerManagerComposables.sdCardRequiredDialog(null, null, action, (Action) rememberedAction, composer, 0, 3);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-341254687);
                composer.endGroup(false);
            }
            // The player dialog needs a pseudo, so an empty group is emitted while no user is
            // loaded or the user has no pseudo.
            ResultState resultState = (ResultState) this.userLoading.getValue();
            User user = (User) resultState.data;
            String userPseudo = user != null ? user.pseudo : null;
            if (userPseudo == null) {
                composer.startReplaceGroup(-332362152);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-332362151);
                MutableStateHolder mutableState = this.isLoading;
                boolean loading = ((Boolean) mutableState.getValue()).booleanValue();
                // The setter is remembered against the holder itself, so it is rebuilt only when a
                // different holder is passed in.
                boolean stateChanged = composer.changed(mutableState);
                Object rememberedSetter = composer.rememberedValue();
                EmptyMarker empty = ComposeConstants.EMPTY;
                if (stateChanged || rememberedSetter == empty) {
                    rememberedSetter = new SetBooleanAction(mutableState, 0);
                    composer.updateRememberedValue(rememberedSetter);
                }
                Action setterAction = (Action) rememberedSetter;
                boolean playerActionInputsChanged = composer.changedInstance(playerDetailsViewModel);
                Object rememberedPlayerAction = composer.rememberedValue();
                if (playerActionInputsChanged || rememberedPlayerAction == empty) {
                    rememberedPlayerAction = new PlayerAction(playerDetailsViewModel, 1);
                    composer.updateRememberedValue(rememberedPlayerAction);
                }
                PlayerDetailsAction.playerDialog(userPseudo, loading, setterAction, (Action) rememberedPlayerAction, playerDetailsViewModel.events(), composer, 0, 0);
                composer.endGroup(false);
            }
        } else {
            // When the composition is skipped, the earlier output of this group is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
