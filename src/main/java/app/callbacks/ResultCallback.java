/*
 * Callback contract with one method that takes a CancelEvent as its result.
 */
package app.callbacks;

import events.CancelEvent;

public interface ResultCallback {
    void onResult(CancelEvent result);
}
