package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The in-app purchases that are paid for, of those checked.
 */
public interface InAppCallback {
    /**
     * The list holds only the paid purchases, not every purchase that was checked.
     */
    void onResult(List<Purchase> paid);
}
