/*
 * A Function0 whose invoke runs one of five actions on the y_2 owner, chosen by kind. Kinds 0 and
 * 2 navigate the owner to a PlayerManagerScreen in single-player select mode: kind 0 passes a
 * string key and kind 2 passes the number 2. Kind 1 calls owner.c(), kind 3 works out again
 * whether the back callback is enabled, and any other kind returns a new z_2 instead of Unit.
 */
package app.flow;

import android.content.Context;

import app.navigation.PlayerManagerScreen;

import e.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import r5.j0_2;
import r5.y_2;
import r5.z_2;

import zbr.pedro.panotournament.presentation.ui.players.PlayerManagerMode;

public final class MatchesHistoryCallbacks implements Function0 {
    public final int kind;
    public final y_2 owner;

    public MatchesHistoryCallbacks(y_2 y_2, int n) {
        this.kind = n;
        this.owner = y_2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Object companion = PlayerManagerScreen.Companion;
                    PlayerManagerMode mode = PlayerManagerMode.PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE;
                    PlayerManagerScreen playerManagerScreen = new PlayerManagerScreen(mode, "player.manager.selected.player.matches.key");
                    y_2.b(this.owner, playerManagerScreen);
                    return Unit.INSTANCE;
                }
            case 1:
                this.owner.c();
                return Unit.INSTANCE;
            case 2:
                {
                    Object companion = PlayerManagerScreen.Companion;
                    PlayerManagerMode mode = PlayerManagerMode.PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE;
                    PlayerManagerScreen playerManagerScreen = new PlayerManagerScreen(mode, 2);
                    y_2.b(this.owner, playerManagerScreen);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    y_2 owner = this.owner;
                    q_2 backCallback = owner.f;
                    // Back handling stays enabled only while more than one entry is on the stack
                    boolean enabled;
                    // Example: with owner.g true, a count of 3 enables the callback and a count of
                    // 1 disables it; with owner.g false it is disabled whatever the count.
                    if (owner.g) {
                        int backStackCount = owner.a();
                        enabled = true;
                        if (backStackCount <= 1) {
                            enabled = false;
                        }
                    } else {
                        enabled = false;
                    }
                    backCallback.a = enabled;
                    al.i onEnabledChanged = backCallback.c;
                    // The optional change hook runs after the flag is written, so it sees the new
                    // value.
                    if (onEnabledChanged != null) {
                        ((Function0) onEnabledChanged).invoke();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    y_2 owner = this.owner;
                    Context context = owner.a;
                    j0_2 navigatorProvider = owner.b.s;
                    // These checks throw when the owner's context or navigator provider is null,
                    // before the z_2 is built.
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(navigatorProvider, "navigatorProvider");
                    return new z_2();
                }
        }
    }
}
