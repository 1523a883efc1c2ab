/*
 * Ends an input effect in one of two ways, chosen by the constructor used. The press form emits
 * Release or Cancel for the stored press and clears it. The animation form animates to 1 or 0 and
 * then runs a callback.
 */
package app.async

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

/**
 * The fields are untyped so that both forms fit: preferences holds the press state or the spec,
 * listener holds the source or the callback, and index 0 or 1 tells invoke how to cast them back.
 */
class ValueSyncCoroutine private constructor(
    private val index: Int,
    private val preferences: Any?,
    private val bool: Boolean,
    private val listener: Any?,
    private val animatable: Animatable<Float, AnimationVector1D>?,
) {

    constructor(
        preferences: MutableState<PressInteraction.Press?>,
        bool: Boolean,
        listener: MutableInteractionSource?,
    ) : this(0, preferences, bool, listener, null)

    constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        bool: Boolean,
        spec: AnimationSpec<Float>,
        listener: () -> Unit,
    ) : this(1, spec, bool, listener, animatable)

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        when {
            index == 0 -> {
                val state = preferences as MutableState<PressInteraction.Press?>
                val press = state.value
                // With no stored press nothing is emitted, so calling again after the state was
                // cleared does nothing.
                if (press != null) {
                    val source = listener as MutableInteractionSource?
                    val interaction =
                        if (bool) PressInteraction.Release(press) else PressInteraction.Cancel(press)
                    source?.emit(interaction)
                    state.value = null
                }
            }
            else -> {
                val from = if (bool) 1.0f else 0.0f
                animatable!!.animateTo(from, preferences as AnimationSpec<Float>)
                (listener as () -> Unit).invoke()
            }
        }
    }
}
