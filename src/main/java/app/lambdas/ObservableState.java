/*
 * State type with two modes chosen by the constructor. The Action form uses mode 1 and keeps
 * SharedKey.DEFAULT as its delegate; the Function1 form uses mode 0 and wraps the function in a
 * ComputedSpec. create() and spec() branch on that mode.
 */
package app.lambdas;

import functions.Action;
import functions.Function1;

public final class ObservableState extends StateBase {
    public final int mode;
    public final Object delegate;

    public ObservableState(Action action) {
        super(action);
        this.mode = 1;
        this.delegate = SharedKey.DEFAULT;
    }

    public ObservableState(Function1 function) {
        // The base gets a kind-0 provider, which throws ProviderMissingException whenever it is
        // run.
        super(new DefaultProvider(0));
        this.mode = 0;
        this.delegate = new ComputedSpec(function);
    }

    @Override
    public final StateRecord create(Object target) {
        switch (this.mode) {
            case 0: {
                // Both modes mark the record with whether target is null; only mode 1 passes the
                // delegate, cast to StateSlot.
                return new StateRecord(this, target, target == null, null, true);
            }
            default: {
                boolean v0 = target == null;
                return new StateRecord(this, target, v0, ((StateSlot) this.delegate), true);
            }
        }
    }

    @Override
    public ValueSpec spec() {
        switch (this.mode) {
            case 0: {
                return (ComputedSpec) this.delegate;
            }
            default: {
                return super.spec();
            }
        }
    }
}
