/*
 * Maps each upstream value to at most one downstream emission, with kind choosing the branch. All
 * branches except 3 compute a value and fall through to a single null check, so a null result
 * drops the element instead of emitting it. Branch 3 emits directly and returns early, which lets
 * it forward null. The secondary constructor always uses kind 0.
 */
package app.sessions

import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that converts, filters or unwraps each upstream value according to [kind]
 * before passing it to [downstream].
 */
class TransformingCollector(
   val downstream: FlowCollector<Any?>,
   val kind: Int,
): FlowCollector<Any?> {

   // The repository is not needed by the mapping itself.
   constructor(downstream: FlowCollector<Any?>, transform: jh.h0_2) : this(downstream, 0)

   override suspend fun emit(value: Any?) {
      val transformed = when (kind) {
         0 -> jh.u_2(
            (value as x4.c_2).c(jh.s_2.c) as String?,
         )
         // Passes the value through unchanged, but a null value is still dropped.
         1 -> value
         // A value that is not a k7.b_2 becomes null and is skipped.
         2 -> (value as? k7.b_2)
         3 -> {
            // The b of t4.c_2 is forwarded, t4.e0_2 rethrows the throwable it holds, and every
            // other kind throws.
            val data = when (val stored = value as t4.j0_2) {
               is t4.e0_2 -> throw stored.b
               is t4.c_2 -> stored.b
               is t4.c0_2, is t4.k0_2 -> throw IllegalStateException(
                  "This is a bug in DataStore. Please file a bug at: " +
                     "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
               )
               else -> throw b8.e_2()
            }
            // The stored value is passed on even when it is null.
            downstream.emit(data)
            return
         }
         4 -> {
            val packed = (value as t1.e_2).a
            // This packed value maps straight to d8.g_2.c without reading width or height.
            if (packed == 9205357640488583168L) {
               d8.g_2.c
            } else if (
               t1.e_2.d(packed) >= 0.5 &&
                  t1.e_2.b(packed) >= 0.5
            ) {
               // Both parts must be at least 0.5. For example, width 3.4 with height 0.4 gives
               // null, while 3.4 with 2.6 gives d8.a_2(3) for both bounds.
               val width = t1.e_2.d(packed)
               // NaN has already failed the 0.5 test, so this catches an infinite width, which
               // roundToInt would clamp to Int.MAX_VALUE.
               val lower = if (width.isInfinite() || width.isNaN()) {
                  d8.b_2.j
               } else {
                  d8.a_2(width.roundToInt())
               }
               val height = t1.e_2.b(packed)
               val upper = if (height.isInfinite() || height.isNaN()) {
                  d8.b_2.j
               } else {
                  d8.a_2(height.roundToInt())
               }
               d8.g_2(lower, upper)
            } else {
               null
            }
         }
         5 -> {
            val packed = (value as j3.a_2).a
            // When k is true nothing is emitted; otherwise a bound is taken from h or g only if d
            // or c holds, else it is d8.b_2.j.
            if (j3.a_2.k(packed)) {
               null
            } else {
               val lower = if (j3.a_2.d(packed)) {
                  d8.a_2(j3.a_2.h(packed))
               } else {
                  d8.b_2.j
               }
               val upper = if (j3.a_2.c(packed)) {
                  d8.a_2(j3.a_2.g(packed))
               } else {
                  d8.b_2.j
               }
               d8.g_2(lower, upper)
            }
         }
         6 -> {
            val state = value as w5.x_2
            val source = state.b.f as k7.i
            val events = ol.o_2(
               ol.q_2(jp.c_2(7, state, null), source),
               f.h_2(1, state, null),
            )
            val info = state.a

            // Combines the state's a.b and a.c with an event flow built from state.b.f and two
            // lambdas over the same state.
            w5.a1_2(events, info.b, info.c, w5.w_2(0, state))
         }
         else -> {
            // Emits the result's b field, or nothing if it is null.
            val result = value as lk.j_2
            result.b
         }
      }
      transformed?.let { downstream.emit(it) }
   }
}
