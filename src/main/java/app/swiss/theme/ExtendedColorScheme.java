/*
 * Wraps one ColorFamily as the extra colors beyond the standard palette. TournamentTheme keeps a
 * light and a dark instance and passes the chosen one to selectionColors.a. Equality and hash
 * follow the wrapped family.
 */
package app.swiss.theme;

import al.l;

public final class ExtendedColorScheme {

    public final ColorFamily extra;

    public ExtendedColorScheme(ColorFamily extra) {
        l.f(extra, "extra");
        this.extra = extra;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExtendedColorScheme)) return false;
        ExtendedColorScheme scheme = (ExtendedColorScheme) other;
        if (!l.a(extra, scheme.extra)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return extra.hashCode();
    }

    @Override
    public String toString() {
        return "ExtendedColorScheme(extra=" + extra + ")";
    }
}
