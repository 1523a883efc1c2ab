package app.paywall;

/**
 * Base of the paywall's events, handled by PremiumViewModel.handleEvent.
 */
public abstract class PaywallScreen {
}
