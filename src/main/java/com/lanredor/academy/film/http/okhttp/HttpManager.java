/*
 * Sends GET requests and empty-body POST requests to paths under the configured base URL with the
 * user's token, and maps each JSON answer or network failure onto one CallBack. That CallBack's
 * onStart runs on the calling thread before the request is queued.
 */
package com.lanredor.academy.film.http.okhttp;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.film.http.okhttp.callback.CallBack;
import com.lanredor.academy.film.http.okhttp.exception.ApiException;
import com.lanredor.academy.protake.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import unnamed.UserManager;

/**
 * The app's HTTP client. Requests go to the base URL of the string resource api_base_url with the
 * user's token; the server answers {"code": 0, "data": ...} or an error code with "msg".
 */
public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    private final OkHttpClient client = new OkHttpClient();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void get(String path, CallBack<String> callBack) {
        send(newRequest(path).get().build(), callBack);
    }

    public void post(String path, CallBack<String> callBack) {
        // An empty byte array with no media type gives a POST without content.
        send(newRequest(path).post(RequestBody.create(new byte[0], null)).build(), callBack);
    }

    private Request.Builder newRequest(String path) {
        String baseUrl = FilmApp.getInstance().getString(R.string.api_base_url);
        // The path is appended as given, so it must supply any separator that the base URL lacks.
        Request.Builder builder = new Request.Builder().url(baseUrl + path);
        String token = UserManager.getInstance().getToken();
        // Without a token the request goes out with no Authorization header.
        if (token != null) {
            builder.header("Authorization", token);
        }
        return builder;
    }

    private void send(Request request, CallBack<String> callBack) {
        callBack.onStart();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(new ApiException(ApiException.NETWORK_ERROR, e.getMessage()));
                callBack.onCompleted();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject body = new JSONObject(response.body().string());
                    // A missing or non-numeric code throws JSONException, which is reported below
                    // with the HTTP status instead.
                    int code = body.getInt("code");
                    if (code == 0) {
                        // optString gives an empty string when data is absent, and gives a JSON
                        // object or array as its text.
                        callBack.onSuccess(body.optString("data"));
                    } else {
                        callBack.onError(new ApiException(code, body.optString("msg")));
                    }
                } catch (IOException | JSONException e) {
                    // An unreadable body or an answer that is not JSON, e.g. an HTML error page
                    // with status 502, becomes an error that carries that HTTP status.
                    callBack.onError(new ApiException(response.code(), e.getMessage()));
                } finally {
                    response.close();
                }
                // Reached after every outcome of the response, once the body has been closed.
                callBack.onCompleted();
            }
        });
    }
}
