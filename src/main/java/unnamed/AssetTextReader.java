/*
 * Loads a text file from the app's assets and reverses a per-position character shift on its
 * contents. readAssetText collects the raw bytes and turns them into a UTF-8 string. It then hands
 * the whole string to decode, which lowers each character by its position modulo
 * DecodeKeys.keys[4].
 */
package unnamed;

import com.lanredor.academy.film.FilmApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetTextReader {
    // Shifts each character back by its index modulo the key value
    public static String decode(String input) {
        StringBuilder decodeString = new StringBuilder();
        for (long i = 0; i < input.length(); i++) {
            // The shift repeats with period keys[4]. Position 0 is never changed, and each
            // position that is a multiple of the key gets a shift of zero again.
            decodeString.append((char) ((input.charAt((int) i)) - (i % DecodeKeys.keys[4])));
        }
        return decodeString.toString();
    }

    // Reads a file from the assets and returns its decoded text, or "" on read errors
    public static String readAssetText(String filePath) {
        InputStream file = null;
        ByteArrayOutputStream outputStream = null;
        try {
            file = FilmApp.getInstance().getAssets().open(filePath);
            outputStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int len;
            while ((len = file.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            // The bytes become a string only after every chunk has been collected. A multi-byte
            // UTF-8 character split across two 1024-byte reads is therefore still decoded whole.
            String decodeString = decode(new String(outputStream.toByteArray(), "UTF-8"));

            return decodeString;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // This runs even after the return above. A failed close is only printed, so the
            // decoded text is still returned.
            try {
                if (file != null) {
                    file.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
