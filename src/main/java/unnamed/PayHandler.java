package unnamed;

/**
 * A store's way of buying a product.
 */
public interface PayHandler {

    /**
     * Buys the product, as a subscription when subs is set; the answer goes to the callback.
     */
    void startPay(String productId, PayCallback callback, boolean subs, boolean autoAcknowledge);

    /**
     * Called once the handler is no longer used, to release what it holds.
     */
    void destroy();
}
