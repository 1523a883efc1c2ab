/*
 * Returns the shared PlayerManagerScreen serializer singleton for callers.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;

public final class PlayerManagerScreenCompanion {

    public final KSerializer serializer() {
        return PlayerManagerScreenSerializer.INSTANCE;
    }
}
