package unnamed;

/**
 * The signed-in user: the token sent with account requests and the status, 0 when signed out.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    /**
     * 0 means signed out. Token and status are set apart from each other, with no synchronization,
     * so setting one leaves the other as it was.
     */
    private int status;
    private String token;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
