/*
 * Encodes PlayerManagerScreen as a two-element structure. Index 0 is playerMode, written with the
 * lazy serializer from PlayerManagerScreen.childSerializers, and index 1 is the selectedKey
 * string. Both elements are registered optional, so decoding collects whichever arrive into a
 * bitmask. The mask constructor then supplies defaults for the rest. The static descriptor is
 * built once and shared by every method.
 */
package app.navigation;

import dc.i;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import zbr.pedro.panotournament.presentation.ui.players.PlayerManagerMode;

public final class PlayerManagerScreenSerializer implements GeneratedSerializer {
    public static final PlayerManagerScreenSerializer INSTANCE = new PlayerManagerScreenSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "zbr.pedro.panotournament.presentation.navigation.VcmDestinations.PlayerManagerScreen", INSTANCE, 2);
        // True registers each element as optional, so input missing either one still decodes
        // instead of failing.
        pluginGeneratedSerialDescriptor.addElement("playerMode", true);
        pluginGeneratedSerialDescriptor.addElement("selectedKey", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void serialize(androidx.recyclerview.widget.b_2 encoder, Object value) {
        PlayerManagerScreen playerManagerScreen = (PlayerManagerScreen) value;
        Intrinsics.checkNotNullParameter(playerManagerScreen, "value");
        SerialDescriptor serialDescriptor = descriptor;
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        // The mode's serializer comes from the shared lazy array, the same instance that
        // childSerializers reports.
        encoder.n(serialDescriptor, 0, (KSerializer) PlayerManagerScreen.childSerializers[0].getValue(), playerManagerScreen.playerMode);
        String selectedKey = playerManagerScreen.selectedKey;
        Intrinsics.checkNotNullParameter(selectedKey, "value");
        encoder.h(serialDescriptor, 1);
        encoder.q(selectedKey);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Serializers listed in element order, matching indexes 0 and 1 in the descriptor.
        return new KSerializer[]{(KSerializer) PlayerManagerScreen.childSerializers[0].getValue(), StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(i decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        Lazy[] lazyArr = PlayerManagerScreen.childSerializers;
        PlayerManagerMode playerManagerMode = null;
        String selectedKey = null;
        int seenMask = 0;
        boolean decoding = true;
        while (decoding) {
            // Loops until -1. Index 0 sets bit 1 and index 1 sets bit 2; OR keeps bits from
            // earlier elements. For example, input carrying only selectedKey leaves seenMask at 2,
            // so the mode falls back to its default.
            int elementIndex = decoder.b(serialDescriptor);
            if (elementIndex == -1) {
                decoding = false;
            } else if (elementIndex == 0) {
                // The lazy mode serializer is forced and checked non-null before the mode value is
                // read.
                Intrinsics.checkNotNullParameter((KSerializer) lazyArr[0].getValue(), "deserializer");
                playerManagerMode = (PlayerManagerMode) decoder.i();
                seenMask |= 1;
            } else {
                if (elementIndex != 1) {
                    // Indexes other than 0 and 1 are unknown to the descriptor, so decoding throws
                    // with that index.
                    throw new vl.b_2(elementIndex);
                }
                selectedKey = decoder.f();
                seenMask |= 2;
            }
        }
        return new PlayerManagerScreen(seenMask, playerManagerMode, selectedKey);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
