package unnamed;

import com.lanredor.academy.film.http.okhttp.HttpManager;
import com.lanredor.academy.film.http.okhttp.callback.CallBack;

/**
 * The user's account requests to the account server.
 */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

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
}
