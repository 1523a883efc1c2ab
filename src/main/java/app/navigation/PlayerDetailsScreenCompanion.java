/*
 * Returns the shared PlayerDetailsScreen serializer singleton for callers.
 */
package app.navigation;

import kotlinx.serialization.KSerializer;

public final class PlayerDetailsScreenCompanion {

    public final KSerializer serializer() {
        return PlayerDetailsScreenSerializer.INSTANCE;
    }
}
