package zbr.pedro.panotournament.utils;

import android.os.Build;

/**
 * Utils for API version check
 */
public final class VersionUtils {

    /**
     * Return true if is at least Android API 19
     */
    public static boolean isAtLeast19() {
        // Each check compares the running SDK level with a fixed API number; the methods are not
        // in numeric order, so look them up by name.
        return Build.VERSION.SDK_INT >= 19;
    }

    /**
     * Return true if is at least Android API 18
     */
    public static boolean isAtLeast18() {
        return Build.VERSION.SDK_INT >= 18;
    }

    /**
     * Return true if is at least Android API 17
     */
    public static boolean isAtLeast17() {
        return Build.VERSION.SDK_INT >= 17;
    }

    /**
     * Return true if is at least Android API 21
     */
    public static boolean isAtLeast21() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Return true if is at least Android API 20
     */
    public static boolean isAtLeast20() {
        return Build.VERSION.SDK_INT >= 20;
    }

    /**
     * Return true if is at least Android API 22
     */
    public static boolean isAtLeast22() {
        return Build.VERSION.SDK_INT >= 22;
    }

    /**
     * Return true if is at least Android API 23
     */
    public static boolean isAtLeast23() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * Return true if is at least Android API 24
     */
    public static boolean isAtLeast24() {
        return Build.VERSION.SDK_INT >= 24;
    }

    /**
     * Return true if is at least Android API 25
     */
    public static boolean isAtLeast25() {
        return Build.VERSION.SDK_INT >= 25;
    }

    /**
     * Return true if is at least Android API 26
     */
    public static boolean isAtLeast26() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * Return true if is at least Android API 27
     */
    public static boolean isAtLeast27() {
        return Build.VERSION.SDK_INT >= 27;
    }

    /**
     * Return true if is at least Android API 28
     */
    public static boolean isAtLeast28() {
        return Build.VERSION.SDK_INT >= 28;
    }
}
