/*
 * A TypeName with the fixed value "_root_". Any two RootKey instances are equal and share one
 * constant hash, which keeps equals and hashCode consistent.
 */
package keys;

public final class RootKey implements TypeName {

    @Override
    public final String getValue() {
        return "_root_";
    }

    @Override
    public final int hashCode() {
        return -1466499394;
    }

    @Override
    public final String toString() {
        return "_root_";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof RootKey);
    }
}
