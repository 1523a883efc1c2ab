/*
 * Scrolls the host's semantics node vertically by the given amount and returns the y distance that
 * the scroll action reports back.
 */
package text.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

class FontSizeContinuation(
    private val host: TextLayoutHost,
) : suspend (Float) -> Float {
    override suspend fun invoke(targetFontSize: Float): Float {
        // Throws IllegalStateException when the node has no ScrollByOffset action.
        val typefaceContinuation = checkNotNull(host.layoutState.settings.getOrNull(SemanticsActions.ScrollByOffset))
        val size = host.layoutState.settings[SemanticsProperties.VerticalScrollAxisRange]
        return typefaceContinuation(Offset(0f, targetFontSize)).y
    }
}
