/*
 * Static helpers for reading a whole file into a byte array and for turning a string into an AES
 * key. readFileBytes sizes an array from the file's reported length, fills it from a stream, trims
 * it if the file turned out shorter and grows it if the file turned out longer. deriveAesKey
 * hashes the string's UTF-8 bytes with SHA-256 and wraps the 32-byte digest as an AES key spec.
 */
package app.database;

import android.util.Log;

import app.files.ExposedBuffer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.ArraysKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

public final class CryptoUtils {

    public static byte[] readFileBytes(String path) throws IOException {
        File file = new File(path);
        FileInputStream inputStream = new FileInputStream(file);

        byte[] bytes;
        try {

            long length = file.length();
            // A Java array cannot hold more than Integer.MAX_VALUE elements, so a longer file
            // fails here with OutOfMemoryError before any allocation.
            if (length > Integer.MAX_VALUE) {
                throw new OutOfMemoryError("File " + file + " is too big (" + length + " bytes) to fit in memory.");
            } else {
                int expected = (int) length;
                bytes = new byte[expected];

                int offset = expected;
                int position = 0;

                int read;
                // read may return fewer bytes than asked, so the loop keeps reading until the
                // expected count is filled or the stream ends with -1. For example, with a 10-byte
                // file, reads of 6 and then 4 bytes leave offset at 0 and position at 10.
                while (offset > 0 && (read = inputStream.read(bytes, position, offset)) >= 0) {
                    offset -= read;
                    position += read;
                }

                // A remaining offset means the file shrank after its length was taken, so the
                // array is cut to the bytes actually read; for example, expected 10 and read 7
                // gives a 7-byte array.
                if (offset > 0) {
                    bytes = Arrays.copyOf(bytes, position);
                } else {
                    // Reading one more byte detects a file that grew. Any extra bytes, starting
                    // with that probe byte, are gathered in an ExposedBuffer and appended after
                    // the first expected bytes.
                    read = inputStream.read();
                    if (read != -1) {
                        ExposedBuffer exposedBuffer = new ExposedBuffer(8193);
                        exposedBuffer.write(read);
                        ByteStreamsKt.copyTo(inputStream, exposedBuffer, 8192);

                        int newLength = exposedBuffer.size() + expected;
                        // Adding the extra size to expected can wrap past Integer.MAX_VALUE into a
                        // negative int, and that is taken as too big to fit.
                        if (newLength < 0) {
                            throw new OutOfMemoryError("File " + file + " is too big to fit in memory.");
                        } else {
                            byte[] result = exposedBuffer.getBuffer();
                            bytes = Arrays.copyOf(bytes, newLength);

                            ArraysKt.copyInto(result, bytes, expected, 0, exposedBuffer.size());
                        }
                    }
                }
            }
        } catch (Throwable error) {
            // The original error is rethrown, and closeFinally still closes the stream, attaching
            // any error from close to the one already in flight.
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(inputStream, error);
            }
        }

        inputStream.close();
        // The array is then read again from a new stream opened on the same file, so its leading
        // bytes are refilled from the start of the file before it is returned.
        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
        bufferedInputStream.read(bytes);
        bufferedInputStream.close();

        return bytes;
    }

    public static SecretKeySpec deriveAesKey(String encryptionKey) throws NoSuchAlgorithmException {
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");

        Charset charset = Charset.forName("UTF-8");
        byte[] keyBytes = encryptionKey.getBytes(charset);
        sha256.update(keyBytes, 0, keyBytes.length);
        // The SHA-256 digest is always 32 bytes, so the AES key is 256 bits whatever the length of
        // the input string.
        byte[] key = sha256.digest();
        Log.d("SecretHelper", "Secret key -> " + key);

        return new SecretKeySpec(key, "AES");
    }

}
