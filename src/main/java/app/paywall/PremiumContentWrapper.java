/*
 * Follows the same replay pattern as PremiumContent, but for PaywallScreen.showProductCard. The
 * product position, SubscriptionPremiumProduct, modifier, both callbacks and the Compose flag ints
 * are captured once and passed through unchanged each time the block runs with a Composer.
 */
package app.paywall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.competition3.SubscriptionPremiumProduct;

import ui.ModifierChain;

public final class PremiumContentWrapper implements Function2 {
    public final int position;
    public final SubscriptionPremiumProduct premiumState;
    public final ModifierChain modifier;
    public final Function1 onSubscribe;
    public final Function0 onDismiss;
    public final int changedBits;
    public final int defaultBits;

    public PremiumContentWrapper(int position, SubscriptionPremiumProduct premiumState, ModifierChain modifierChain, Function1 onSubscribe, Function0 onDismiss, int changedBits, int defaultBits) {
        this.position = position;
        this.premiumState = premiumState;
        this.modifier = modifierChain;
        this.onSubscribe = onSubscribe;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerInstance = (Composer) composer;
        ((Integer) changed).getClass();
        // As in PremiumContent, bit 1 is ORed in before updateChangedFlags; defaultBits pass
        // through as captured.
        int bitsValue = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        PaywallScreen.showProductCard(this.position, this.premiumState, this.modifier, this.onSubscribe, this.onDismiss, composerInstance, bitsValue, this.defaultBits);
        return Unit.INSTANCE;
    }
}
