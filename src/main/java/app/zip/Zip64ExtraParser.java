/*
 * Callback run for each extra-field record of a zip entry, given the record's header id and data
 * size. It works on a shared input and writes its results into Ref holders owned by the caller.
 * For id 1, a size or offset holding 4294967295 is replaced by a value from input.t(). For id 10,
 * 4 bytes are skipped and the rest goes to CompetitionConfig.readExtraFields with a ValidateEvent
 * built from the time refs. Other ids do nothing here. Any throwable, including IOException,
 * leaves unchanged through rethrow.
 */
package app.zip;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import om.a0_2;

public final class Zip64ExtraParser extends Lambda implements Function2 {
    public final BooleanRef seenZip64;
    public final long minExtraLength;
    public final LongRef uncompressedSize;
    public final a0_2 input;
    public final LongRef compressedSize;
    public final LongRef headerOffset;
    public final ObjectRef<Long> mtimeField;
    public final ObjectRef<Long> atimeField;
    public final ObjectRef<Long> ctimeField;

    public Zip64ExtraParser(BooleanRef seenZip64, long minExtraLength, LongRef uncompressedSize, a0_2 input, LongRef compressedSize, LongRef headerOffset, ObjectRef<Long> mtimeField, ObjectRef<Long> atimeField, ObjectRef<Long> ctimeField) {
        super(2);
        this.seenZip64 = seenZip64;
        this.minExtraLength = minExtraLength;
        this.uncompressedSize = uncompressedSize;
        this.input = input;
        this.compressedSize = compressedSize;
        this.headerOffset = headerOffset;
        this.mtimeField = mtimeField;
        this.atimeField = atimeField;
        this.ctimeField = ctimeField;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object id, Object size) {
        try {
            int headerId = ((Number) id).intValue();
            long dataSize = ((Number) size).longValue();
            // Header id 1 is the zip64 extended information, 10 the NTFS timestamps.
            if (headerId != 1) {
                if (headerId == 10) {
                    // The 4 bytes skipped next must exist, so dataSize below 4 is rejected. The
                    // remaining dataSize minus 4 is passed on as an int.
                    if (dataSize < 4) {
                        throw new IOException("bad zip: NTFS extra too short");
                    }
                    this.input.skip(4L);
                    ObjectRef<Long> atime = this.atimeField;
                    ObjectRef<Long> ctime = this.ctimeField;
                    ObjectRef<Long> mtime = this.mtimeField;
                    CompetitionConfig.readExtraFields(this.input, (int) (dataSize - 4), new ValidateEvent(mtime, this.input, atime, ctime));
                }
            } else {
                BooleanRef seenZip64 = this.seenZip64;
                // seenZip64 is shared across calls for one entry, so a second id-1 record throws.
                // The flag is set before the length check.
                if (seenZip64.element) {
                    throw new IOException("bad zip: zip64 extra repeated");
                }
                seenZip64.element = true;
                if (dataSize < this.minExtraLength) {
                    throw new IOException("bad zip: zip64 extra too short");
                }
                LongRef uncompressedSize = this.uncompressedSize;
                long sizeValue = uncompressedSize.element;
                // 4294967295 is 2^32−1, the all-ones 32-bit value. input.t() is called only for
                // fields holding it, in the order uncompressed size, compressed size, header
                // offset.
                if (sizeValue == 4294967295L) {
                    sizeValue = this.input.t();
                }
                uncompressedSize.element = sizeValue;
                LongRef compressedSize = this.compressedSize;
                compressedSize.element = compressedSize.element == 4294967295L ? this.input.t() : 0L;
                LongRef headerOffset = this.headerOffset;
                headerOffset.element = headerOffset.element == 4294967295L ? this.input.t() : 0L;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // No wrapping: the caught throwable is thrown again as is, so callers see the original
            // IOException type.
            throw rethrow(thrown);
        }
    }

    // Lets the checked IOException pass through invoke(), which declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
