/*
 * Exposes Resources.Theme.rebase() as a static helper.
 */
package app.dispatch;

import android.content.res.Resources;

public abstract class ThemeUtils {
    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }
}
