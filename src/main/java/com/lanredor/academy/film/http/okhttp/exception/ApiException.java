package com.lanredor.academy.film.http.okhttp.exception;

/**
 * A request that failed: the server's error code, or NETWORK_ERROR when no answer came.
 */
public class ApiException extends Exception {

    /**
     * Marks a request with no answer; an answer with code 0 goes to onSuccess and is not reported
     * as an error.
     */
    public static final int NETWORK_ERROR = -1;

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
