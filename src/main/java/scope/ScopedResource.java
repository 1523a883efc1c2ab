/*
 * Removes a named scope when closed: close finds key in the scopes map reached through store and
 * does nothing if it is absent. Otherwise it removes the entry only while pending is empty, and
 * else throws the result of v_2.f.
 */
package scope;

import androidx.lifecycle.c1_2;

import f7.v_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import app.transport.d_2;

public final class ScopedResource implements AutoCloseable {
    public final String key;
    public final c1_2 store;

    public ScopedResource(c1_2 store, String key) {
        this.key = key;
        this.store = store;
    }

    // Removes the scope registered under key, if there is one
    @Override
    public final void close() {
        hn.a_2 coreQualifiers = (hn.a_2) this.store.d;
        ConcurrentHashMap scopes = coreQualifiers.c;
        jn.a_2 scope = (jn.a_2) scopes.get(this.key);
        if (scope != null) {
            d_2 taggedHandler = (d_2) coreQualifiers.a.e;
            bn.b_2[] factories = (bn.b_2[]) ((ConcurrentHashMap) taggedHandler.c).values().toArray(new bn.b_2[0]);
            ArrayList pending = new ArrayList();
            for (bn.b_2 factory : factories) {
            }
            Iterator it = pending.iterator();
            if (!it.hasNext()) {
                // Removal uses scope.b, not key, so it deletes the entry stored under the scope's
                // own b value.
                scopes.remove(scope.b);
                return;
            }
            throw v_2.f(it);
        }
    }
}
