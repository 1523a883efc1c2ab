/*
 * A three-way zk.e_2 callback. Its three constructors set kind to 0, 1 or 2 and put different
 * objects in the same generic slots. Kind 0 forwards its slots to
 * PlayerManagerComposables.showPlayerList and kind 1 to TournamentScreensKt.PseudoScreen, both
 * with b1.c0_2.C(1) as the final argument. Kind 2 reads a ResultState and a PaywallState from two
 * state holders, builds three callbacks cached in the composer, and renders PaywallScreen with
 * them. modifier is the only slot whose type is the same in every kind.
 */
package app.player;

import android.content.Context;

import auth.AuthViewModel;
import app.playerdetails.TournamentScreensKt;

import app.lambdas.c1_2;
import app.lambdas.g3_2;
import app.lambdas.h1_2;

import app.ads2.BaseActivity;

import java.util.List;

import model.LoadingSeries;

import premium.PaywallScreenKt;
import premium.PaywallState;
import premium.PremiumCallback;
import app.paywall.PremiumViewModel;

import result.ResultState;

import zbr.pedro.panotournament.presentation.ui.players.PlayerManagerMode;

public final class PlayerSelectionLambda implements zk.e_2 {
    public final int kind;
    /**
     * Holds the player-name callback for kind 0, the tournament name for kind 1 and the
     * PremiumViewModel for kind 2.
     */
    public final Object subject;
    /**
     * Holds the player-selected callback for kind 0, the back-navigation callback for kind 1 and
     * the BaseActivity for kind 2.
     */
    public final Object handler;
    /**
     * Holds the PlayerManagerMode for kind 0, navController for kind 1 and the ResultState holder
     * for kind 2.
     */
    public final Object option;
    public final n1.p_2 modifier;
    /**
     * The view model for kinds 0 and 1; the PaywallState holder for kind 2.
     */
    public final Object model;
    public final Object dependency;

    /**
     * Kind 1 constructor; k supplies b1.c0_2.C(1) as the last argument for this kind, independent
     * of changed.
     */
    public PlayerSelectionLambda(String tournamentName, zk.a_2 navigateBack, r5.y_2 navController, n1.p_2 modifier, AuthViewModel authViewModel, EditPlayerViewModel editPlayerViewModel, int changed) {
        kind = 1;
        this.subject = tournamentName;
        this.handler = navigateBack;
        this.option = navController;
        this.modifier = modifier;
        this.model = authViewModel;
        this.dependency = editPlayerViewModel;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    zk.c_2 translatePlayerName = (zk.c_2) this.subject;
                    PlayerManagerMode selectionMode = (PlayerManagerMode) this.option;
                    zk.a_2 onPlayerSelected = (zk.a_2) this.handler;
                    PlayerManagerViewModel viewModel = (PlayerManagerViewModel) this.model;
                    EditPlayerViewModel editViewModel = (EditPlayerViewModel) this.dependency;
                    b1.s_2 composer = (b1.s_2) composerArg;
                    int updatedChanged = b1.c0_2.C(1);
                    // The call passes modifier second and the mode third, which is its own order
                    // rather than the order of the fields.
                    PlayerManagerComposables.showPlayerList(translatePlayerName, this.modifier, selectionMode, onPlayerSelected, viewModel, editViewModel, composer, updatedChanged);
                    break;
                }
            case 1:
                {
                    String tournamentName = (String) this.subject;
                    zk.a_2 navigateBack = (zk.a_2) this.handler;
                    r5.y_2 navController = (r5.y_2) this.option;
                    AuthViewModel authViewModel = (AuthViewModel) this.model;
                    EditPlayerViewModel editViewModel2 = (EditPlayerViewModel) this.dependency;
                    b1.s_2 composer = (b1.s_2) composerArg;
                    int updatedChanged = b1.c0_2.C(1);
                    TournamentScreensKt.PseudoScreen(tournamentName, navigateBack, navController, this.modifier, authViewModel, editViewModel2, composer, updatedChanged);
                    break;
                }
            default:
                {
                    PremiumViewModel premiumViewModel = (PremiumViewModel) this.subject;
                    g3_2 localeString2 = (g3_2) this.option;
                    BaseActivity baseActivity = (BaseActivity) this.handler;
                    g3_2 isIntro = (h1_2) this.model;
                    Context context = (Context) this.dependency;
                    b1.s_2 composer = (b1.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    // The paywall body runs only when composer.N returns true; changed 2 makes its
                    // second argument false.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // items and series come from the ResultState in localeString2; isPremium,
                        // isLoading and features come from the PaywallState in isIntro, each read
                        // through its own getValue call.
                        List items = (List) ((ResultState) localeString2.getValue()).items;
                        boolean isPremium = ((PaywallState) isIntro.getValue()).isPremium;
                        LoadingSeries series = ((ResultState) localeString2.getValue()).series;
                        boolean isLoading = ((PaywallState) isIntro.getValue()).isLoading;
                        List features = ((PaywallState) isIntro.getValue()).features;
                        boolean viewModelChanged = composer.h(premiumViewModel);
                        Object premiumCallback = composer.K();
                        c1_2 empty = b1.l.a;
                        // Each of the three callbacks is stored with composer.g0 and reused from
                        // composer.K until an object it captures gives a true check or the slot
                        // holds empty; PremiumCallback depends only on premiumViewModel.
                        if (viewModelChanged || premiumCallback == empty) {
                            premiumCallback = new PremiumCallback(premiumViewModel, 1);
                            composer.g0(premiumCallback);
                        }
                        zk.c_2 function2 = (zk.c_2) premiumCallback;
                        // The purchase action captures the result holder, the view model and the
                        // activity, so a new activity yields a new action.
                        boolean purchaseChanged = composer.f(localeString2) | composer.h(premiumViewModel) | composer.h(baseActivity);
                        Object purchaseAction = composer.K();
                        if (purchaseChanged || purchaseAction == empty) {
                            purchaseAction = new b1.m_2(localeString2, premiumViewModel, baseActivity, 4);
                            composer.g0(purchaseAction);
                        }
                        zk.a_2 function22 = (zk.a_2) purchaseAction;
                        // The third callback captures the view model, the context and the paywall
                        // holder.
                        boolean contextChanged = composer.h(premiumViewModel) | composer.f(isIntro) | composer.h(context);
                        Object contextAction = composer.K();
                        if (contextChanged || contextAction == empty) {
                            contextAction = new k1.d_2(premiumViewModel, context, isIntro, 3);
                            composer.g0(contextAction);
                        }
                        zk.c_2 function23 = (zk.c_2) contextAction;
                        PaywallScreenKt.PaywallScreen(items, this.modifier, features, isLoading, isPremium, series, function2, function22, function23, composer, 0, 0);
                    } else {
                        composer.Q();
                    }
                    return lk.a0_2.a;
                }
        }
        return lk.a0_2.a;
    }

    /**
     * Kind 2 constructor. resultState goes to option and paywallState to model, and k reads them
     * back as localeString2 and isIntro.
     */
    public PlayerSelectionLambda(n1.p_2 modifier, PremiumViewModel premiumViewModel, h1_2 resultState, BaseActivity baseActivity, h1_2 paywallState, Context context) {
        kind = 2;
        this.modifier = modifier;
        this.subject = premiumViewModel;
        this.option = resultState;
        this.handler = baseActivity;
        this.model = paywallState;
        this.dependency = context;
    }

    /**
     * Kind 0 constructor; as with kind 1, k supplies b1.c0_2.C(1) instead of changed.
     */
    public PlayerSelectionLambda(zk.c_2 translatePlayerName, n1.p_2 modifier, PlayerManagerMode playerManagerMode, zk.a_2 onPlayerSelected, PlayerManagerViewModel playerManagerViewModel, EditPlayerViewModel editPlayerViewModel, int changed) {
        kind = 0;
        this.subject = translatePlayerName;
        this.modifier = modifier;
        this.option = playerManagerMode;
        this.handler = onPlayerSelected;
        this.model = playerManagerViewModel;
        this.dependency = editPlayerViewModel;
    }
}
