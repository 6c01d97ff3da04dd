/*
 * Byte transform that returns its input array itself, with no copy or change.
 */
package unnamed;

public final class IdentityTransform extends ByteTransform {
    @Override
    public final byte[] transform(byte[] bytes) {
        return bytes;
    }
}
