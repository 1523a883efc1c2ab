/*
 * Tracks one held e0.h_2 across events in the Main phase: event type 4 launches acquireSession,
 * which creates and emits one only when none is held, and type 5 launches releaseSession, which
 * emits e0.i of it and clears it. A0 and A both clear it through disposeHolder.
 */
package app.coroutine

import ll.w

class PlaybackController : n1.o_2(), m2.q1_2 {
    var holder: e0.h_2? = null
    var flow: e0.k_2? = null

    override fun A0() {
        disposeHolder()
    }

    override fun A() {
        disposeHolder()
    }

    fun disposeHolder() {
        val current = holder
        if (current != null) {
            // Calls flow.b rather than the suspending flow.a because disposeHolder is not a
            // suspend function; the !! throws if flow is still null while a holder exists.
            flow!!.b(e0.i(current))
            holder = null
        }
    }

    override fun i(event: g2.l, phase: g2.m_2, timestamp: Long) {
        if (phase == g2.m_2.Main) {
            // Event types 4 and 5 open and close the held interaction
            when (event.d) {
                4 -> v0().w { acquireSession() }
                5 -> v0().w { releaseSession() }
            }
        }
    }

    suspend fun acquireSession() {
        if (holder == null) {
            val h = e0.h_2()
            flow!!.a(h)
            holder = h
        }
    }

    suspend fun releaseSession() {
        val h = holder
        if (h != null) {
            flow!!.a(e0.i(h))
            holder = null
        }
    }
}
