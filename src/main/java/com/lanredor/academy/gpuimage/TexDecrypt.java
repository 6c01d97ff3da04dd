/*
 * Forwards a ByteBuffer to a native method and returns its int result.
 */
package com.lanredor.academy.gpuimage;

import java.nio.ByteBuffer;

public class TexDecrypt {
    public native static int TexDecrypt_createTexture(ByteBuffer buffer);

    public static int createTextureFromBuffer(ByteBuffer buffer) {
        return TexDecrypt_createTexture(buffer);
    }

    static {
        // Runs at class initialization, so the native method can link before any call.
        System.loadLibrary("nomogpuimage");
    }
}
