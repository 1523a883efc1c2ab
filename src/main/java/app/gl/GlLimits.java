/*
 * Reads the GL maximum texture size once at class load and passes the larger of it and 2048 as the
 * first two arguments when building texturePool.
 */
package app.gl;

import android.opengl.GLES10;

import androidx.recyclerview.widget.m0_2;

public abstract class GlLimits {
    public static final m0_2 texturePool;

    static {
        int[] arr = new int[1];
        // 3379 is GL_MAX_TEXTURE_SIZE
        GLES10.glGetIntegerv(3379, arr, 0);
        // This puts a floor on the size: a reported 4096 stays 4096, while a reported 0 becomes
        // 2048.
        int maxSize = Math.max(arr[0], 2048);
        texturePool = new m0_2(maxSize, maxSize, 11, (byte) 0);
    }
}
