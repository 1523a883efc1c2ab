package app.settings

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import animation.FilterLambda
import animation.LoopingTransition
import flows.ProducerLambda
import foundation.FrameCallback
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import platform.FramePolicy

/**
 * Runs the producer in [scope] and forwards everything it sends through the channel
 * to [collector]; the producer job is cancelled once the channel is closed.
 */
internal suspend fun SettingsSyncCoroutine(scope: CoroutineScope, collector: FlowCollector<Any?>, block: suspend (Any?) -> Any?) {
    // A rendezvous channel, so each send suspends the producer until the loop below receives it.
    val channel = Channel<Any?>()
    val producer = scope.launch(block = ProducerLambda(channel, block, null))
    // Ends only once the channel is closed; each value is emitted before the next one is received.
    for (value in channel) {
        collector.emit(value)
    }
    // Cancels a producer that may still be running after it closed the channel.
    producer.cancel()
}

/**
 * Animates [animatable] to [target] unless it already targets it, then reports the
 * reached value to the current finished listener, if any.
 */
internal suspend fun SettingsSyncCoroutine(
    target: Any?,
    animatable: Animatable<Any?, *>,
    animationSpec: MutableState<AnimationSpec<Any?>>,
    finishedListener: MutableState<((Any?) -> Unit)?>
) {
    // An animation already heading to this target is not restarted, and the finished listener is
    // not called again.
    if (target == animatable.targetValue) {
        return
    }
    animatable.animateTo(target, animationSpec.value)
    // The listener is read after the animation ends, so one set during it is used; null reports
    // nothing.
    finishedListener.value?.invoke(animatable.value)
}

/**
 * Drives [transition] frame by frame forever; while the duration scale is zero it
 * waits for the scale read from [scope] to be accepted again.
 */
internal suspend fun SettingsSyncCoroutine(scope: CoroutineScope, state: MutableState<*>, transition: LoopingTransition): Nothing {
    // Shared with the frame callback; starting at 1 keeps the first frame from taking the paused
    // path.
    val durationScale = Ref.FloatRef()
    durationScale.element = 1.0f
    while (true) {
        val onFrame = FrameCallback(state, transition, durationScale, scope)
        // Frames only go through the frame clock; a policy element in the context is not supported.
        if (coroutineContext[FramePolicy.Key] != null) {
            throw ClassCastException()
        }
        coroutineContext.monotonicFrameClock.withFrameNanos(onFrame)
        // With a zero scale, wait on the snapshot value instead of requesting frames continuously.
        if (durationScale.element == 0.0f) {
            snapshotFlow(ScopeLambda(7, scope)).first(FilterLambda(2, null))
        }
    }
}
