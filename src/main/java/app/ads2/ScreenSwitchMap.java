/*
 * Lookup table from ScreenType ordinal to switch case label: entries 1 to 4 map to themselves and
 * entry 0 maps to 5. Each store sits in its own try that catches NoSuchFieldError. An index past
 * the array length is not caught, so ScreenType needs at least five constants.
 */
package app.ads2;

public abstract class ScreenSwitchMap {
    public static final int[] $SwitchMap$app$ads2$ScreenType;

    static {
        int[] ordinals = new int[ScreenType.values().length];
        try {
            ScreenType screen = ScreenType.DEBUG_SCREEN;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenType screen = ScreenType.DEBUG_SCREEN;
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenType screen = ScreenType.DEBUG_SCREEN;
            ordinals[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenType screen = ScreenType.DEBUG_SCREEN;
            ordinals[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ScreenType screen = ScreenType.DEBUG_SCREEN;
            ordinals[0] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ads2$ScreenType = ordinals;
    }
}
