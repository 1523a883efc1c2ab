/*
 * Navigation destination that carries one user id and is encoded by PlayerDetailsScreenSerializer.
 * When decoding, the serializer passes a bitmask of the elements it read to the mask constructor,
 * which either stores the id or throws with the names of the missing fields. Equality, hashing and
 * the text form depend only on userId.
 */
package app.navigation;

import app.coroutine.o_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

@vl.e_2
public final class PlayerDetailsScreen {
    public static final PlayerDetailsScreenCompanion Companion = new PlayerDetailsScreenCompanion();
    public final String userId;

    /**
     * Bit 0 of seenMask set means userId was decoded. When it is clear, no value is stored and the
     * constructor always throws.
     */
    public PlayerDetailsScreen(int seenMask, String userId) {
        if (1 == (seenMask & 1)) {
            this.userId = userId;
            return;
        }
        SerialDescriptor descriptor = PlayerDetailsScreenSerializer.INSTANCE.getDescriptor();
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        ArrayList missingFields = new ArrayList();
        // Only element 0 (userId) is required.
        int missingMask = ~seenMask & 1;
        // Bit 0 of seenMask is clear here, so missingMask starts at 1 and only index 0 adds a
        // name. The shift empties the mask, so iterations 1 to 31 add nothing.
        for (int elementIndex = 0; elementIndex < 32; elementIndex++) {
            if ((missingMask & 1) != 0) {
                missingFields.add(descriptor.getElementName(elementIndex));
            }
            missingMask >>>= 1;
        }
        String serialName = descriptor.getSerialName();
        Intrinsics.checkNotNullParameter(serialName, "serialName");
        // With the single name "userId", the singular form is chosen: "Field 'userId' is required
        // for type with serial name '…PlayerDetailsScreen', but it was missing".
        String message = missingFields.size() == 1
                ? "Field '" + ((String) missingFields.get(0)) + "' is required for type with serial name '" + serialName + "', but it was missing"
                : "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing";
        throw new vl.b_2(message, null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerDetailsScreen)) {
            return false;
        }
        return Intrinsics.areEqual(this.userId, ((PlayerDetailsScreen) obj).userId);
    }

    @Override
    public final int hashCode() {
        // Uses only userId, matching the single field compared in equals.
        return this.userId.hashCode();
    }

    @Override
    public final String toString() {
        return o_2.j("PlayerDetailsScreen(userId=", this.userId, ")");
    }

    /**
     * Public constructor for building the route in code; a null userId is rejected before it is
     * stored.
     */
    public PlayerDetailsScreen(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
    }
}
