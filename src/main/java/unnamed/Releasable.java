package unnamed;

/**
 * A cache key that can be handed back once the cache no longer keeps it.
 */
public interface Releasable {
    /**
     * Called once the cache has let the key go, not while it still holds it.
     */
    void release();
}
