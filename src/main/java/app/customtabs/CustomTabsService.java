/*
 * Declares the service binder interface, whose descriptor is built at class load by replacing each
 * '$' with '.'.
 */
package app.customtabs;

import android.os.IInterface;

public interface CustomTabsService extends IInterface {
    public static final java.lang.String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

}
