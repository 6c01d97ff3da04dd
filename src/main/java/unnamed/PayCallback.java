package unnamed;

/**
 * The answer to a purchase: the product and what came of it.
 */
public interface PayCallback {
    /**
     * Called with the product that was asked for and its outcome as text.
     */
    void onResult(String productId, String result);
}
