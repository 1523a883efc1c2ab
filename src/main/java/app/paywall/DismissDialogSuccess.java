/*
 * A single shared instance; the private constructor leaves INSTANCE as the only one.
 */
package app.paywall;

/**
 * Paywall event sent when the purchase success dialog is closed.
 */
public final class DismissDialogSuccess extends PaywallScreen {
    public static final DismissDialogSuccess INSTANCE = new DismissDialogSuccess();

    private DismissDialogSuccess() {
    }
}
