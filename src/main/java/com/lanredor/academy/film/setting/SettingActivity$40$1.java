/*
 * Error Runnable for a main settings switch request. It unchecks the switch the parent's flag
 * selects and clears the user status only for an unauthorized code. It always refreshes the
 * activity.
 */
package com.lanredor.academy.film.setting;

import com.lanredor.academy.film.http.okhttp.exception.ApiException;

import unnamed.ApiCodeUtils;
import unnamed.UserManager;

public class SettingActivity$40$1 implements Runnable {
    public final SettingActivity$40 parent;
    public final ApiException exception;

    public SettingActivity$40$1(SettingActivity$40 parent, ApiException exception) {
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
        // Other error codes leave the status as it was.
        if (ApiCodeUtils.isUnauthorized(exception.getCode())) {
            UserManager.getInstance().setStatus(0);
        }
        SettingActivity.refresh(parent.activity);
    }
}
