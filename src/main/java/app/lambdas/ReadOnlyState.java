/*
 * State type whose records never carry a slot and always get false as their last flag, unlike
 * ObservableState's.
 */
package app.lambdas;

import functions.Action;

public final class ReadOnlyState extends StateBase {
    public ReadOnlyState(Action action) {
        super(action);
    }

    @Override
    public final StateRecord create(Object target) {
        return new StateRecord(this, target, target == null, null, false);
    }
}
