/*
 * Hashes strings or byte arrays with MessageDigest and renders the digest as hex or encoded text
 * through StringCodec. The string methods go through md5Digest, and the byte method goes through
 * digest; both use an algorithm name decoded from the same constant.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {
    public static String md5Hex(String str) {
        if (str == null) return null;
        return StringCodec.toHex(md5Bytes(str));
    }

    public static String md5HexQuiet(String str) {
        return StringCodec.encodeBytes(md5BytesQuiet(str));
    }

    public static byte[] md5Bytes(String str) {
        try {
            return md5Digest(str);
        } catch (Throwable th) {
            ErrorLogger.log(th, "MD5", "gmb");
            return new byte[0];
        }
    }

    public static byte[] md5BytesQuiet(String str) {
        try {
            return md5Digest(str);
        } catch (Throwable th) {
            th.printStackTrace();
            return new byte[0];
        }
    }

    public static byte[] md5Digest(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        if (str == null) return null;
        MessageDigest instance = MessageDigest.getInstance(StringCodec.decode("ETUQ1"));
        instance.update(StringCodec.toBytes(str));
        return instance.digest();
    }

    public static byte[] digest(byte[] bytes, String algorithm) {
        try {
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            instance.update(bytes);
            return instance.digest();
        } catch (Throwable th) {
            ErrorLogger.log(th, "MD5", "gmb");
            // Failure gives null here, not the empty array that the string methods return.
            return null;
        }
    }

    public static String md5Hex(byte[] bytes) {
        return StringCodec.toHex(digest(bytes, StringCodec.decode("ETUQ1")));
    }
}
