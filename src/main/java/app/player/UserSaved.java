/*
 * SaveResult for a successful user save, carrying the saved pseudo; two results are equal exactly
 * when their pseudos are equal strings.
 */
package app.player;

import app.coroutine.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class UserSaved extends SaveResult {
    public final String pseudo;

    public UserSaved(String pseudo) {
        // pseudo must be non-null, because hashCode calls pseudo.hashCode directly.
        Intrinsics.checkNotNullParameter(pseudo, "pseudo");
        this.pseudo = pseudo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserSaved)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pseudo, ((UserSaved) other).pseudo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.pseudo.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("UserSaved(pseudo=", this.pseudo, ")");
    }
}
