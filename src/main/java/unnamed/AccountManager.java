package unnamed;

import com.lanredor.academy.film.http.okhttp.HttpManager;
import com.lanredor.academy.film.http.okhttp.callback.CallBack;
import com.lanredor.academy.film.http.okhttp.exception.ApiException;
import com.lanredor.academy.film.netbean.store.NvtProductItem;
import com.lanredor.academy.film.netbean.store.NvtProductListCallbackEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's account requests to the account server, and the store's product list it fetched.
 */
public class AccountManager {

    /**
     * One shared instance, created when the class loads.
     */
    private static final AccountManager INSTANCE = new AccountManager();

    /**
     * This is volatile so that a list written in the HTTP callback is seen by other threads, such
     * as a loop that polls getProductList.
     */
    private volatile NvtProductListCallbackEntity productList;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Ends the user's session on the server.
     */
    public void logout(CallBack<String> callBack) {
        HttpManager.getInstance().post("user/logout", callBack);
    }

    /**
     * Deletes the user's account on the server.
     */
    public void deleteAccount(CallBack<String> callBack) {
        HttpManager.getInstance().post("user/delete", callBack);
    }

    /**
     * Fetches the store's products; getProductList gives them once they have come.
     */
    public void fetchProductList() {
        // Only onSuccess acts on the answer. An error leaves productList as it was: still null on
        // a first fetch, or the older list after one.
        HttpManager.getInstance().get("store/products", new CallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // Expects {"items":[{"id","name","price"},...]} with every field read as a
                    // string. Text that is not JSON, or a missing key, throws JSONException.
                    JSONArray items = new JSONObject(response).getJSONArray("items");
                    List<NvtProductItem> products = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        products.add(new NvtProductItem(item.getString("id"), item.getString("name"),
                                item.getString("price")));
                    }
                    // The list is built in full first and then published in one assignment, so a
                    // reader never sees it half filled.
                    productList = new NvtProductListCallbackEntity(products);
                } catch (JSONException e) {
                    // A malformed answer drops any earlier list, so getProductList gives null
                    // again.
                    productList = null;
                }
            }

            @Override
            public void onError(ApiException exception) {
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * The product list, or null while it has not been fetched.
     */
    public NvtProductListCallbackEntity getProductList() {
        // This is also null after a malformed answer.
        return productList;
    }
}
