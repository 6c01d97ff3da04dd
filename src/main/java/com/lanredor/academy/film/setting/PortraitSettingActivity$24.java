/*
 * Request callback for one switch on the portrait settings screen, holding the activity and a flag
 * naming which switch it serves. Error and success each wrap this callback in a Runnable and hand
 * it to FilmApp's post, so the switch, status and refresh work happens inside those Runnables.
 * Start and completion do nothing.
 */
package com.lanredor.academy.film.setting;

import com.lanredor.academy.film.FilmApp;
import com.lanredor.academy.film.http.okhttp.callback.CallBack;
import com.lanredor.academy.film.http.okhttp.exception.ApiException;

public class PortraitSettingActivity$24 extends CallBack<String> {
    public final PortraitSettingActivity activity;
    public final boolean flag;

    public PortraitSettingActivity$24(PortraitSettingActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(ApiException exception) {
        // The exception travels with the Runnable so its code can be checked there for the
        // unauthorized case.
        FilmApp.getInstance().post(new PortraitSettingActivity$24$1(this, exception));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String response) {
        FilmApp.getInstance().post(new PortraitSettingActivity$24$2(this));
    }
}
