/*
 * Deferred call to PaywallScreen.PaywallContent. It captures every argument of that composable at
 * construction and, when invoked with a Composer, replays the call with those same values. It
 * implements Function2, so it can be passed as a two-argument block taking the Composer and an
 * Integer of changed flags.
 */
package app.paywall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import status.LoadingSeries;

import ui.ModifierChain;

public final class PremiumContent implements Function2 {
    public final List productDetails;
    public final ModifierChain modifier;
    public final List purchases;
    public final boolean isPremium;
    public final boolean hasSubscriptionIssue;
    public final LoadingSeries loadingState;
    public final Function1 onSubscribe;
    public final Function0 onDismiss;
    public final Function1 content;
    public final int changedBits;
    public final int defaultBits;

    public PremiumContent(List productDetails, ModifierChain modifierChain, List purchases, boolean isPremium, boolean issue, LoadingSeries loadingSeries, Function1 onSubscribe, Function0 onDismiss, Function1 content, int changedBits, int defaultBits) {
        this.productDetails = productDetails;
        this.modifier = modifierChain;
        this.purchases = purchases;
        this.isPremium = isPremium;
        this.hasSubscriptionIssue = issue;
        this.loadingState = loadingSeries;
        this.onSubscribe = onSubscribe;
        this.onDismiss = onDismiss;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerInstance = (Composer) composer;
        ((Integer) changed).getClass();
        List productsValue = this.productDetails;
        ModifierChain modifierChain = this.modifier;
        List purchases = this.purchases;
        Function1 function1 = this.content;
        // The low bit is set on the captured flags before RecomposeScopeImplKt.updateChangedFlags
        // adjusts them for the replayed call.
        int bitsValue = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        PaywallScreen.PaywallContent(productsValue, modifierChain, purchases, this.isPremium, this.hasSubscriptionIssue, this.loadingState, this.onSubscribe, this.onDismiss, function1, composerInstance, bitsValue, this.defaultBits);
        // Unit marks the block as finished; the composable's output goes through the Composer.
        return Unit.INSTANCE;
    }
}
