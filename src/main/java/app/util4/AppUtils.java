/*
 * Collects static helpers of several kinds: protocol-buffer wire-format readers, a Compose
 * settings row, file, stream and bitmap utilities, duration conversion, lazy-value and Koin lookup
 * factories, and enum mappings. The wire-format readers share one pattern. Each takes a byte array
 * and a start offset, returns the offset just past what it consumed, and leaves results in the
 * passed registers object: 32-bit values in a, 64-bit values in b, the last parsed object in c,
 * and the nesting depth in d. Callers chain these readers by passing each returned offset to the
 * next call. The other helpers do not depend on each other, except that the file copiers share
 * closeQuietly.
 */
package app.util4;

import android.content.ComponentCallbacks;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import androidx.compose.foundation.layout.FillElement;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.c1_2;
import androidx.lifecycle.h1_2;

import avatar.ProfileKind;
import avatar.RestartLambda;

import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.internal.ads.b61;
import com.google.android.gms.internal.play_billing.g2_2;
import com.google.android.gms.internal.play_billing.m2_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.gms.internal.play_billing.q2;
import com.google.android.gms.internal.play_billing.r1_2;
import com.google.android.gms.internal.play_billing.u1_2;
import com.google.android.gms.internal.play_billing.x1_2;

import composition.ComposeRecomposer;

import dimens.Dimens;

import draw.DrawModifiers;

import duration.DurationUnit;

import errors.UnknownEnumException;

import extras.CreationExtras;

import functions.Action;

import graphics.Shapes;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.TimeUnit;

import jvm.Intrinsics;
import jvm.KClass;

import koincomponent.ScopeComponent;
import app.holder2.FactoryHolder;
import koincore.CoreQualifiers;
import koinscope.Scope;
import koinviewmodel.KoinViewModelFactory;

import layout.Arrangement;
import layout.BoxKt;
import layout.RowKt;
import layout.RowMeasurePolicy;

import lazy.Lazy;
import lazy.LazyMode;
import lazy.PublicationLazy;
import lazy.SafePublicationLazy;
import lazy.UninitializedValue;
import lazy.UnsafeLazyImpl;

import app.competition3.MatchLocationFilter;

import material.AppColors;
import material.AppColorsKt;
import material.LocalTypography;
import material.TextComposable;
import material.Typography;

import measure.MeasurePolicy;

import node.ComposeUiNode;
import node.NodeFactory;
import node.NodeSetter;

import profile.UserProfileModalKt;

import app.lambdas.Composer;
import runtime.CompositionLocal;
import runtime.PersistentCompositionLocalMap;
import runtime.RecomposeScope;
import app.lambdas.Updater;

import segments.SegmentFilter;

import shape.RoundedCornerShapes;

import text.TextStyle;

import ui.Alignment;
import ui.ComposedModifierKt;
import ui.ModifierChain;
import ui.ModifierCompanion;
import ui.VerticalAlignment;

import viewmodels.ViewModelProvider;

public abstract class AppUtils {
    /**
     * Volatile, so a reference written by one thread is visible to reads on other threads without
     * further locking.
     */
    public static volatile q_2 cachedInstance;

    /**
     * Decodes a base-128 varint of up to 64 bits into registers.b. Each byte carries 7 value bits,
     * lowest group first, and a set high bit (a negative Java byte) means another byte follows.
     * Example: bytes 0xAC 0x02 give (0xAC & 127) = 44 plus 2 << 7 = 256, so 300, and the method
     * returns position + 2.
     */
    public static int readVarint64(byte[] data, int position, b61 registers) {
        // The byte is sign-extended, so a non-negative first byte is a complete one-byte value
        // that the fast path returns directly.
        long first = data[position];
        int next = position + 1;
        if (first >= 0) {
            registers.b = first;
            return next;
        }
        int offset = position + 2;
        byte current = data[next];
        // The second byte is always consumed here because the first byte had its continuation bit
        // set; the loop below then adds 7 bits per byte while the current byte stays negative.
        long result = (first & 127) | ((current & Byte.MAX_VALUE) << 7);
        int shift = 7;
        while (current < 0) {
            int nextShift = shift + 7;
            current = data[offset];
            // The cast to long comes before the shift, so bits at shift 35 and beyond are not lost
            // to 32-bit int arithmetic.
            result |= (long) (current & Byte.MAX_VALUE) << nextShift;
            shift = nextShift;
            offset++;
        }
        registers.b = result;
        return offset;
    }

    /**
     * Parses a group-encoded sub-message into message by handing the field loop to the schema's t
     * method, with endGroup as the terminating tag, and returns the offset that t reports. The
     * depth in registers.d is raised before the call and lowered after it, and reaching 100 levels
     * throws, which bounds recursion on deeply nested input. On success, registers.c holds message
     * for the caller.
     */
    public static int mergeGroupField(Object message, m2_2 schema, byte[] data, int position, int limit, int endGroup, b61 registers) throws x1_2 {
        g2_2 messageSchema = (g2_2) schema;
        int depth = registers.d + 1;
        registers.d = depth;
        if (depth >= 100) {
            throw new x1_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int end = messageSchema.t(message, data, position, limit, endGroup, registers);
        registers.d--;
        registers.c = message;
        return end;
    }

    /**
     * Parses a length-delimited sub-message: it reads a varint length, checks that the length fits
     * before limit, then has schema.f fill message from exactly the bytes [offset, offset +
     * length). The returned offset is the end that the length prefix declares. Example: a prefix
     * byte 0x05 at position means the message occupies position + 1 up to position + 6.
     */
    public static int mergeMessageField(Object message, m2_2 schema, byte[] data, int position, int limit, b61 registers) throws x1_2 {
        int offset = position + 1;
        // A single non-negative byte is the whole length. A negative byte starts a multi-byte
        // varint, which readVarint32Slow finishes while moving offset past the prefix.
        int length = data[position];
        if (length < 0) {
            offset = readVarint32Slow(length, data, offset, registers);
            length = registers.a;
        }
        // A negative length comes from a five-byte varint whose high bits set the int sign.
        // Negative lengths and lengths reaching past limit are both rejected before any nested
        // parsing starts.
        if (length < 0 || length > limit - offset) {
            throw new x1_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
        }
        // Uses the same depth guard as mergeGroupField, so mixed group and message nesting shares
        // one counter.
        int depth = registers.d + 1;
        registers.d = depth;
        if (depth >= 100) {
            throw new x1_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int end = offset + length;
        schema.f(message, data, offset, end, registers);
        registers.d--;
        registers.c = message;
        return end;
    }

    /**
     * Reads eight bytes as a little-endian long, the fixed64 wire encoding. Masking with 0xffL
     * stops negative bytes from sign-extending. Example: 0x01 followed by seven 0x00 bytes gives
     * 1.
     */
    public static long readLittleEndian64(byte[] data, int position) {
        return (data[position] & 0xffL) | (data[position + 1] & 0xffL) << 8 | (data[position + 2] & 0xffL) << 16 | (data[position + 3] & 0xffL) << 24 | (data[position + 4] & 0xffL) << 32 | (data[position + 5] & 0xffL) << 40 | (data[position + 6] & 0xffL) << 48 | (data[position + 7] & 0xffL) << 56;
    }

    // Row with an optional subtitle and, when a name is given, a rounded card holding the name, avatar and value.
    public static final void SettingsRow(String name, String value, ModifierChain modifier, String avatarUrl, String subtitle, Composer composer, int changed, int defaults) {
        // Only value is null-checked. A null name drops the card and a null subtitle drops the
        // heading text.
        Intrinsics.checkNotNullParameter(value, "value");
        composer.startRestartGroup(475770478);
        // Each parameter owns a three-bit slot in dirty: name at bits 1 to 3, value at 4 to 6,
        // modifier at 7 to 9 and avatarUrl at 10 to 12. A slot gets 4 when composer.changed
        // reports a new value and 2 otherwise, and the caller's changed bits are OR-ed in.
        int dirty = (composer.changed(name) ? 4 : 2) | changed | (composer.changed(value) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128) | (composer.changed(avatarUrl) ? 2048 : 1024);
        // Bit 4 of defaults means the caller omitted subtitle. In that case its slot at bits 13 to
        // 15 is marked 24576 (bits 13 and 14), and subtitle is replaced by null below. Otherwise
        // the slot is computed only when the caller left it unset.
        int subtitleDefault = defaults & 16;
        if (subtitleDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changed(subtitle) ? 16384 : 8192;
        }
        // 196608 sets bits 16 and 17, the slot after subtitle, so the skip test below treats that
        // slot as unchanged.
        int flags = dirty | 196608;
        // The mask 74899 keeps bit 0 and the lowest bit of each slot (bits 1, 4, 7, 10, 13 and
        // 16). The result equals 74898 only when bit 0 is clear and every slot has its low bit
        // set, as the unchanged mark 2 and the default marks do. Example: if only value changed,
        // its slot holds 4, bit 4 is clear, the test differs and the body runs.
        if (composer.shouldExecute(flags & 1, (74899 & flags) != 74898)) {
            if (subtitleDefault != 0) {
                subtitle = null;
            }
            // fillMaxWidth is reused later as the base for the card's clip and for the inner row's
            // padding, so both span the full width whatever the caller's modifier is.
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            ModifierChain rowModifier = modifier.then(fillMaxWidth);
            VerticalAlignment centerVertically = Alignment.centerVertically;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.start, centerVertically, composer, 48);
            // Every layout node here follows the same order. It reads the key hash, the locals and
            // the materialized modifier, then opens a reusable node (created when inserting,
            // reused otherwise). Finally it sets the measure policy, locals, key hash and
            // modifier. The key hash is rewritten only when inserting or when the remembered value
            // differs.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentCompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            ModifierChain materialized = ComposedModifierKt.materialize(composer, rowModifier);
            NodeFactory constructor = ComposeUiNode.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
            Updater.set(composer, rowPolicy, setMeasurePolicy);
            NodeSetter setLocals = ComposeUiNode.setCompositionLocalMap;
            Updater.set(composer, locals, setLocals);
            NodeSetter setKeyHash = ComposeUiNode.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                ComposeRecomposer.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = ComposeUiNode.setModifier;
            Updater.set(composer, materialized, setModifier);
            // The two branches open replace groups with different keys, so switching between a
            // null and a non-null subtitle makes the composer replace that slot instead of
            // mismatching its contents.
            if (subtitle == null) {
                composer.startReplaceGroup(1927672543);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1927672544);
                float bottomPadding = Dimens.padding;
                // Adds Dimens.padding below the subtitle only.
                ModifierChain subtitleModifier = androidx.compose.foundation.layout.b_2.l(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, bottomPadding, 7);
                TextStyle subtitleStyle = ((Typography) composer.consume(LocalTypography.compositionLocal)).titleSmall;
                TextComposable.Text(subtitle, subtitleModifier, ((AppColors) composer.consume(AppColorsKt.localAppColors)).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 48, 0, 65528);
                composer.end(false);
            }
            if (name == null) {
                composer.startReplaceGroup(1927991626);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1927991627);
                // The card is a Box clipped to rounded(16) corners and filled with
                // surfaceContainerHigh from the app colors; the color read sits in its own replace
                // group.
                ModifierChain clipped = DrawModifiers.clip(fillMaxWidth, RoundedCornerShapes.rounded(16));
                composer.startReplaceGroup(-460824049);
                CompositionLocal localColors = AppColorsKt.localAppColors;
                long background = ((AppColors) composer.consume(localColors)).surfaceContainerHigh;
                composer.end(false);
                ModifierChain boxModifier = androidx.compose.foundation.a_2.b(clipped, background, Shapes.rectangle);
                MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Alignment.topStart, false);
                int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                PersistentCompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                ModifierChain boxMaterialized = ComposedModifierKt.materialize(composer, boxModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, boxPolicy, setMeasurePolicy);
                Updater.set(composer, boxLocals, setLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                    ComposeRecomposer.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }
                Updater.set(composer, boxMaterialized, setModifier);
                // Inside the card, a full-width padded row centers its children vertically and
                // spaces them by Dimens.spacing, in the order name, avatar, value.
                ModifierChain innerRowModifier = androidx.compose.foundation.layout.b_2.i(fillMaxWidth, Dimens.padding);
                RowMeasurePolicy innerRowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(Dimens.spacing), centerVertically, composer, 54);
                int innerRowKeyHash = Long.hashCode(composer.compoundKeyHash);
                PersistentCompositionLocalMap innerRowLocals = composer.getCurrentCompositionLocalMap();
                ModifierChain innerRowMaterialized = ComposedModifierKt.materialize(composer, innerRowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, innerRowPolicy, setMeasurePolicy);
                Updater.set(composer, innerRowLocals, setLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(innerRowKeyHash))) {
                    ComposeRecomposer.applyKeyHash(innerRowKeyHash, composer, innerRowKeyHash, setKeyHash);
                }
                Updater.set(composer, innerRowMaterialized, setModifier);
                CompositionLocal localTypography = LocalTypography.compositionLocal;
                TextStyle nameStyle = ((Typography) composer.consume(localTypography)).labelLarge;
                // flags & 14 passes name's change slot (bits 1 to 3) through as the Text call's
                // changed bits.
                TextComposable.Text(name, null, ((AppColors) composer.consume(localColors)).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, flags & 14, 0, 65530);
                // (flags >> 9) & 14 moves avatarUrl's slot from bits 10 to 12 down to bits 1 to 3
                // before passing it on. The value text below shifts by 3 for value's slot at bits
                // 4 to 6.
                UserProfileModalKt.avatarWithEditButton(avatarUrl, null, ProfileKind.BIG_ICON, null, null, composer, (flags >> 9) & 14 | 384, 26);
                TextStyle valueStyle = ((Typography) composer.consume(localTypography)).headlineMedium;
                TextComposable.Text(value, null, ((AppColors) composer.consume(localColors)).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, (flags >> 3) & 14, 0, 65530);
                // The ends mirror the starts in reverse order: the inner row node, the card node,
                // then the name replace group. The outer row node closes after both optional
                // sections.
                composer.end(true);
                composer.end(true);
                composer.end(false);
            }
            composer.end(true);
        } else {
            // Reached when the skip test finds nothing changed; the composer keeps what this group
            // emitted last time.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can be recomposed on its own. The stored block
        // captures the arguments as they stand here, with subtitle possibly nulled above, together
        // with the raw changed and defaults.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(name, value, modifier, avatarUrl, subtitle, changed, defaults, 1);
        }
    }

    /**
     * Closes the argument if it is non-null and swallows IOException; any other exception from
     * close still propagates.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Gets the factor between the units with TimeUnit.convert(1, source), which gives how many
     * target units make one source unit. That factor is 0 when the target unit is coarser, and the
     * code then divides by the reverse factor instead. Example: 90 seconds to minutes gives a
     * factor of 0, then 90 / 60 = 1.5; 2 minutes to seconds multiplies by 60 to give 120.
     */
    public static final double convertDoubleDuration(double value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        TimeUnit timeUnit = targetUnit.timeUnit;
        TimeUnit sourceTimeUnit = sourceUnit.timeUnit;
        long convert = timeUnit.convert(1L, sourceTimeUnit);
        return convert > 0 ? value * convert : value / sourceTimeUnit.convert(1L, timeUnit);
    }

    /**
     * TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE on
     * overflow, so 90 seconds converts to 1 minute.
     */
    public static final long convertLongDuration(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit);
    }

    /**
     * Performs the same conversion as convertLongDuration, with the same truncation and
     * saturation.
     */
    public static final long convertLongDurationAlt(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit);
    }

    /**
     * Copies the raw resource into file, overwriting it, and returns copyStreamToFile's success
     * flag. The finally block closes the resource stream even when opening or copying throws;
     * closeQuietly accepts the null left by a failed open.
     */
    public static boolean copyRawResourceToFile(File file, Resources resources, int resId) {
        InputStream openRawResource = null;
        try {
            openRawResource = resources.openRawResource(resId);
            return copyStreamToFile(file, openRawResource);
        } finally {
            closeQuietly(openRawResource);
        }
    }

    /**
     * Copies in to destFile in 1024-byte chunks, truncating any earlier content, and returns true
     * once read returns -1. An IOException while opening or copying is logged and yields false,
     * which can leave a partly written file. The output stream is closed here, but in is not, so
     * the caller must close it.
     */
    public static boolean copyStreamToFile(File destFile, InputStream in) {
        // Permits disk writes on this thread under StrictMode for the copy. allowThreadDiskWrites
        // returns the previous policy, which finally restores on every exit path.
        StrictMode.ThreadPolicy threadPolicyAllowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(destFile, false);
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = in.read(buffer);
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        return true;
                    }
                }
            } catch (IOException e) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
                return false;
            }
        } finally {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskWrites);
        }
    }

    /**
     * Loads an image file scaled to fit within maxWidth by maxHeight while keeping its aspect
     * ratio. A bounds-only decode gives the source size, from which the target size and a
     * power-of-two sample size are chosen. The file is then decoded at that sample size and drawn
     * through a scaling matrix onto a target-sized ARGB_8888 bitmap. An image already inside the
     * bounds keeps its size.
     */
    public static Bitmap decodeSampledBitmap(File file, float maxWidth, float maxHeight) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        Bitmap candidate = BitmapFactory.decodeFile(file.getAbsolutePath(), bitmapOptions);
        int targetHeight = bitmapOptions.outHeight;
        int targetWidth = bitmapOptions.outWidth;
        float srcWidth = targetWidth;
        float srcHeight = targetHeight;
        float srcRatio = srcWidth / srcHeight;
        float maxRatio = maxWidth / maxHeight;
        // Only oversized images shrink: a source wider in ratio than the box is limited by width,
        // a taller one by height. Example: 4000 by 3000 into 1000 by 1000 has ratio 1.33, above 1,
        // so width becomes 1000 and height becomes (1000 / 4000) * 3000 = 750. Equal ratios take
        // the box size exactly.
        if (srcHeight > maxHeight || srcWidth > maxWidth) {
            if (srcRatio < maxRatio) {
                targetWidth = (int) ((maxHeight / srcHeight) * srcWidth);
                targetHeight = (int) maxHeight;
            } else if (srcRatio > maxRatio) {
                targetHeight = (int) ((maxWidth / srcWidth) * srcHeight);
                targetWidth = (int) maxWidth;
            } else {
                targetHeight = (int) maxHeight;
                targetWidth = (int) maxWidth;
            }
        }
        // The sample size doubles while half the source, divided by the current size, still covers
        // the target in both directions. Example: a 4000 by 3000 source with a 1000 by 750 target
        // has halves of 2000 and 1500. The check passes at 1 and at 2 (1000 and 750) and then
        // fails at 4, so the decode samples by 4.
        int sampleSize = 1;
        if (bitmapOptions.outHeight > targetHeight || bitmapOptions.outWidth > targetWidth) {
            int halfHeight = bitmapOptions.outHeight / 2;
            int halfWidth = bitmapOptions.outWidth / 2;
            for (; halfHeight / sampleSize >= targetHeight && halfWidth / sampleSize >= targetWidth; sampleSize *= 2) {
            }
        }
        bitmapOptions.inSampleSize = sampleSize;
        bitmapOptions.inJustDecodeBounds = false;
        // Reuse of an existing bitmap's memory is requested only when the sampled pixel count
        // times the bytes per pixel fits in that bitmap's allocation. ARGB_8888 counts as 4 bytes,
        // RGB_565 and ARGB_4444 as 2, and any other config as 1.
        if (candidate != null) {
            int sampledWidth = bitmapOptions.outWidth / sampleSize;
            int pixelCount = (bitmapOptions.outHeight / sampleSize) * sampledWidth;
            Bitmap.Config config = candidate.getConfig();
            Intrinsics.checkNotNullExpressionValue(config, "candidate.config");
            int bytesPerPixel;
            switch (config) {
                case ARGB_8888:
                    bytesPerPixel = 4;
                    break;
                case RGB_565:
                case ARGB_4444:
                    bytesPerPixel = 2;
                    break;
                default:
                    bytesPerPixel = 1;
                    break;
            }
            if (pixelCount * bytesPerPixel <= candidate.getAllocationByteCount()) {
                bitmapOptions.inMutable = true;
                bitmapOptions.inBitmap = candidate;
            }
        }
        // Gives the decoder a 16 KiB scratch buffer.
        bitmapOptions.inTempStorage = new byte[16384];
        // An OutOfMemoryError from the decode or from the target allocation is printed rather than
        // thrown. The checkNotNull calls below then end the method with an exception instead of
        // returning null.
        try {
            candidate = BitmapFactory.decodeFile(file.getAbsolutePath(), bitmapOptions);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        Bitmap scaledBitmap;
        try {
            scaledBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
            scaledBitmap = null;
        }
        float scaledWidth = targetWidth;
        // The scale factors map the decoded bitmap's reported size to the target size. The matrix
        // pivots on the target center, so the bitmap, drawn centered on that point, scales about
        // its middle.
        float scaleX = scaledWidth / bitmapOptions.outWidth;
        float scaledHeight = targetHeight;
        float scaleY = scaledHeight / bitmapOptions.outHeight;
        float centerX = scaledWidth / 2.0f;
        float centerY = scaledHeight / 2.0f;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, centerX, centerY);
        Intrinsics.checkNotNull(scaledBitmap);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(matrix);
        Intrinsics.checkNotNull(candidate);
        // Paint flag 2 is FILTER_BITMAP_FLAG, which filters the bitmap when the matrix scales it.
        canvas.drawBitmap(candidate, centerX - (candidate.getWidth() / 2), centerY - (candidate.getHeight() / 2), new Paint(2));
        // The decoded bitmap is recycled once drawn. The return value comes from
        // Bitmap.createBitmap over the whole scaled canvas, with an identity matrix and filtering
        // on.
        candidate.recycle();
        return Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), new Matrix(), true);
    }

    /**
     * Returns the root scope held by FactoryHolder.factory whether or not the receiver implements
     * ScopeComponent. Calling it before the Koin application has started throws
     * IllegalStateException.
     */
    public static final Scope getKoinScope(ComponentCallbacks componentCallbacks) {
        Intrinsics.checkNotNullParameter(componentCallbacks, "<this>");
        if (componentCallbacks instanceof ScopeComponent) {
            c1_2 factory = FactoryHolder.factory;
            if (factory == null) {
                throw new IllegalStateException("KoinApplication has not been started");
            }
            return ((CoreQualifiers) factory.d).rootScope;
        }
        c1_2 factory2 = FactoryHolder.factory;
        if (factory2 == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return ((CoreQualifiers) factory2.d).rootScope;
    }

    /**
     * Creates a new empty file in the cache directory, named from a .font prefix, the process id,
     * the thread id and an attempt counter, for example .font1200-1234-0. createNewFile succeeds
     * only when no such file exists, so counters 0 to 99 are tried in turn. The result is null if
     * the cache directory is unavailable or every attempt finds an existing file or fails.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Including the process and thread ids keeps callers in different threads or processes
        // from competing for the same names.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * True only for a non-null URI whose scheme is content and whose authority is media. Both
     * comparisons are case-sensitive String.equals checks.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Picks the implementation by the mode's ordinal: 0 gives UnsafeLazyImpl, 1 gives
     * PublicationLazy and 2 gives SafePublicationLazy. The last two start with value set to
     * UninitializedValue.INSTANCE. Any other ordinal throws UnknownEnumException, so reordering or
     * adding LazyMode constants changes this mapping.
     */
    public static Lazy createLazy(LazyMode mode, Action initializer) {
        int ordinal = mode.ordinal();
        if (ordinal == 0) {
            return new UnsafeLazyImpl(initializer);
        }
        if (ordinal == 1) {
            UninitializedValue uninitialized = UninitializedValue.INSTANCE;
            PublicationLazy lazyImpl = new PublicationLazy();
            lazyImpl.initializer = initializer;
            lazyImpl.value = uninitialized;
            return lazyImpl;
        }
        if (ordinal != 2) {
            throw new UnknownEnumException();
        }
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        SafePublicationLazy safePublicationLazyImpl = new SafePublicationLazy();
        safePublicationLazyImpl.initializer = initializer;
        safePublicationLazyImpl.value = uninitialized;
        return safePublicationLazyImpl;
    }

    /**
     * Wraps initializer after a null check, with no mode selection.
     */
    public static UnsafeLazyImpl createUnsafeLazy(Action initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new UnsafeLazyImpl(initializer);
    }

    /**
     * Maps the whole content behind uri read-only into memory, with the descriptor opened through
     * the ContentResolver. If opening throws IOException or returns null, the method returns null.
     * The stream and descriptor are closed right after mapping, which Java permits because a
     * MappedByteBuffer stays valid after its channel is closed.
     */
    public static MappedByteBuffer mapFileToBuffer(Context context, Uri uri) {
        ParcelFileDescriptor parcelFileDescriptor;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            parcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r", null);
        } catch (IOException ignored) {
            parcelFileDescriptor = null;
        }
        if (parcelFileDescriptor == null) {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
        try {
            MappedByteBuffer mapped;
            try {
                FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                try {
                    FileChannel channel = fileInputStream.getChannel();
                    long size = channel.size();
                    // Maps from offset 0 for channel.size() bytes, so an empty file yields an
                    // empty buffer.
                    mapped = channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                } catch (Throwable error) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable suppressed) {
                        error.addSuppressed(suppressed);
                    }
                    throw error;
                }
                fileInputStream.close();
            } catch (Throwable error) {
                try {
                    parcelFileDescriptor.close();
                } catch (Throwable suppressed) {
                    error.addSuppressed(suppressed);
                }
                throw error;
            }
            parcelFileDescriptor.close();
            return mapped;
        } catch (IOException ignored) {
            return null;
        }
    }

    /**
     * Creates or fetches a view model of clazz in viewModelStore through a KoinViewModelFactory
     * bound to scope. The lookup key is the fixed prefix followed by the class's qualified name,
     * so the same class always maps to the same key within a store.
     */
    public static final b1_2 getViewModel(KClass clazz, h1_2 viewModelStore, CreationExtras extras, Scope scope) {
        Intrinsics.checkNotNullParameter(viewModelStore, "viewModelStore");
        Intrinsics.checkNotNullParameter(extras, "extras");
        Intrinsics.checkNotNullParameter(scope, "scope");
        KoinViewModelFactory factory = new KoinViewModelFactory(clazz, scope);
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
        clazz.getQualifiedName();
        String qualifiedName = clazz.getQualifiedName();
        if (qualifiedName != null) {
            return provider.get(clazz, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
        // Reached when the class has no qualified name, as the message states for local and
        // anonymous classes.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Resolves attr against the platform style android.R.style.Animation_Activity and returns its
     * resource id, or -1 when that style does not define it. The TypedArray is recycled before the
     * method returns.
     */
    public static int getResourceIdFromAttr(Context context, int attr) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int resourceId = typedArrayObtainStyledAttributes.getResourceId(0, -1);
        typedArrayObtainStyledAttributes.recycle();
        return resourceId;
    }

    public static final MatchLocationFilter toPlacementFilter(SegmentFilter segmentFilter) {
        Intrinsics.checkNotNullParameter(segmentFilter, "<this>");
        int ordinal = segmentFilter.ordinal();
        if (ordinal == 0) {
            return MatchLocationFilter.ALL;
        }
        if (ordinal == 1) {
            return MatchLocationFilter.HOME;
        }
        if (ordinal == 2) {
            return MatchLocationFilter.AWAY;
        }
        throw new UnknownEnumException();
    }

    public static final SegmentFilter toDomainType(MatchLocationFilter matchLocationFilter) {
        Intrinsics.checkNotNullParameter(matchLocationFilter, "<this>");
        int ordinal = matchLocationFilter.ordinal();
        if (ordinal == 0) {
            return SegmentFilter.ALL;
        }
        if (ordinal == 1) {
            return SegmentFilter.HOME;
        }
        if (ordinal == 2) {
            return SegmentFilter.AWAY;
        }
        throw new UnknownEnumException();
    }

    /**
     * Reads a length-prefixed byte field: a varint length, then that many bytes. The result goes
     * to registers.c and the returned offset is just past those bytes. A zero length stores h1_2.c
     * without calling h1_2.l and returns the offset right after the prefix.
     */
    public static int readStringField(byte[] data, int position, b61 registers) throws x1_2 {
        int offset = readVarint32(data, position, registers);
        int length = registers.a;
        if (length < 0) {
            throw new x1_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // The bound is the array end, not a field limit. Example: a length of 10 with 8 bytes left
        // after the prefix throws.
        if (length > data.length - offset) {
            throw new x1_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
        }
        if (length == 0) {
            registers.c = com.google.android.gms.internal.play_billing.h1_2.c;
            return offset;
        }
        registers.c = com.google.android.gms.internal.play_billing.h1_2.l(data, offset, length);
        return offset + length;
    }

    /**
     * Reads four bytes as a little-endian int, the fixed32 wire encoding. Example: bytes 0x01 0x02
     * 0x03 0x04 give 0x04030201.
     */
    public static int readLittleEndian32(byte[] data, int position) {
        return (data[position + 2] & 255) << 16 | (data[position + 3] & 255) << 24 | (data[position] & 255) | (data[position + 1] & 255) << 8;
    }

    /**
     * Decodes a run of a repeated length-delimited message field; position points just after the
     * first tag. Each element is a fresh schema.a() object that mergeMessageField fills; it is
     * then passed to schema.b and added to target. The run continues while each next tag equals
     * tag. On a different tag, the returned offset points at that tag rather than past it, so the
     * caller reads it again.
     */
    public static int decodeMessageList(m2_2 schema, int tag, byte[] data, int position, int limit, u1_2 target, b61 registers) throws x1_2 {
        q1_2 message = schema.a();
        int offset = mergeMessageField(message, schema, data, position, limit, registers);
        schema.b(message);
        registers.c = message;
        target.add(message);
        while (offset < limit) {
            int tagEnd = readVarint32(data, offset, registers);
            if (tag != registers.a) {
                break;
            }
            q1_2 nextMessage = schema.a();
            int nextOffset = mergeMessageField(nextMessage, schema, data, tagEnd, limit, registers);
            schema.b(nextMessage);
            registers.c = nextMessage;
            target.add(nextMessage);
            offset = nextOffset;
        }
        return offset;
    }

    /**
     * Decodes a packed repeated int field: a varint byte length, then varints until that many
     * bytes are consumed, each added through intList.j. Example: length 3 followed by 0x01 0xAC
     * 0x02 adds 1 and 300 and ends exactly at the end mark. A varint that crosses the end mark
     * leaves offset past it, and the method throws.
     */
    public static int decodePackedVarint32List(byte[] data, int position, u1_2 list, b61 registers) throws x1_2 {
        r1_2 intList = (r1_2) list;
        int offset = readVarint32(data, position, registers);
        int end = registers.a + offset;
        while (offset < end) {
            offset = readVarint32(data, offset, registers);
            intList.j(registers.a);
        }
        if (offset == end) {
            return offset;
        }
        throw new x1_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    /**
     * Reads one field and records it in unknownFields under its full tag, returning the offset
     * after the field. The tag's low three bits hold the wire type and the remaining bits the
     * field number, which must not be zero.
     */
    public static int decodeUnknownField(int tag, byte[] data, int position, int limit, q2 unknownFields, b61 registers) throws x1_2 {
        int end;
        if (tag >>> 3 == 0) {
            throw new x1_2("Protocol message contained an invalid tag (zero).");
        }
        // Wire type 0 is a varint, 1 is eight fixed bytes, 2 is a length-prefixed byte run, 3 is a
        // group and 5 is four fixed bytes; any other type throws.
        int wireType = tag & 7;
        if (wireType == 0) {
            end = readVarint64(data, position, registers);
            unknownFields.c(tag, Long.valueOf(registers.b));
        } else {
            if (wireType == 1) {
                unknownFields.c(tag, Long.valueOf(readLittleEndian64(data, position)));
                return position + 8;
            }
            if (wireType == 2) {
                int offset = readVarint32(data, position, registers);
                int length = registers.a;
                if (length < 0) {
                    throw new x1_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
                }
                // Applies the same bounds rules as readStringField: a negative length or one past
                // the array end throws, and a zero length stores h1_2.c.
                if (length <= data.length - offset) {
                    if (length == 0) {
                        unknownFields.c(tag, com.google.android.gms.internal.play_billing.h1_2.c);
                        return offset;
                    }
                    unknownFields.c(tag, com.google.android.gms.internal.play_billing.h1_2.l(data, offset, length));
                    return offset + length;
                }
                throw new x1_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            }
            if (wireType != 3) {
                if (wireType != 5) {
                    throw new x1_2("Protocol message contained an invalid tag (zero).");
                }
                unknownFields.c(tag, Integer.valueOf(readLittleEndian32(data, position)));
                return position + 4;
            }
            // Group: read nested fields until the matching end-group tag.
            int endGroupTag = (tag & (-8)) | 4;
            // The end tag keeps the field number and swaps wire type 3 for 4. Example: start tag
            // 0x0B (field 1, type 3) expects end tag 0x0C. Nested fields are collected into group,
            // which is obtained from q2.b().
            q2 group = q2.b();
            int depth = registers.d + 1;
            registers.d = depth;
            if (depth >= 100) {
                throw new x1_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
            }
            int lastTag = 0;
            while (true) {
                // Fields are read recursively into group until the end tag appears or limit is
                // reached. The depth is raised beforehand, so nested groups also meet the
                // 100-level guard.
                if (position >= limit) {
                    break;
                }
                int tagEnd = readVarint32(data, position, registers);
                lastTag = registers.a;
                if (lastTag == endGroupTag) {
                    position = tagEnd;
                    break;
                }
                position = decodeUnknownField(lastTag, data, tagEnd, limit, group, registers);
            }
            registers.d--;
            // The whole parse fails if input runs out before the end tag or a nested read
            // overshoots limit. Otherwise the group is recorded under the start tag.
            if (position > limit || lastTag != endGroupTag) {
                throw new x1_2("Failed to parse the message.");
            }
            unknownFields.c(tag, group);
            return position;
        }
        return end;
    }

    /**
     * Reads a varint as an int into result.a and returns the offset after it. Single-byte values
     * from 0 to 127 are handled here; longer ones go to readVarint32Slow.
     */
    public static int readVarint32(byte[] data, int offset, b61 result) {
        byte b = data[offset];
        int offset2 = offset + 1;
        if (b >= 0) {
            result.a = b;
            return offset2;
        }
        return readVarint32Slow(b, data, offset2, result);
    }

    /**
     * Continues a varint whose first byte, already read, had its continuation bit set;
     * secondByteIndex points at the next byte. Each following byte adds 7 bits until one is
     * non-negative. Example: first byte 0xAC and next byte 0x02 give 44 | 2 << 7 = 300 and return
     * secondByteIndex + 1.
     */
    public static int readVarint32Slow(int firstByte, byte[] data, int secondByteIndex, b61 result) {
        byte b = data[secondByteIndex];
        int offset = secondByteIndex + 1;
        int value = firstByte & 127;
        if (b >= 0) {
            result.a = value | b << 7;
            return offset;
        }
        value |= (b & 127) << 7;
        int offset2 = secondByteIndex + 2;
        byte b2 = data[offset];
        if (b2 >= 0) {
            result.a = value | b2 << 14;
            return offset2;
        }
        value |= (b2 & 127) << 14;
        int offset3 = secondByteIndex + 3;
        byte b3 = data[offset2];
        if (b3 >= 0) {
            result.a = value | b3 << 21;
            return offset3;
        }
        value |= (b3 & 127) << 21;
        int offset4 = secondByteIndex + 4;
        byte b4 = data[offset3];
        if (b4 >= 0) {
            // The fifth byte is shifted by 28, so only its low four bits fit in the int and the
            // rest shift out. This is how a negative int, encoded as a ten-byte varint, comes back
            // as its 32-bit value.
            result.a = value | b4 << 28;
            return offset4;
        }
        value |= (b4 & 127) << 28;
        // Further continuation bytes carry no bits for a 32-bit value; skip them.
        int next;
        while (true) {
            next = offset4 + 1;
            if (data[offset4] >= 0) {
                break;
            }
            offset4 = next;
        }
        result.a = value;
        return next;
    }

    /**
     * Decodes a non-packed repeated int field. The first value follows the already-read tag at
     * position, and further values are taken while each next tag equals tag. As in
     * decodeMessageList, a different tag ends the run, and the returned offset points at that tag
     * so the caller can read it.
     */
    public static int decodeVarint32List(int tag, byte[] data, int position, int limit, u1_2 list, b61 registers) {
        r1_2 intList = (r1_2) list;
        int offset = readVarint32(data, position, registers);
        intList.j(registers.a);
        while (offset < limit) {
            int tagEnd = readVarint32(data, offset, registers);
            if (tag != registers.a) {
                break;
            }
            offset = readVarint32(data, tagEnd, registers);
            intList.j(registers.a);
        }
        return offset;
    }
}
