package unnamed;

/**
 * Codes of the account server's answers.
 */
public class ApiCodeUtils {

    public static final int UNAUTHORIZED = 401;

    /**
     * True for the code the server gives a token it does not know.
     */
    public static boolean isUnauthorized(int code) {
        // Only 401 counts; every other code gives false.
        return code == UNAUTHORIZED;
    }
}
