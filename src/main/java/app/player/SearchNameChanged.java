/*
 * Event carrying the latest search text. PlayerManagerViewModel runs search with it, and equality,
 * hashCode and toString depend on name alone.
 */
package app.player;

import app.coroutine.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class SearchNameChanged extends PlayerManagerComposables {
    public final String name;

    public SearchNameChanged(String name) {
        // name must be non-null, since search lower-cases it and the state stores it as
        // searchText.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchNameChanged)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((SearchNameChanged) other).name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("SearchNameChanged(name=", this.name, ")");
    }
}
