/*
 * Keeps pending requests in a growable array and completes them in bulk. resumeAll resumes each
 * request's continuation with the unit value and then clears the array. cancelAll cancels each
 * continuation with the given cause and then checks that the queue has emptied.
 */
package app.compose.animation;

import java.util.concurrent.CancellationException;

public final class RequestQueue {
    public final d1.e_2 requests;

    public void resumeAll() {
        d1.e_2 requests = this.requests;
        // resume every queued request in order, then clear the queue
        fl.b_2 range = com.google.android.gms.internal.play_billing.n1_2.G(0, requests.c);
        // The loop visits first through last inclusive and does nothing when first exceeds last.
        int first = range.a;
        int last = range.b;
        if (first <= last) {
            while (true) {
                ((ResultEvent) requests.a[first]).continuation.e(lk.a0_2.a);
                if (first == last) {
                    break;
                }
                first++;
            }
        }
        // The queue is cleared only after every continuation has been resumed.
        requests.k();
    }

    public void cancelAll(CancellationException cause) {
        d1.e_2 requests = this.requests;
        int size = requests.c;

        // Continuations are copied into an array first, so the loop reads a fixed snapshot even if
        // cancelling one changes the queue.
        ll.f_2[] deferreds = new ll.f_2[size];
        for(int i = 0; i < size; i++) {
            deferreds[i] = ((ResultEvent)requests.a[i]).continuation;
        }
        for (ll.f_2 deferred: deferreds) {
            deferred.n(cause);
        }
        // After cancelling, the count is read again from the field; a nonzero count is reported
        // through f0.a_2.c.
        int size2 = this.requests.c;
        if (size2!= 0) {
            f0.a_2.c("uncancelled requests present");
        }
    }

    /**
     * An argument of 1 selects an array of j0.i elements, and any other value selects ResultEvent
     * elements; both start with room for 16.
     */
    public RequestQueue(int i) {
        switch(i) {
            case 1:
                this.requests = new d1.e_2(new j0.i[16]);
                break;
            default:
                this.requests = new d1.e_2(new ResultEvent[16]);
        }
    }
}
