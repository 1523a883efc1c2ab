/*
 * Implements a one-argument function bound to the receiver object b, where the integer i picks the
 * behaviour. The branches react to a focus change by launching a job per stored interaction and
 * then clearing them, read a tracker's observers under its lock, forward a throwable, turn a key
 * event into a text commit or an editing command, or start an image capture or pick. Everything
 * inside g is wrapped so that any throwable, including checked ones from file creation, leaves g
 * unchanged through sneakyThrow.
 */
package a0;

import android.net.Uri;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.canhub.cropper.CropImageActivity;
import com.google.android.gms.internal.measurement.b4_2;

import java.io.File;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class c_2 extends al.i implements zk.c_2 {
    /**
     * Branch selector for g: 0 to 3 have cases, and any other value runs the image-source branch.
     */
    public final int i;

    public c_2(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int callableFlags, int kind) {
        super(arity, receiver, ownerClass, name, signature, flags, callableFlags);
        i = kind;
    }

    @Override
    public final Object g(Object arg) {
        try {
            int kind = i;
            boolean handled = false;
            lk.a0_2 unit = lk.a0_2.a;
            Object receiver = this.b;
            switch (kind) {
                case 0:
                    {
                        boolean focused = (Boolean) arg;
                        d0_2 node = (d0_2) receiver;
                        w.x_2 interactions = node.B;
                        // Gaining focus calls M0; losing focus visits the stored interactions only
                        // when q is set, but clears the map in either case.
                        if (focused) {
                            node.M0();
                        } else {
                            if (node.q != null) {
                                // Walk the occupied slots of the map, eight metadata bytes per group
                                Object[] values = interactions.c;
                                long[] metadata = interactions.a;
                                int lastIndex = metadata.length - 2;
                                if (lastIndex >= 0) {
                                    int group = 0;
                                    while (true) {
                                        long word = metadata[group];
                                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                            // Every group before the last visits 8 slots, because
                                            // group - lastIndex is negative, its complement is
                                            // non-negative, and the shift gives 0; the last group
                                            // gives ~0 >>> 31 = 1, so it visits 7.
                                            int slots = 8 - (~(group - lastIndex) >>> 31);
                                            for (int slot = 0; slot < slots; slot++) {
                                                // A metadata byte below 128 marks an occupied slot;
                                                // shifting the word by 8 moves the next slot's byte
                                                // into the low position.
                                                if ((0xffL & word) < 128L) {
                                                    e0.m_2 interaction = (e0.m_2) values[(group << 3) + slot];
                                                    ll.z_2.w(node.v0(), null, null, new f_2(node, interaction, null, 0), 3);
                                                }
                                                word >>= 8;
                                            }
                                            // A group with fewer than 8 slots is the last one, so
                                            // the loop ends here as well as at the lastIndex check
                                            // below.
                                            if (slots != 8) {
                                                break;
                                            }
                                        }
                                        if (group == lastIndex) {
                                            break;
                                        }
                                        group++;
                                    }
                                }
                            }
                            // The map is cleared after the jobs are launched, so each job was
                            // given its interaction before the map drops it.
                            interactions.a();
                        }
                        return unit;
                    }
                case 1:
                    {
                        al.l.f((Set) arg, "p0");
                        h6.i tracker = (h6.i) receiver;
                        // The observer values are read while d is held, and finally releases the
                        // lock even if the read throws; iteration happens after the lock is
                        // released.
                        ReentrantLock lock = tracker.d;
                        lock.lock();
                        Iterable observers;
                        try {
                            observers = mk.l.A0((Iterable) tracker.c.values());
                        } finally {
                            lock.unlock();
                        }
                        Iterator iterator = observers.iterator();
                        if (iterator.hasNext()) {
                            ((h6.n_2) iterator.next()).getClass();
                            throw null;
                        }
                        return unit;
                    }
                case 2:
                    {
                        // The throwable is passed straight to the receiver's e method and the unit
                        // value is returned.
                        Throwable error = (Throwable) arg;
                        ((ll.a1_2) receiver).e(error);
                        return unit;
                    }
                case 3:
                    {
                        KeyEvent event = ((e2.b_2) arg).a;
                        o0.c1_2 input = (o0.c1_2) receiver;
                        s0.p0_2 selectionCache = input.f;
                        boolean editable = input.d;
                        c3.a_2 commit;
                        // Only key-down events (action 0) whose character is not an ISO control
                        // character can produce inserted text; everything else falls through to
                        // the command lookup.
                        if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                            // Combine a pending dead key with the typed character
                            o0.d0_2 deadKeys = input.i;
                            deadKeys.getClass();
                            int unicodeChar = event.getUnicodeChar();
                            Integer codePoint;
                            // Android sets the top bit of the Unicode character for a dead key, so
                            // the accent is stored without its flag and nothing is typed yet.
                            if ((0x80000000 & unicodeChar) != 0) {
                                deadKeys.a = unicodeChar & 0x7fffffff;
                                codePoint = null;
                            } else {
                                Integer pendingDeadChar = deadKeys.a;
                                if (pendingDeadChar != null) {
                                    deadKeys.a = null;
                                    // getDeadChar returns 0 when the stored accent does not
                                    // combine with this character, so the plain character is typed
                                    // instead; the stored accent is cleared either way.
                                    int combined = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                                    codePoint = combined;
                                    if (combined == 0) {
                                        codePoint = null;
                                    }
                                    if (codePoint == null) {
                                        codePoint = unicodeChar;
                                    }
                                } else {
                                    codePoint = unicodeChar;
                                }
                            }
                            if (codePoint != null) {
                                int value = codePoint;
                                String text = new StringBuilder().appendCodePoint(value).toString();
                                commit = new c3.a_2(text, 1);
                            } else {
                                commit = null;
                            }
                        } else {
                            commit = null;
                        }
                        if (commit != null) {
                            // Typed text is committed only when the field is editable; a read-only
                            // field leaves handled false, so the event is reported unhandled.
                            if (editable) {
                                input.a(com.google.android.gms.internal.play_billing.n1_2.v(commit));
                                selectionCache.a = null;
                                handled = true;
                            }
                        } else if (mk.y_2.y(event) == 2) {
                            o0.j0_2 command = input.j.a(event);
                            if (command != null && (!command.a || editable)) {
                                // consumed starts true and the action may change it; its final
                                // value becomes the result of g.
                                al.s_2 consumed = new al.s_2();
                                consumed.a = true;
                                c0.i action = new c0.i(command, input, consumed, 11);
                                c3.w_2 current = input.c;
                                s0.d0_2 selection = new s0.d0_2(current, input.g, input.a.d(), selectionCache);
                                action.g(selection);
                                boolean sameRange = x2.n0_2.a(selection.f, current.b);
                                x2.g_2 text = selection.g;
                                // k receives a new value only when the selection range or the text
                                // differs from the current value, so commands that leave both
                                // alone send nothing.
                                if (!sameRange || !al.l.a(text, current.a)) {
                                    input.k.g(c3.w_2.a(current, text, selection.f, 4));
                                }
                                o0.o1_2 undoState = input.h;
                                if (undoState != null) {
                                    undoState.e = true;
                                }
                                handled = consumed.a;
                            }
                        }
                        return handled;
                    }
                default:
                    {
                        o9.p_2 source = (o9.p_2) arg;
                        al.l.f(source, "p0");
                        CropImageActivity activity = (CropImageActivity) receiver;
                        int requestCode = CropImageActivity.H;
                        activity.getClass();
                        int ordinal = source.ordinal();
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                activity.F.a("image/*");
                            }
                        } else {
                            File file = File.createTempFile("tmp_image_file", ".png", activity.getCacheDir());
                            file.createNewFile();
                            file.deleteOnExit();
                            Uri uri = activity.E = b4_2.s(activity, file);
                            activity.G.a(uri);
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Any throwable from a branch, such as an IOException from createTempFile, is rethrown
            // unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is; the
        // RuntimeException return type lets the caller write throw in front of the call.
        throw (T) thrown;
    }
}
