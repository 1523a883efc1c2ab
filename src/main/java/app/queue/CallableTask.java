/*
 * Interface that narrows Callable without adding members, so tasks can be typed as this interface.
 */
package app.queue;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}
