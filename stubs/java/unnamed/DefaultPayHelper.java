/*
 * Billing stand-in: there is no store to pay through here, so every purchase is answered "unpaid".
 * The other pay helpers in stubs/ answer the same way.
 */
package unnamed;

import android.app.Activity;

public class DefaultPayHelper implements PayHandler {

    public static final String UNPAID = "unpaid";

    public DefaultPayHelper(Activity activity) {
    }

    @Override
    public void startPay(String productId, PayCallback callback, boolean subs, boolean autoAcknowledge) {
        if (callback != null) {
            callback.onResult(productId, UNPAID);
        }
    }

    @Override
    public void destroy() {
    }
}
