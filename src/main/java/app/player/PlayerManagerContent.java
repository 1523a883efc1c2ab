/*
 * A composable body for the player manager screen. It reads the edit and sheet state on each call
 * and emits optional overlays before the main layout. ShowPlayerManager appears when the
 * EditPlayerState in dialogState has isEditing set, and a storage dialog appears when the
 * PlayerManagerState in sheetState has isStorageDialogVisible set. A column then holds a header
 * whose visibility follows isHeaderVisible, followed by an af.b_2.c call given the snackbar host,
 * a fill element and the list content. The dialog and content callbacks are cached in the composer
 * and rebuilt only when composer.f or composer.h returns true for an object they capture.
 */
package app.player;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import ads.LogTracker;

import app.lambdas.c1_2;
import app.lambdas.e2_2;
import app.lambdas.f2_2;
import app.lambdas.g3_2;
import app.lambdas.h1_2;
import app.lambdas.w1_2;

public final class PlayerManagerContent implements zk.e_2 {
    public final EditPlayerViewModel viewModel;
    public final PlayerManagerViewModel playerActions;
    public final Context context;
    public final g3_2 dialogState;
    public final g3_2 sheetState;
    public final i0.w_2 snackbarHostState;
    public final g3_2 listState;
    public final zk.c_2 onItemClick;

    public PlayerManagerContent(EditPlayerViewModel viewModel, PlayerManagerViewModel playerActions, Context context, h1_2 dialogState, h1_2 sheetState, i0.w_2 snackbarHostState, h1_2 listState, zk.c_2 onItemClick) {
        this.viewModel = viewModel;
        this.playerActions = playerActions;
        this.context = context;
        this.dialogState = dialogState;
        this.sheetState = sheetState;
        this.snackbarHostState = snackbarHostState;
        this.listState = listState;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        b1.s_2 composer = (b1.s_2) composerArg;
        int changed = (Integer) changedArg;
        // Nothing is emitted unless composer.N returns true; changed 2 makes its second argument
        // false, while changed 0 or 3 makes it true.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            // Both sides call composer.V, so the composer.p(false) after the if always follows a V
            // call; the else key is the same one the storage dialog's else branch uses.
            if (((EditPlayerState) dialogState.getValue()).isEditing) {
                composer.V(25986685);
                PlayerManagerComposables.ShowPlayerManager(null, null, null, viewModel, composer, 0, 7);
            } else {
                composer.V(19817530);
            }
            composer.p(false);
            boolean storageDialogVisible = ((PlayerManagerState) sheetState.getValue()).isStorageDialogVisible;
            c1_2 empty = b1.l.a;
            if (storageDialogVisible) {
                composer.V(26171693);
                LogTracker logTracker = playerActions.getLogTracker();
                boolean actionsChanged = composer.h(playerActions) | composer.h(context);
                Object onConfirm = composer.K();
                // The confirm action captures playerActions and context. It is rebuilt when either
                // changes or when the slot holds empty.
                if (actionsChanged || onConfirm == empty) {
                    onConfirm = new f2_2(3, playerActions, context);
                    composer.g0(onConfirm);
                }
                boolean viewModelChanged = composer.h(playerActions);
                Object onDismiss = composer.K();
                // The dismiss callback depends only on playerActions, so a new context alone keeps
                // the stored one.
                if (viewModelChanged || onDismiss == empty) {
                    onDismiss = new ViewModelCallback(playerActions, 2);
                    composer.g0(onDismiss);
                }
                PlayerManagerComposables.showStorageDialog(null, logTracker, (zk.a_2) onConfirm, (zk.a_2) onDismiss, composer, 0, 1);
            } else {
                composer.V(19817530);
            }
            composer.p(false);
            g0.t_2 columnPolicy = g0.r_2.a(g0.j_2.c, n1.c_2.m, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            w1_2 localMap = composer.l();
            n1.p_2 modifier = n1.a_2.c(composer, n1.m_2.a);
            m2.h_2 nodeFactory = m2.i.b;
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            b1.c0_2.z(composer, columnPolicy, m2.i.f);
            b1.c0_2.z(composer, localMap, m2.i.e);
            m2.g_2 setKeyHash = m2.i.g;
            if (composer.S || !al.l.a(composer.K(), keyHash)) {
                x4.a_2.h(keyHash, composer, keyHash, setKeyHash);
            }
            b1.c0_2.z(composer, modifier, m2.i.d);
            // Header visibility is read again from sheetState on every call, and its content
            // lambda captures playerActions and sheetState.
            androidx.compose.animation.b_2.b(((PlayerManagerState) sheetState.getValue()).isHeaderVisible, null, null, null, null,
                    j1.i.d(1189916790, new g3.a_2(1, playerActions, sheetState), composer), composer, 1572870);
            FillElement fillElement = androidx.compose.foundation.layout.c_2.c;
            boolean contentChanged = composer.f(listState) | composer.f(onItemClick);
            Object content = composer.K();
            // The list content is created when composer.f returns true for listState or
            // onItemClick, or when the slot holds empty.
            if (contentChanged || content == empty) {
                content = new e2_2(8, listState, onItemClick);
                composer.g0(content);
            }
            af.b_2.c(6, 508, null, composer, null, null, null, snackbarHostState, null, fillElement, (zk.c_2) content, false);
            // Pairs with the composer.Z call that opened the column.
            composer.p(true);
        } else {
            composer.Q();
        }
        return lk.a0_2.a;
    }
}
