/*
 * Error Runnable for the second main settings callback. It unchecks the flag-chosen switch, resets
 * the user status to 0 only when the exception code is unauthorized, and always refreshes the
 * activity.
 */
package com.lanredor.academy.film.setting;

import com.lanredor.academy.film.http.okhttp.exception.ApiException;

import unnamed.ApiCodeUtils;
import unnamed.UserManager;

public class SettingActivity$41$1 implements Runnable {
    public final SettingActivity$41 parent;
    public final ApiException exception;

    public SettingActivity$41$1(SettingActivity$41 parent, ApiException exception) {
        this.parent = parent;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (parent.flag) {
            parent.activity.binding.primarySwitch.setChecked(false);
        } else {
            parent.activity.binding.secondarySwitch.setChecked(false);
        }
        // Only this check separates the error path's status handling from the success path.
        if (ApiCodeUtils.isUnauthorized(exception.getCode())) {
            UserManager.getInstance().setStatus(0);
        }
        SettingActivity.refresh(parent.activity);
    }
}
