/*
 * Resolves the Android SDK level once, at class load, by reflection, so the code also runs where
 * the Android classes are absent; sdkVersion ends up as a positive Integer or null.
 */
package app.android;

public abstract class BuildVersion {
    public static final Integer sdkVersion;

    static {
        Integer result;
        Object value;
        // Looked up reflectively; null when the class or field is unavailable
        try {
            value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
        } catch (Throwable e) {
            value = null;
        }

        result = value instanceof Integer ? ((Integer) value) : null;
        // Zero or negative values are treated like a missing field, so callers only ever see a
        // positive level or null.
        if(result != null && (result.intValue() > 0)) {
            sdkVersion = result;
        }
        else {
            sdkVersion = null;
        }
    }
}
