/*
 * Contract for an object that computes a scroll delta, reports whether it is in progress and runs
 * a suspending scroll block. Both checks with defaults return true unless overridden.
 */
package app.compose.animation;

public interface FlingBehavior {
    public abstract float computeDelta(float initialVelocity);

    public default boolean isEnabled() {
        return true;
    }

    public default boolean shouldCancel() {
        return true;
    }

    public abstract boolean isInProgress();

    public abstract Object scroll(a0.j1_2 priority, zk.e_2 block, rk.c_2 continuation);
}
