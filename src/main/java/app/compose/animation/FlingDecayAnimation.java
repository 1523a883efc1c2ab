/*
 * Turns one velocity step of a fling into consumed scroll. It throws to cancel when a direction or
 * scrolling is disallowed, then converts the velocity to an offset, dispatches it through the
 * animation and converts the consumed part back to a float.
 */
package app.compose.animation;

public final class FlingDecayAnimation implements VelocityHandler {
    public final ScrollLogic behavior;
    public final RecomposerState animation;

    @Override
    public final float getVelocity(float velocity) {
        // A zero velocity skips every check and is still dispatched. A positive value throws when
        // shouldCancel is false, a negative value throws when isEnabled is false, and any nonzero
        // value throws when enabled yields false.
        float abs = Math.abs(velocity);
        // cancel when the fling points in a direction that cannot be scrolled, or scrolling is not allowed
        if (abs != 0.0f
                && (velocity > 0.0f && !behavior.state.shouldCancel()
                || velocity < 0.0f && !behavior.state.isEnabled()
                || !(Boolean) behavior.enabled.a())) {
            throw new a0.k1_2("The fling animation was cancelled", 1);
        }

        long delta = behavior.reverse(behavior.toOffset(velocity));

        // The returned float is the consumed amount after reverseConsumed, not the input velocity.
        return behavior.toFloat(behavior.reverseConsumed(animation.dispatch(2, delta)));
    }

    public FlingDecayAnimation(ScrollLogic behavior, RecomposerState animation) {
        this.behavior = behavior;
        this.animation = animation;
    }
}
