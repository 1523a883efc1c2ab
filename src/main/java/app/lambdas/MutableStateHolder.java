package app.lambdas;

// Mutable state holder
public interface MutableStateHolder extends ReadOnlyHolder {
    void setValue(Object value);
}
