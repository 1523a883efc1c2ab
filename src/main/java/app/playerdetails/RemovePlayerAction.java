/*
 * Stateless action asking the view model to remove the loaded player. equals accepts any
 * RemovePlayerAction and the hash is fixed, so every instance is equal.
 */
package app.playerdetails;

public final class RemovePlayerAction extends PlayerDetailsAction {
    public static final RemovePlayerAction INSTANCE = new RemovePlayerAction();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof RemovePlayerAction;
    }

    @Override
    public final int hashCode() {
        return 2128583248;
    }

    @Override
    public final String toString() {
        return "RemovePlayer";
    }
}
