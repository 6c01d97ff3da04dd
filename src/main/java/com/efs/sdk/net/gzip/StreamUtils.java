package com.efs.sdk.net.gzip;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    /**
     * Copies the input to the output through the given buffer until the input ends.
     */
    public static void copy(InputStream input, OutputStream output, byte[] buffer) throws IOException {
        int read;
        // An empty buffer would make read return 0 forever, so it must hold at least one byte. The
        // streams stay open for the caller to close.
        while ((read = input.read(buffer)) != -1) {
            // read may fill only part of the buffer, so only those bytes are written.
            output.write(buffer, 0, read);
        }
    }
}
