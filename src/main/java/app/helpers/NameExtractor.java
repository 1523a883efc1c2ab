/*
 * Function singleton that maps a TriggerRecord to its time field as a Long; any other input throws
 * ClassCastException.
 */
package app.helpers;

import java.util.function.Function;

public final class NameExtractor implements Function {
    public static final NameExtractor INSTANCE = new NameExtractor();

    @Override
    public final Object apply(Object object) {
        return (Long) ((TriggerRecord) object).time;
    }
}
