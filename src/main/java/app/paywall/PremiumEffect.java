/*
 * Callback bound to a PremiumViewModel, with kind choosing one of two actions. Kind 0 runs in a
 * lifecycle-resume scope: it asks the view model to load data, logs a premium screen view and
 * returns a disposable result. Any other kind treats its argument as a product position and
 * forwards it as an OnProductSelected event.
 */
package app.paywall;

import ads.LogTracker;

import analytics.ScreenTag;
import app.screen.ScreenTagDataModel;

import effects.LifecycleResumeEffectScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import results.DisposableEffectResult;

public final class PremiumEffect implements Function1 {
    public final int kind;
    public final PremiumViewModel viewModel;

    public PremiumEffect(PremiumViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                LifecycleResumeEffectScope resumeEffectScope = (LifecycleResumeEffectScope) p1;
                Intrinsics.checkNotNullParameter(resumeEffectScope, "$this$LifecycleResumeEffect");
                LoadData loadData = new LoadData();
                viewModel.handleEvent(loadData);
                // The screen view is logged through the view model's service, after the load event
                // has been handed over.
                LogTracker.logScreenView(viewModel.getService(), new ScreenTagDataModel(ScreenTag.premium, null, 6));
                return new DisposableEffectResult();
            default:
                // An argument that is not an Integer fails this cast, and a null argument fails
                // the unboxing.
                int positionValue = (Integer) p1;
                OnProductSelected onProductSelected = new OnProductSelected(positionValue);
                viewModel.handleEvent(onProductSelected);
                return Unit.INSTANCE;
        }
    }
}
