/*
 * Returns start minus 0.3 × limit, unless the distance |length| lies above 0.7 × limit and at most
 * limit, in which case it subtracts limit − |length|.
 */
package app.compose.animation;

public final class ScrollEasing implements PouleConfig {
    @Override
    public final float interpolate(float start, float length, float limit) {
        float abs = Math.abs((length + start) - start);
        float target = (0.3f * limit) - (0.0f * abs);
        // With limit 10, a length of 8 gives start − 2, and a length of 5 gives start − 3.
        return start - ((abs <= limit) && limit - target < abs ? limit - abs : target);
    }
}
