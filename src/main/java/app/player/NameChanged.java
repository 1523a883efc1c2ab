/*
 * An event value carrying a new name, with equality, hash and text form based on that name alone.
 */
package app.player;

public final class NameChanged extends PlayerManagerComposables {
    public final String newName;

    public NameChanged(String newName) {
        this.newName = newName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NameChanged)) {
            return false;
        }
        NameChanged event = (NameChanged) other;
        if (!al.l.a(newName, event.newName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls newName.hashCode() directly, so a null newName makes hashCode throw
        // NullPointerException.
        return newName.hashCode();
    }

    @Override
    public final String toString() {
        // The text form is built by passing the prefix, the name and a closing parenthesis to
        // a0.o_2.j.
        return a0.o_2.j("NameChanged(newName=", newName, ")");
    }
}
