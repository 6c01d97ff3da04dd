package unnamed;

/**
 * Whether the user ever subscribed to a product.
 */
public interface PurchaseCallback {
    /**
     * hasHistory also covers past subscriptions, not only a current one.
     */
    void onResult(String productId, boolean hasHistory);
}
