/*
 * Chooses by index which pointer handler runs on the scope, and every branch gets the same
 * DragState.
 */
package app.async

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.gestures.DragCallback
import app.gestures.GestureHandler
import kotlinx.coroutines.coroutineScope

class ScrollStateCoroutine(
    private val activity: PointerInputScope,
    private val fragment: DragState,
    private val index: Int,
) {

    suspend operator fun invoke() {
        // Any index other than 0 or 1 uses drag detection, with stop callbacks built with 0 for
        // drag end and 1 for drag cancel.
        when {
            // Runs ClubMapper inside coroutineScope, which returns only after it and its children
            // finish.
            index == 0 ->
                coroutineScope(ClubMapper(activity,
                    fragment,
                    null,
                    0)
                )
            // Repeats GestureHandler for each gesture.
            index == 1 ->
                activity.awaitEachGesture(GestureHandler(2,
                    fragment,
                    null)
                )
            else ->
                activity.detectDragGestures(
                    onDragStart = DragStartCallback(fragment, 0),
                    onDragEnd = DragStopCallback(fragment, 0),
                    onDragCancel = DragStopCallback(fragment, 1),
                    onDrag = DragCallback(14, fragment)
                )
        }
    }
}
