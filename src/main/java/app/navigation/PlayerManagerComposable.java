/*
 * Content function for the player manager destination. It recovers the PlayerManagerScreen route
 * from the back stack entry and builds two callbacks, caching each so it is rebuilt only when its
 * inputs change. It then shows the player list in the route's mode. The nav controller and the
 * manager action are fixed at construction and reused on every invocation.
 */
package app.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;

import app.player.PlayerManagerComposables;

import app.lambdas.c1_2;
import app.lambdas.e2_2;
import app.lambdas.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import r5.y_2;

import zbr.pedro.panotournament.presentation.ui.players.PlayerManagerMode;

public final class PlayerManagerComposable implements Function4 {
    public final y_2 navController;
    public final zk.a_2 onManagerAction;

    public PlayerManagerComposable(y_2 navController, zk.a_2 action) {
        this.navController = navController;
        this.onManagerAction = action;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object entry, Object composerArg, Object changedFlags) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scope;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
        s_2 composer = (s_2) composerArg;
        ((Integer) changedFlags).getClass();
        Intrinsics.checkNotNullParameter(animatedContentScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "navBackStackEntry");
        // The route object is obtained from the back stack entry for the PlayerManagerScreen
        // class. Its playerMode selects how the list is shown.
        PlayerManagerScreen playerManagerScreen = (PlayerManagerScreen) com.google.android.gms.internal.play_billing.i.n(navBackStackEntry, Reflection.getOrCreateKotlinClass(PlayerManagerScreen.class));
        PlayerManagerMode playerManagerMode = playerManagerScreen.playerMode;
        // Bitwise | instead of || makes both checks run on every call, whatever the first one
        // returns.
        boolean changed = composer.f(playerManagerScreen) | composer.h(this.navController);
        y_2 navController = this.navController;
        Object remembered = composer.K();
        c1_2 empty = b1.l.a;
        // The callback built from the route and the nav controller is rebuilt and stored through
        // g0 only when a check reported a change, or when K returned the sentinel b1.l.a.
        // Otherwise the earlier object is reused.
        if (changed || remembered == empty) {
            remembered = new e2_2(11, playerManagerScreen, navController);
            composer.g0(remembered);
        }
        zk.c_2 navigationCallback = (zk.c_2) remembered;
        zk.a_2 action = this.onManagerAction;
        boolean actionChanged = composer.f(action);
        zk.a_2 action2 = this.onManagerAction;
        Object rememberedAction = composer.K();
        // Same caching for the action wrapper, keyed only on onManagerAction, so a new route alone
        // does not rebuild it.
        if (actionChanged || rememberedAction == b1.l.a) {
            rememberedAction = new dp.a_2(10, action2);
            composer.g0(rememberedAction);
        }
        // The second, fifth and sixth arguments are null and the last is 0.
        PlayerManagerComposables.showPlayerList(navigationCallback, null, playerManagerMode, (zk.a_2) rememberedAction, null, null, composer, 0);
        return Unit.INSTANCE;
    }
}
