/*
 * Request callback on the main settings screen that keeps the activity and a flag choosing the
 * primary or secondary switch. onError and onSuccess each post a Runnable built from this
 * callback, which does all the UI and status work, while onStart and onCompleted are empty.
 */
package com.lanredor.academy.film.setting;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.film.http.okhttp.callback.CallBack;
import com.lanredor.academy.film.http.okhttp.exception.ApiException;

public class SettingActivity$40 extends CallBack<String> {
    public final SettingActivity activity;
    public final boolean flag;

    public SettingActivity$40(SettingActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(ApiException exception) {
        // The posted Runnable reads activity and flag back through this callback, so both fields
        // must stay set.
        FilmApp.getInstance().post(new SettingActivity$40$1(this, exception));
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onSuccess(String response) {
        FilmApp.getInstance().post(new SettingActivity$40$2(this));
    }
}
