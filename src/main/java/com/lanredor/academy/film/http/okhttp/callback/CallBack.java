package com.lanredor.academy.film.http.okhttp.callback;

import com.lanredor.academy.film.http.okhttp.exception.ApiException;

/**
 * Hears one request: onStart when it is sent, then onSuccess or onError, then onCompleted. All but
 * onStart are called on the HTTP client's thread.
 */
public abstract class CallBack<T> {

    public abstract void onStart();

    /**
     * Gets the "data" field as a string; an absent field arrives as an empty string.
     */
    public abstract void onSuccess(T response);

    public abstract void onError(ApiException exception);

    /**
     * Comes after onSuccess or onError.
     */
    public abstract void onCompleted();
}
