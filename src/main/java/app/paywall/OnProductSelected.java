/*
 * Paywall event that names the chosen product by its list position. PremiumEffect builds one from
 * the Integer it receives and hands it to the view model. Two events are equal when their
 * positions match.
 */
package app.paywall;

public final class OnProductSelected extends PaywallScreen {
    public final int position;

    public OnProductSelected(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof OnProductSelected)) {
            return false;
        } else {
            return this.position == ((OnProductSelected) obj).position;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return "OnProductSelected(position=" + this.position + ")";
    }
}
