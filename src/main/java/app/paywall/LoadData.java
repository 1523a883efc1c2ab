/*
 * Paywall event with no fields that asks for a data load; every instance equals every other and
 * all hash to 0, so instances are interchangeable.
 */
package app.paywall;

public final class LoadData extends PaywallScreen {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof LoadData;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "LoadData(id=null)";
    }
}
