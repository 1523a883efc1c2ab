/*
 * Wraps the string from ClassNamesKt.simpleName for a type as a TypeName. Equality, hash and
 * string form all come from that one string, so keys built from types whose simple names are equal
 * compare equal.
 */
package keys;

import runtime.Intrinsics;
import runtime.KClass;
import classnames.ClassNamesKt;

public final class NameKey implements TypeName {

    public final String value;

    public NameKey(KClass type) {
        this.value = ClassNamesKt.simpleName(type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NameKey nameKey = (NameKey) obj;
        if (!Intrinsics.a(this.value, nameKey.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
