/*
 * Encodes PlayerDetailsScreen as a structure with one string element, userId, at index 0. One
 * static descriptor, built at class load with the class's serial name, is shared by serialize,
 * deserialize and getDescriptor. Decoding reads element indexes until -1 and records in a bitmask
 * whether userId arrived. It then hands that mask to the PlayerDetailsScreen mask constructor,
 * which throws when userId is absent.
 */
package app.navigation;

import dc.i;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PlayerDetailsScreenSerializer implements GeneratedSerializer {
    public static final PlayerDetailsScreenSerializer INSTANCE = new PlayerDetailsScreenSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "zbr.pedro.panotournament.presentation.navigation.VcmDestinations.PlayerDetailsScreen", INSTANCE, 1);
        // False registers userId as required, so input without it ends in the constructor's
        // missing-field error.
        pluginGeneratedSerialDescriptor.addElement("userId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(androidx.recyclerview.widget.b_2 encoder, Object value) {
        PlayerDetailsScreen playerDetailsScreen = (PlayerDetailsScreen) value;
        Intrinsics.checkNotNullParameter(playerDetailsScreen, "value");
        SerialDescriptor serialDescriptor = descriptor;
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        String userId = playerDetailsScreen.userId;
        Intrinsics.checkNotNullParameter(userId, "value");
        encoder.h(serialDescriptor, 0);
        encoder.q(userId);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(i decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        boolean decoding = true;
        int seenMask = 0;
        String userId = null;
        while (decoding) {
            // Element indexes are read until -1 ends the loop. The descriptor has only index 0, so
            // any other index is rejected by throwing with that index.
            int elementIndex = decoder.b(serialDescriptor);
            if (elementIndex == -1) {
                decoding = false;
            } else {
                if (elementIndex != 0) {
                    throw new vl.b_2(elementIndex);
                }
                userId = decoder.f();
                // Assigned rather than OR-ed because bit 0 is the only one. A repeated userId
                // simply overwrites the earlier value.
                seenMask = 1;
            }
        }
        // For input with no userId, seenMask is still 0 and userId null, so this constructor call
        // throws.
        return new PlayerDetailsScreen(seenMask, userId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
