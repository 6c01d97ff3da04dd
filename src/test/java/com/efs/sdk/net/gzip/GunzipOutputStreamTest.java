/*
 * Tests that GunzipOutputStream.wrap decompresses the gzip bytes written to it into the target
 * stream, and that input which is not gzip makes close throw IOException.
 */
package com.efs.sdk.net.gzip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public class GunzipOutputStreamTest {

    /**
     * Compresses with the JDK's GZIPOutputStream; the try block closes it so the trailer is
     * written before the bytes are read.
     */
    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(data);
        }
        return bytes.toByteArray();
    }

    @Test
    public void gunzipsWhatIsWritten() throws IOException {
        // 500 copies of one line make input much longer than its compressed form.
        byte[] text = "a camera log line\n".repeat(500).getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream target = new ByteArrayOutputStream();
        GunzipOutputStream stream = GunzipOutputStream.wrap(target);
        byte[] packed = gzip(text);
        // Splitting after 10 bytes, the size of gzip's fixed header, makes the stream take the
        // header and the body in separate writes.
        stream.write(packed, 0, 10);
        stream.write(packed, 10, packed.length - 10);
        stream.close();
        assertArrayEquals(text, target.toByteArray());
    }

    @Test
    public void dataThatIsNotGzipFailsOnClose() throws IOException {
        GunzipOutputStream stream = GunzipOutputStream.wrap(new ByteArrayOutputStream());
        stream.write("plain text, not gzip".getBytes(StandardCharsets.UTF_8));
        // write must accept the bytes without throwing; the failure is expected only when close
        // ends the stream.
        assertThrows(IOException.class, stream::close);
    }
}
