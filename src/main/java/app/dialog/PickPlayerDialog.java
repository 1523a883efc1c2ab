package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.competition3.User;
import app.tournament.adapters.PlayerListAdapter;
import app.tournament.adapters.PlayerSelectionCallback;
import app.tournament.adapters.PlayerSelectionListener;
import kotlin.jvm.internal.Intrinsics;
import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetitionPlayerAct;
import zbr.pedro.panotournament.presentation.ui.players.PlayerManagerMode;

public final class PickPlayerDialog extends g5.p_2 implements PlayerSelectionListener {
    public String titre;
    public ArrayList players;

    public PlayerSelectionCallback listener;

    @Override
    public final void G(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.G(context);

        // Only this host supplies a callback; with any other context listener stays null and
        // onPlayerUpdated throws.
        if (context instanceof NewCompetitionPlayerAct) {
            PlayerSelectionCallback callback = ((NewCompetitionPlayerAct)context).playerSelection;
            Intrinsics.checkNotNull(callback);
            this.listener = callback;
        }
    }

    @Override
    public final View I(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With attachToRoot true, inflate returns the container when one is given, so the lookups
        // below search the whole container.
        View view = t().inflate(R.layout.dialog_pick_player, container, true);
        AppCompatTextView dialogTitre = view.findViewById(R.id.dialog_titre);
        RecyclerView dialogRecycler = view.findViewById(R.id.dialog_recycler);
        Button dialogCancel = view.findViewById(R.id.dialog_cancel);
        // A null title means l0 has not run yet, and the code throws rather than showing an empty
        // title.
        String titre = this.titre;
        if (titre == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_titre");
            throw null;
        }
        dialogTitre.setText(titre);
        Z();
        dialogRecycler.setLayoutManager(new LinearLayoutManager(1));
        Context context = Z();
        ArrayList players = this.players;
        if (players == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_listeJoueurs");
            throw null;
        }
        // The adapter works in single-player selection mode and reports taps to this dialog
        // through the listener methods below.
        PlayerListAdapter adapter = new PlayerListAdapter(context, PlayerManagerMode.PLAYER_MANAGER_SELECT_ONE_PLAYER_MODE, mk.l.B0(players), null, null, this);
        dialogRecycler.setAdapter(adapter);

        dialogCancel.setOnClickListener(new com.applovin.mediation.nativeAds.a_2(10, this));

        return view;
    }

    @Override
    public final void R() {
        H = true;
        g5.a0_2 activity = q();
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Example: screen height 1920, visible frame top 72 and content view top 72 give a title
        // bar of 0, a usable height of 1920 - 0 - 72 = 1848 and a dialog height of 1848 / 1.6 =
        // 1155.
        int screenH = size.y;
        Rect rect = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = rect.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        int titleBarHeight = contentViewTop - statusBarHeight;
        int usableHeight = screenH - titleBarHeight;
        // getIdentifier returns 0 when the dimension is not found, and then nothing is taken off
        // for the status bar.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeightValue = 0;
        if (resId > 0) {
            statusBarHeightValue = activity.getResources().getDimensionPixelSize(resId);
        }
        usableHeight -= statusBarHeightValue;
        // The dialog takes the usable screen height divided by 1.6
        int height = (int) ((double)usableHeight/1.6d);
        Dialog m0 = this.m0;
        Intrinsics.checkNotNull(m0);
        Window dialogWindow = m0.getWindow();
        Intrinsics.checkNotNull(dialogWindow);
        // Only the height is fixed; the width wraps the content.
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, height);
    }

    @Override
    public final void onPoolSelected(User user) {}

    @Override
    public final void onPlayerUpdated(User user) {
        Intrinsics.checkNotNullParameter(user, "selectedUser");
        PlayerSelectionCallback listener = this.listener;
        // The callback is null when G did not find a NewCompetitionPlayerAct host.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_listenerCallBack");
            throw null;
        }
        listener.onPlayerSelected(user);
        k0(false, false);
    }

    @Override
    public final Dialog l0(Bundle savedInstanceState) {
        // The arguments bundle must hold both keys, or checkNotNull throws before the dialog is
        // created.
        Bundle bundle = this.g;
        Intrinsics.checkNotNull(bundle);
        String title = bundle.getString("dialog_title");
        Intrinsics.checkNotNull(title);
        this.titre = title;
        ArrayList listeJoueurs = bundle.getParcelableArrayList("dialog_user");
        Intrinsics.checkNotNull(listeJoueurs);
        this.players = listeJoueurs;
        return super.l0(savedInstanceState);
    }
}
