/*
 * Wraps one PayHandler chosen by an integer pay type and forwards payment calls to it. Types 1 to
 * 4 each map to a helper. Any other value leaves the handler null, in which case startPay reports
 * an error through the callback and destroy does nothing. The subscription-history, in-app check
 * and purchase-query calls work only when the handler is a GooglePayHelper. For any other handler
 * they return without calling the callback.
 */
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.lanredor.academy.film.support.pay.google.GooglePayHelper;
import com.lanredor.academy.film.support.pay.huawei.HuaweiPay;

import java.util.List;

public class PayManager implements PayHandler {

    public final PayHandler handler;

    public PayManager(int payType, Activity activity) {
        switch (payType) {
            case 1:
                handler = new DefaultPayHelper(activity);
                break;
            case 2:
                handler = new GooglePayHelper(activity);
                break;
            case 3:
                handler = new AlternatePayHelper(activity);
                break;
            case 4:
                handler = new HuaweiPay(activity);
                break;
            // For example, payType 0 or 5 lands here.
            default:
                handler = null;
                break;
        }
    }

    @Override
    public void startPay(String productId, PayCallback callback, boolean subs, boolean autoAcknowledge) {
        if (handler != null) {
            handler.startPay(productId, callback, subs, autoAcknowledge);
        } else {
            // With a null callback, an invalid pay type fails silently.
            if (callback != null) {
                callback.onResult(productId, "not valid PayType");
            }
        }
    }

    /**
     * A one-time purchase: both the subscription and auto-acknowledge flags are false.
     */
    public void pay(String productId, PayCallback callback) {
        startPay(productId, callback, false, false);
    }

    @Override
    public void destroy() {
        if (handler != null) {
            handler.destroy();
        }
    }

    /**
     * The callback is never invoked unless the handler is a GooglePayHelper.
     */
    public void checkSubHistory(String productId, PurchaseCallback callback) {
        // it only support google pay now
        if (handler instanceof GooglePayHelper) {
            ((GooglePayHelper) handler).checkIfHasSubHistory(productId, callback);
        }
    }

    public void checkInApps(List<Purchase> purchases, InAppCallback callback) {
        if (handler instanceof GooglePayHelper) {
            ((GooglePayHelper) handler).checkInAppsPurchase(purchases, callback);
        }
    }

    public void queryPurchases(boolean inApp, PurchaseQueryCallback callback) {
        if (handler instanceof GooglePayHelper) {
            ((GooglePayHelper) handler).queryPurchases(inApp, callback);
        }
    }

}
