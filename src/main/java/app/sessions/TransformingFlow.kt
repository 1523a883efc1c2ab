/*
 * Wraps an upstream flow and, depending on kind, maps it through TransformingCollector, recovers
 * from or retries upstream failures, or collects through k7.j_2 with case 10 or 11. Nothing runs
 * until collect is called, and each call collects the upstream again. The retry branch collects it
 * once per attempt.
 */
package app.sessions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

/** Flow that transforms another flow's emissions. */
class TransformingFlow(
    val upstream: Flow<Any?>,
    val transform: Any?,
    val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val upstreamFlow = upstream as TransformingFlow
                // Kind 0 needs a TransformingFlow upstream, and the collector built here always
                // maps with kind 0.
                upstreamFlow.collect(TransformingCollector(collector, transform as jh.h0_2))
            }
            1 -> {
                // An upstream failure is handed to the recovery lambda instead of being thrown.
                val failure = upstream.catchImpl(collector)
                // catchImpl returns the upstream failure instead of throwing it, and null means
                // the upstream completed normally.
                if (failure != null) {
                    (transform as SessionReadRecovery).invoke(collector, failure)
                }
            }
            2 -> {
                // Collects again while the predicate accepts the failure and its attempt number.
                var attempt = 0L
                var failure = (upstream as j6.j_2).catchImpl(collector)
                // The first failure is offered with attempt 0, and each accepted retry collects
                // the upstream again. A false answer rethrows the latest failure.
                while (failure != null) {
                    val retry = (transform as g7.l).j(
                        collector,
                        failure,
                        attempt,
                    ) as Boolean
                    if (!retry) throw failure
                    attempt++
                    failure = (upstream as j6.j_2).catchImpl(collector)
                }
            }
            3 -> {
                val filter = transform as o0.r0_2

                // This branch and the default differ only in the cast of transform and the case
                // number passed to k7.j_2.
                upstream.collect(k7.j_2(10, collector, filter))
            }
            else -> {
                val filter = transform as b1.h2_2
                upstream.collect(k7.j_2(11, collector, filter))
            }
        }
    }
}
