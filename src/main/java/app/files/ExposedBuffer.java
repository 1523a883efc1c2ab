/*
 * Exposes ByteArrayOutputStream's internal array itself, without copying. Only the first size()
 * bytes are written data; the rest is spare capacity.
 */
package app.files;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;

public final class ExposedBuffer
        extends ByteArrayOutputStream
{
    public ExposedBuffer(int size) {
        super(size);
    }

    public final byte[] getBuffer() {
        byte[] bArr = this.buf;
        Intrinsics.checkNotNullExpressionValue(bArr, "buf");
        return bArr;
    }
}
