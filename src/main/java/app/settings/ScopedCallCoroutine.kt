package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * id 0: forwards what [block] produces to the collector [value] inside a new scope.
 * id 1: applies [block] to the preferences [value] and freezes the result.
 * Otherwise: applies [block] to a mutable copy of the preferences [value] and returns the copy.
 */
internal suspend fun ScopedCallCoroutine(id: Int, value: Any?, block: suspend (Any?) -> Any?): Any? {
    when (id) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val collector = value as FlowCollector<Any?>
            // coroutineScope returns only after its children, including the producer, have
            // completed.
            coroutineScope { SettingsSyncCoroutine(this, collector, block) }
            return Unit
        }
        1 -> {
            val result = block(value) as MutablePreferences
            result.b.a.set(true)
            return result
        }
        else -> {
            // Works on a copy so the input preferences stay unchanged; the return value of block
            // is ignored.
            val prefs = MutablePreferences((value as MutablePreferences).asMap().toMutableMap(), false)
            block(prefs)
            return prefs
        }
    }
}
