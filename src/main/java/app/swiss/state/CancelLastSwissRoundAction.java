/*
 * Stateless action asking to drop the latest Swiss round. onAction compares it with INSTANCE, and
 * because equals accepts any instance of this class, a freshly built one also matches.
 */
package app.swiss.state;

import cl.ViewAction;

public final class CancelLastSwissRoundAction extends ViewAction {

    public static final CancelLastSwissRoundAction INSTANCE = new CancelLastSwissRoundAction();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CancelLastSwissRoundAction)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1881665484;
    }

    @Override
    public String toString() {
        return "CancelLastSwissRound";
    }
}
