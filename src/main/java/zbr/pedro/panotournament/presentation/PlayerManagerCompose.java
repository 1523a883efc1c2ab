/*
 * An activity that registers an OnCreateCallback when it is constructed, and whose
 * injectDependencies fills in a player manager, a local database and a player repository from the
 * parent component. On creation it shows composed content built from a ComposeContent lambda. If a
 * ComposeView is already the first view under the window content, that view is reused. Otherwise a
 * new ComposeView is created, the decor view gets the owners it lacks, and the new view becomes
 * the content view.
 */
package zbr.pedro.panotournament.presentation;

import K0.ComposeView;

import injection.ApplicationComponent;
import injection.ComponentImpl;
import injection.OnCreateCallback;

import repository.PlayerRepository;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.U_2;

import manager.PlayerManager;

import e.c_2;

import base.BaseActivity;
import base.ComponentHolder;

import content.ComposeContent;

import zbr.pedro.panotournament.data.database.LocalDataBase;

public final class PlayerManagerCompose
        extends BaseActivity {
    /**
     * Set on the first injection so later calls leave the injected fields as they are.
     */
    public boolean injected = false;

    public PlayerManagerCompose() {
        // Registered in the constructor so the callback is in place before the context becomes
        // available.
        this.addOnContextAvailableListener(new OnCreateCallback(this, 4));
    }

    // Injects the dependencies only once.
    @Override
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            // Fails with a ClassCastException if the generated component is not an
            // ApplicationComponent.
            ComponentImpl component =
                    ((ApplicationComponent) (ComponentHolder) generatedComponent()).parentComponent;

            this.playerManager = ((PlayerManager)
                    component.playerManagerProvider.get());
            this.database = ((LocalDataBase)
                    component.dataBaseProvider.get());
            this.repository = ((PlayerRepository)
                    component.repositoryProvider.get());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComposeContent contentLambda = new ComposeContent(this, 16);

        g0.a_2 composable = new g0.a_2(
                1290554293,
                contentLambda,
                true
        );

        ViewGroup.LayoutParams layoutParams = c_2.a;
        // Holds null when the content frame has no children, so a new view is created below.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        // Reuse an existing compose view, otherwise install a new one with its view-tree owners.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(composable);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);
            View decorView = getWindow().getDecorView();
            // Each owner is set only when the decor view has none, so any existing owner is kept.
            if (U_2.g(decorView) == null) {
                U_2.l(decorView, this);
            }
            if (U_2.h(decorView) == null) {
                U_2.m(decorView, this);
            }
            if (android.support.v4.media.session.a_2.z(decorView) == null) {
                android.support.v4.media.session.a_2.Q(decorView, this);
            }
            setContentView(composeView, c_2.a);
        }
    }
}
