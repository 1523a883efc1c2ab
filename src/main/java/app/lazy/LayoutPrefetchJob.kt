/*
 * Runs one suspending scroll or animation action on target, chosen by kind: a list jump, a pager
 * page scroll, a tab strip scroll, or an Int animation. index is used only by the list jump, and
 * value is the target position, offset, page or animated value.
 */
package app.lazy

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.pager.PagerController
import app.scroll.ScrollAnimator
import app.competition3.Notifier
import app.tabs.TabDefaults
import app.tabs.TabScrollHost

class LayoutPrefetchJob(
    val kind: Int,
    val target: Any,
    val index: Int,
    val value: Int
) {
    /**
     * This constructor always sets index to 0.
     */
    constructor(target: Any, value: Int, kind: Int) : this(kind, target, 0, value)

    suspend fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val state = (this.target as ListScrollController)
                val position = state.position

                // The running prefetch is cancelled and cleared only when the requested index or
                // offset differs from the current one.
                if ((position.indexState as Notifier).value() != index || (position.offsetState as Notifier).value() != value) {
                    val prefetch = state.prefetch
                    prefetch.cancel()
                    prefetch.current = null
                }

                position.requestPosition(index, value)

                position.lastKnownKey = null

                // Remeasurement is skipped when none is attached.
                state.remeasurement?.remeasure()
            }

            1 -> {
                (target as PagerController).scroller.scrollToPage(value)
            }

            2 -> {
                val scrollState = (this.target as TabScrollHost).scrollState
                val spec = TabDefaults.scrollSpec
                // The scroll is relative, for example position 120 and value 300 animate by 180.
                ScrollAnimator.animateBy(scrollState, value - scrollState.position.value(), spec)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val animatable = (this.target as Animatable<Int, AnimationVector1D>)
                // Animates to value over 350 milliseconds.
                animatable.animateTo(value, tween(350))
            }
        }
    }
}
