/*
 * Implements a two-argument suspending lambda whose behaviour is chosen by caseId. Case 0 logs a
 * read failure and emits x4.c_2(true), and case 1 emits one k7.c_2 picked from an array. Any other
 * case calls f(null) on the previous state and returns the current one.
 */
package app.sessions

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class SessionReadRecovery(
    arity: Int,
    completion: Continuation<Any?>?,
    private val caseId: Int,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val collector = p1 as FlowCollector<Any?>
                val exception = p2 as Throwable
                Log.e("FirebaseSessionsRepo", "Error reading stored session data.", exception)
                val emptyPrefs = x4.c_2(true)
                collector.emit(emptyPrefs)
            }
            1 -> {
                val collector = p1 as FlowCollector<Any?>
                val sessionFlows = p2 as Array<k7.c_2>
                // Falls back to k7.a_2.a when the array is empty or every element equals it, so
                // exactly one value is emitted.
                val firstMatch = sessionFlows.firstOrNull { it != k7.a_2.a } ?: k7.a_2.a
                collector.emit(firstMatch)
            }
            else -> {
                val prev = p1 as w5.x_2
                val current = p2 as w5.x_2
                (prev.b.e as ll.c0_2).f(null)
                // Only this branch returns its own value; cases 0 and 1 reach the Unit return.
                return current
            }
        }
        return Unit
    }
}
