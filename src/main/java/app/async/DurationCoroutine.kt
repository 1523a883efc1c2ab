/*
 * Handles one press: it launches a press-start task in the given scope, suspends until the pointer
 * lifts or the gesture is cancelled, and then launches ValueSyncCoroutine to end the stored press.
 */
package app.async

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.press.PressStartTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DurationCoroutine(
    private val scope: CoroutineScope,
    private val preferences: MutableState<PressInteraction.Press?>,
    private val listener: MutableInteractionSource?,
) {

    suspend operator fun invoke(pressScope: PressGestureScope, bool: Offset) {
        scope.launch(block = PressStartTask(preferences, bool, listener, null, 2))

        // This is true when the pointer lifts and false when the gesture is cancelled, and it
        // picks Release or Cancel later.
        val released = pressScope.tryAwaitRelease()

        scope.launch { ValueSyncCoroutine(preferences, released, listener)() }
    }
}
