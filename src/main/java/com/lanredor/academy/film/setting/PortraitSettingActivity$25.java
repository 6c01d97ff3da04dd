/*
 * Another portrait-screen request callback, with the same shape as the one before it: activity
 * plus a switch flag. onError posts a Runnable that keeps the exception so its code can be
 * checked, onSuccess posts one without it, and onStart and onCompleted are left empty.
 */
package com.lanredor.academy.film.setting;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.film.http.okhttp.callback.CallBack;
import com.lanredor.academy.film.http.okhttp.exception.ApiException;

public class PortraitSettingActivity$25 extends CallBack<String> {
    public final PortraitSettingActivity activity;
    public final boolean flag;

    public PortraitSettingActivity$25(PortraitSettingActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(ApiException exception) {
        // The response body is unused on either path, since only the outcome decides which
        // Runnable is posted.
        FilmApp.getInstance().post(new PortraitSettingActivity$25$1(this, exception));
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onSuccess(String response) {
        FilmApp.getInstance().post(new PortraitSettingActivity$25$2(this));
    }
}
