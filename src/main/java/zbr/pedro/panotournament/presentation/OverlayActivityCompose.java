/*
 * Activity that reads an overlay screen type and a tournament id from its intent, then stores a
 * new OverlayUiState for that screen type in a lazily obtained view model. It records the id when
 * one is present and shows Compose content built from the screen type. A ComposeView already at
 * the root of the content frame is reused. Otherwise it creates one, sets this activity on the
 * decor view wherever its three getters return null, and installs it.
 */
package zbr.pedro.panotournament.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.u0;

import al.Intrinsics;

import app.lambdas.ComposeContentLambda;
import app.lambdas.LazyInitializer;

import com.google.android.gms.internal.measurement.y3_2;

import app.lifecycle.d_2;

import j1.c_2;

import app.ads2.BaseViewModel;
import app.ads2.DefaultAccueilViewModel;
import app.ads2.OverlayScreenType;
import app.ads2.OverlayUiState;

import lk.g_2;
import lk.h_2;

import wh.l;

public final class OverlayActivityCompose extends BaseViewModel {
    public static final int initialValue = 0;
    public final Object viewModelLazy;

    public OverlayActivityCompose() {
        // Not resolved here; the first getValue in onCreate builds it.
        this.viewModelLazy = l.l(
                h_2.NONE,
                new LazyInitializer(1, this));
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComposeView composeView;
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Intrinsics.e(intent, "getIntent(...)");
        String string = intent.getStringExtra("overlay.screen.type");
        // A missing extra gives null; a name that is not in the enum makes valueOf throw
        // IllegalArgumentException.
        final OverlayScreenType screenTypeEnum = string != null ? OverlayScreenType.valueOf(string) : null;
        long tournamentId = getIntent().getLongExtra("id.tournoi", -1);
        DefaultAccueilViewModel viewModel = (DefaultAccueilViewModel) ((g_2) this.viewModelLazy).getValue();
        // Each getClass call throws NullPointerException if the view model or its current state is
        // null, before the state is replaced.
        viewModel.getClass();
        ((OverlayUiState) viewModel.store.state.getValue()).getClass();
        viewModel.setState(new OverlayUiState(screenTypeEnum));

        // getLongExtra returns -1 when the extra is absent, so the timestamp is pushed only for a
        // supplied id.
        if (tournamentId != -1) {
            timestamp = tournamentId;
            pushTimestamp();
        }

        ComposeContentLambda composeContentLambda = new ComposeContentLambda(
                8,
                screenTypeEnum,
                this);

        c_2 composeContent = new c_2(
                -1885122533,
                composeContentLambda,
                true);

        ViewGroup.LayoutParams layoutParams = d_2.a;
        View content = getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = ((ViewGroup) content).getChildAt(0);

        // Reuse an existing compose root if one is already attached.
        if (childAt instanceof ComposeView) {
            composeView = (ComposeView) childAt;
        } else {
            composeView = null;
        }

        // The reuse path returns here, skipping the decor-view setup and setContentView.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composeContent);
            return;
        }

        ComposeView view = new ComposeView(this, null, 6);

        view.setParentCompositionContext(null);
        view.setContent(composeContent);
        View decorView = getWindow().getDecorView();

        if (u0.d(decorView) == null) {
            u0.j(decorView, this);
        }

        if (u0.e(decorView) == null) {
            u0.k(decorView, this);
        }

        if (y3_2.l(decorView) == null) {
            y3_2.w(decorView, this);
        }

        setContentView(view, layoutParams);
    }
}
