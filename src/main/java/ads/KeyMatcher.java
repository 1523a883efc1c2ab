/*
 * Function1 used as a predicate: kinds 0 and 1 match a Match whose id equals that of the Match
 * held in the shared reference, read afresh on each call; any other kind tests a String key
 * against a Bundle there.
 */
package ads;

import runtime.Intrinsics;
import runtime.ObjectRef;

import android.os.Bundle;

import functions.Function1;

import app.competition3.Match;

public final class KeyMatcher implements Function1 {
    public final int kind;
    public final ObjectRef reference;

    public KeyMatcher(ObjectRef reference, int kind) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override
    public Object invoke(Object object) {
        switch (kind) {
            case 0:
                return ((Match) object).id == ((Match) reference.element).id;
            case 1:
                return ((Match) object).id == ((Match) reference.element).id;
            default:
                String key = (String) object;
                Intrinsics.checkNotNullParameter(key, "key");
                Object obj = reference.element;
                // True when no bundle is held or it lacks the key.
                return obj == null || !((Bundle) obj).containsKey(key);
        }
    }
}
