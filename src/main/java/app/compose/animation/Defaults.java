/*
 * Holds shared defaults built once at class load: a spec from z.d_2.l and the single
 * DefaultBehavior returned for devices without leanback.
 */
package app.compose.animation;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final z.t0 DefaultSpec = z.d_2.l(7, null);
    public static final DefaultBehavior DefaultInteraction = new DefaultBehavior();
}
