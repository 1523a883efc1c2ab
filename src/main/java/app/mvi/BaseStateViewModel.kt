/*
 * Holds two StateFlows that screens collect, the list result and a screen state, plus a channel of
 * one-shot effects. Subclasses change them through render, updateButtonMode, the loading and
 * product helpers and sendEvent, and start flows with collectIn.
 */
package app.mvi

import ads.LogTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state2.ResultState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import status.LoadingSeries
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The screen view models' base: a list state (ResultState: loading state and items), a screen
 * state, and one-shot effects for the screen.
 */
abstract class BaseStateViewModel(initialResult: ResultState, initialState: Any) : ViewModel(), KoinComponent {
    @JvmField
    val resultState = MutableStateFlow(initialResult)

    @JvmField
    val buttonState = MutableStateFlow(initialState)

    /**
     * With UNLIMITED capacity, trySend never fails for lack of room, so effects sent while no
     * screen collects wait in the channel.
     */
    private val effects = Channel<Any>(Channel.UNLIMITED)

    /**
     * receiveAsFlow hands each effect to one collector only, once.
     */
    @JvmField
    val effectFlow: Flow<Any> = effects.receiveAsFlow()

    val logTracker: LogTracker by inject()

    fun sendEvent(effect: Any) {
        effects.trySend(effect)
    }

    fun render(result: ResultState, state: Any) {
        // The result is set before the screen state, so a buttonState collector reading
        // resultState.value already sees the new result.
        resultState.value = result
        buttonState.value = state
    }

    fun updateButtonMode(state: Any) {
        buttonState.value = state
    }

    fun showProducts(items: List<Any?>?) {
        resultState.value = ResultState.copy(resultState.value, null, items, null, 5)
    }

    fun showLoading() {
        resultState.value = ResultState.copy(resultState.value, LoadingSeries.START, null, null, 6)
    }

    fun hideLoading() {
        resultState.value = ResultState.copy(resultState.value, LoadingSeries.STOP, null, null, 6)
    }

    /**
     * Collects [flow] into [collector] in this model's scope, on the IO dispatcher when [io].
     */
    fun collectIn(flow: Flow<Any?>, collector: FlowCollector<Any?>, io: Boolean) {
        // EmptyCoroutineContext adds nothing, so collection keeps viewModelScope's dispatcher;
        // either way it is cancelled when the view model is cleared.
        viewModelScope.launch(if (io) Dispatchers.IO else EmptyCoroutineContext) { flow.collect(collector) }
    }
}
