package unnamed;

/**
 * Turns one byte array into another.
 */
public abstract class ByteTransform {
    /**
     * Subclasses define the mapping; the result need not have the input's length.
     */
    public abstract byte[] transform(byte[] bytes);
}
