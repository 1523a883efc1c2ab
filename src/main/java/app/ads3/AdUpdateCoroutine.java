/*
 * Runs one of three jobs chosen by type, keeping their inputs in the receiver and first to fourth
 * slots. k asks o for a fresh instance bound to the given continuation and runs q on that
 * instance. Type 0, built by AdsLayoutModifier.j, hands two blocks built from the modifier to
 * ll.z_2.w. Type 1 shows a slot's native ad in a dialog fragment. Type 2, when the holder's values
 * agree, passes each listed entry to the navigator and removes map entries whose key differs from
 * the current value's f.
 */
package app.ads3;

import android.widget.FrameLayout;
import app.competition3.NativeAdSlot;
import app.dialog.BaseDialogFragment;
import com.google.android.gms.ads.nativead.NativeAd;
import java.util.List;
import placement.AdPlacement;

public final class AdUpdateCoroutine extends rk.i implements zk.e_2 {
    public final int type;
    /**
     * Not final because type 0 gets its scope here from o after construction; types 1 and 2 keep
     * their first constructor argument here.
     */
    public Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public AdUpdateCoroutine(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, pk.d_2 continuation, int i) {
        super(2, continuation);
        this.type = i;
        this.receiver = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
        this.fourth = obj5;
    }

    /**
     * Used for type 0 only; receiver stays null until o makes a copy and sets it.
     */
    public AdUpdateCoroutine(AdsLayoutModifier adsLayoutModifier, m2.c1_2 nodeCoordinates, a0.p_2 valueProvider, c0.j_2 boundsProvider, pk.d_2 continuation) {
        super(2, continuation);
        this.type = 0;
        this.first = adsLayoutModifier;
        this.second = nodeCoordinates;
        this.third = valueProvider;
        this.fourth = boundsProvider;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // Runs the fresh copy from o, not this instance, and returns whatever its q
                // returns; types 1 and 2 instead always return lk.a0_2.a.
                return ((AdUpdateCoroutine) o((ll.x_2) obj, (pk.d_2) obj2)).q(lk.a0_2.a);
            case 1:
                ll.x_2 coroutineScope = (ll.x_2) obj;
                pk.d_2 continuation = (pk.d_2) obj2;
                AdUpdateCoroutine adUpdateCoroutine = (AdUpdateCoroutine) o(coroutineScope, continuation);
                lk.a0_2 unit = lk.a0_2.a;
                adUpdateCoroutine.q(unit);
                return unit;
            default:
                ll.x_2 coroutineScope2 = (ll.x_2) obj;
                pk.d_2 continuation2 = (pk.d_2) obj2;
                AdUpdateCoroutine adUpdateCoroutine2 = (AdUpdateCoroutine) o(coroutineScope2, continuation2);
                lk.a0_2 unit2 = lk.a0_2.a;
                adUpdateCoroutine2.q(unit2);
                return unit2;
        }
    }

    @Override
    public final pk.d_2 o(Object obj, pk.d_2 continuation) {
        switch (this.type) {
            case 0:
                AdUpdateCoroutine adUpdateCoroutine = new AdUpdateCoroutine((AdsLayoutModifier) this.first, (m2.c1_2) this.second, (a0.p_2) this.third, (c0.j_2) this.fourth, continuation);
                adUpdateCoroutine.receiver = obj;
                return adUpdateCoroutine;
            case 1:
                return new AdUpdateCoroutine((NativeAdSlot) this.receiver, (FrameLayout) this.first, (FrameLayout) this.second, (BaseDialogFragment) this.third, (AdPlacement) this.fourth, continuation, 1);
            default:
                return new AdUpdateCoroutine((z.j1_2) this.receiver, (r5.y_2) this.first, (w.z_2) this.second, (b1.g3_2) this.third, (s5.i) this.fourth, continuation, 2);
        }
    }

    @Override
    public final Object q(Object obj) {
        qk.a_2 coroutineSingletons = qk.a_2.COROUTINE_SUSPENDED;
        switch (this.type) {
            case 0:
                a.a_2.D(obj);
                ll.x_2 scope = (ll.x_2) this.receiver;
                AdsLayoutModifier layoutModifier = (AdsLayoutModifier) this.first;
                // Both blocks use the same scope, and only the second call's result is returned.
                ll.z_2.w(scope, null, null, new a0.m0_2(layoutModifier, (m2.c1_2) this.second, (a0.p_2) this.third, null, 24), 3);
                return ll.z_2.w(scope, null, null, new a0.b_2(layoutModifier, (c0.j_2) this.fourth, null, 23), 3);
            case 1:
                a.a_2.D(obj);
                BaseDialogFragment dialogFragment = (BaseDialogFragment) this.third;
                AdPlacement adPlacement = (AdPlacement) this.fourth;
                NativeAd nativeAd = ((NativeAdSlot) this.receiver).nativeAd;
                FrameLayout frameLayout = (FrameLayout) this.first;
                // The first container wins; the second is used only when the first is null.
                if (frameLayout == null) {
                    frameLayout = (FrameLayout) this.second;
                }
                BaseDialogFragment.showNativeAd(dialogFragment, adPlacement, nativeAd, frameLayout);
                return lk.a0_2.a;
            default:
                r5.y_2 screenState = (r5.y_2) this.first;
                a.a_2.D(obj);
                z.j1_2 adStateHolder = (z.j1_2) this.receiver;
                Object currentValue = adStateHolder.a.o();
                b1.q1_2 stateValue = adStateHolder.d;
                // Proceeds only if adStateHolder.a.o() equals the holder's d value, and
                // screenState.b.f() is either null or equal to that value too.
                if (al.l.a(currentValue, stateValue.getValue()) && (screenState.b.f() == null || al.l.a(stateValue.getValue(), screenState.b.f()))) {
                    Iterable iterable = (List) ((b1.g3_2) this.third).getValue();
                    r5.i0_2 navigator = (s5.i) this.fourth;
                    for (r5.i entry : (Iterable<r5.i>) iterable) {
                        navigator.b().c(entry);
                    }
                    w.z_2 sparseMap = (w.z_2) this.second;
                    long[] metadata = sparseMap.a;
                    // Each long of sparseMap.a packs eight one-byte slot markers; this loop treats
                    // a byte below 128 as occupied and writes 254 on removal. Groups run from 0 to
                    // length minus 2, e.g. 4 longs give groups 0 to 2.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // skip groups whose slots are all empty or deleted
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Earlier groups scan 8 slots and the last one 7: with lastGroup
                                // 2, group 0 gives ~(-2) = 1, shifted to 0, so 8; group 2 gives ~0
                                // = -1, shifted to 1, so 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        // E.g. group 1, slot 2 gives entry index 10 in the key and
                                        // value arrays.
                                        int entryIndex = (group << 3) + slot;
                                        Object key = sparseMap.b[entryIndex];
                                        float value = sparseMap.c[entryIndex];
                                        // Among occupied entries, only those whose key equals the
                                        // f field of the holder's current value survive.
                                        if (!al.l.a((String) key, ((r5.i) stateValue.getValue()).f)) {
                                            // remove the entry by marking its slot as deleted
                                            sparseMap.e--;
                                            long[] currentMetadata = sparseMap.a;
                                            int capacity = sparseMap.d;
                                            int metadataIndex = entryIndex >> 3;
                                            int shift = (entryIndex & 7) << 3;
                                            // The byte is also written at a second word computed
                                            // from capacity: with capacity 15, entry 3 gives
                                            // ((3-7)&15 + 7)>>3 = 2, while entry 10 maps back to
                                            // its own word 1. shift picks the byte, e.g. entry 10
                                            // gives 16.
                                            currentMetadata[(entryIndex - 7 & capacity) + (capacity & 7) >> 3] = currentMetadata[metadataIndex] = currentMetadata[metadataIndex] & ~(255L << shift)
                                                    | 254L << shift;
                                            sparseMap.b[entryIndex] = null;
                                        }
                                    }
                                    slots >>= 8;
                                }
                                // A 7-slot scan means the last group was just handled, so the
                                // method ends.
                                if (slotCount != 8) {
                                    return lk.a0_2.a;
                                }
                            }
                            if (group == lastGroup) {
                                return lk.a0_2.a;
                            }
                            group++;
                        }
                    }
                }
                return lk.a0_2.a;
        }
    }
}
