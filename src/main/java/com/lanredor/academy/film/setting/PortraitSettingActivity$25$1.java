/*
 * Error Runnable for the second portrait-screen switch callback. It unchecks the switch the
 * parent's flag selects and sets the user status to 0 only when the exception code is
 * unauthorized. It then refreshes the activity whether or not the status changed.
 */
package com.lanredor.academy.film.setting;

import com.lanredor.academy.film.http.okhttp.exception.ApiException;

import unnamed.ApiCodeUtils;
import unnamed.UserManager;

public class PortraitSettingActivity$25$1 implements Runnable {
    public final PortraitSettingActivity$25 parent;
    public final ApiException exception;

    public PortraitSettingActivity$25$1(PortraitSettingActivity$25 parent, ApiException exception) {
        this.parent = parent;
        this.exception = exception;
    }

    @Override
    public void run() {
        // true means the primary switch, false the secondary.
        if (parent.flag) {
            parent.activity.binding.primarySwitch.setChecked(false);
        } else {
            parent.activity.binding.secondarySwitch.setChecked(false);
        }
        if (ApiCodeUtils.isUnauthorized(exception.getCode())) {
            UserManager.getInstance().setStatus(0);
        }
        PortraitSettingActivity.refresh(parent.activity);
    }
}
