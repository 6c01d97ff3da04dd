package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The purchases the store knows for the user.
 */
public interface PurchaseQueryCallback {
    /**
     * All of the user's purchases arrive in one call, as one list.
     */
    void onResult(List<Purchase> purchases);
}
