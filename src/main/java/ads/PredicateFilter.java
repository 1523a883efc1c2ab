/*
 * Adapts a Function1 to java.util.function.Predicate: test casts the delegate to the type fixed by
 * kind and unboxes its result as a boolean. Kinds 0 and 3 need a SwitchLambda, 1 and 2 a
 * KeyMatcher and any other a SwitchLambda2; a delegate of another type or a non-Boolean result
 * throws ClassCastException, and a null result throws NullPointerException on unboxing.
 */
package ads;

import app.lambdas.SwitchLambda;
import app.lambdas.SwitchLambda2;

import java.util.function.Predicate;

import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetitionPlayerAct;

import functions.Function1;

public final class PredicateFilter implements Predicate {
    public final int kind;
    public final Function1 delegate;

    public PredicateFilter(Function1 fn, int kind) {
        this.kind = kind;
        this.delegate = fn;
    }

    @Override
    public boolean test(Object arg) {
        switch (kind) {
            case 0:
                return (boolean) ((SwitchLambda) delegate).invoke(arg);
            case 1:
                return (boolean) ((KeyMatcher) delegate).invoke(arg);
            case 2:
                return (boolean) ((KeyMatcher) delegate).invoke(arg);
            case 3:
                return (boolean) ((SwitchLambda) delegate).invoke(arg);
            default:
                SwitchLambda2 lambda = (SwitchLambda2) delegate;
                int stepInitial = NewCompetitionPlayerAct.STEP_INITIAL;
                return (boolean) lambda.invoke(arg);

        }

    }
}
