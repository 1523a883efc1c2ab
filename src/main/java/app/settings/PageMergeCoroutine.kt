package app.settings

import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.withLock

/**
 * Takes the prepend (op == 0) or append load channel of the store's page while holding
 * the store's mutex, then collects it as hints of the matching load type.
 */
internal suspend fun PageMergeCoroutine(op: Int, store: PageStore) {
    val state = store.state
    // The flow is built while holding the mutex so the page and its channel are read together;
    // collecting happens after the lock is released.
    val hints = state.mutex.withLock {
        val page = state.page
        if (op == 0) {
            page.prependLoad.consumeAsFlow().onStart(InitialHintAction(page, null, 1))
        } else {
            page.appendLoad.consumeAsFlow().onStart(InitialHintAction(page, null, 0))
        }
    }
    store.collectHints(hints, if (op == 0) LoadType.PREPEND else LoadType.APPEND)
}
