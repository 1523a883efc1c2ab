/*
 * Declares the callback binder interface, whose descriptor is built at class load by replacing
 * each '$' with '.'.
 */
package app.customtabs;

import android.os.IInterface;

public interface CustomTabsCallback extends IInterface {
    public static final java.lang.String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');
}
