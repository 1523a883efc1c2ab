/*
 * Stateless action asking for a new Swiss round. SwissViewModel.onAction matches it against the
 * shared INSTANCE, and equals treats every instance of this class as equal.
 */
package app.swiss.state;

import cl.ViewAction;

public final class AddSwissRoundAction extends ViewAction {

    public static final AddSwissRoundAction INSTANCE = new AddSwissRoundAction();

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddSwissRoundAction)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -2061201969;
    }

    @Override
    public String toString() {
        return "AddSwissRound";
    }
}
