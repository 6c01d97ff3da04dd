/*
 * Second main settings request callback, holding the activity and the switch flag. Each outcome
 * posts a Runnable that gets this callback: the error one also takes the exception for its code
 * check. Start and completion are no-ops, and the response text is never read.
 */
package com.lanredor.academy.film.setting;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.film.http.okhttp.callback.CallBack;
import com.lanredor.academy.film.http.okhttp.exception.ApiException;

public class SettingActivity$41 extends CallBack<String> {
    public final SettingActivity activity;
    public final boolean flag;

    public SettingActivity$41(SettingActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(ApiException exception) {
        FilmApp.getInstance().post(new SettingActivity$41$1(this, exception));
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onSuccess(String response) {
        // Success and error paths both uncheck the same switch; only the status reset condition
        // differs.
        FilmApp.getInstance().post(new SettingActivity$41$2(this));
    }
}
