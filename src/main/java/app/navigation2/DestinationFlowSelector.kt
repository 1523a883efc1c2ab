/*
 * Picks which of two supplied transition callbacks answers a back-stack transition. When a
 * navigation is in progress or the suppressed flag is set, activeBranch handles the context;
 * otherwise idleBranch does. The kind field decides which entry of the context is inspected and
 * which type the answer is cast to: kind 0 reads activeEntry and yields ActiveFlow, and any other
 * kind reads idleEntry and yields IdleFlow.
 */
package app.navigation2

import app.lambdas.MutableStateHolder
import hl.DestinationSequences
import r5.NavBackStackEntry
import r5.NavEntry
import y.ActiveFlow
import y.IdleFlow
import y.NavBackStackContext

class DestinationFlowSelector(
    val navState: NavState,
    val activeBranch: Function1<NavBackStackContext, Any?>,
    val idleBranch: Function1<NavBackStackContext, Any?>,
    val suppressed: MutableStateHolder<Boolean>,
    val kind: Int
) : Function1<NavBackStackContext, Any?> {

    override fun invoke(context: NavBackStackContext): Any? {
        when (kind) {
            0 -> {
                // Both flags are read again on every call, so flipping navState.inProgress or
                // suppressed between calls switches the callback. The casts to NavBackStackEntry
                // and ComposeDestination throw if the context holds other types.
                val activeEntry = context.activeEntry as NavBackStackEntry
                val destination = activeEntry.destination as ComposeDestination
                val shared = NavEntry.sharedValue
                // The hierarchy is walked, but no entry supplies a transition of its own.
                if (navState.inProgress.value || suppressed.value) {
                    for (entry in DestinationSequences.hierarchy(destination)) {
                    }
                    return activeBranch(context) as ActiveFlow?
                }
                for (entry in DestinationSequences.hierarchy(destination)) {
                }
                return idleBranch(context) as ActiveFlow?
            }
            else -> {
                val idleEntry = context.idleEntry as NavBackStackEntry
                val destination = idleEntry.destination as ComposeDestination
                val shared = NavEntry.sharedValue
                // The hierarchy is walked, but no entry supplies a transition of its own.
                if (navState.inProgress.value || suppressed.value) {
                    for (entry in DestinationSequences.hierarchy(destination)) {
                    }
                    return activeBranch(context) as IdleFlow?
                }
                for (entry in DestinationSequences.hierarchy(destination)) {
                }
                return idleBranch(context) as IdleFlow?
            }
        }
    }
}
