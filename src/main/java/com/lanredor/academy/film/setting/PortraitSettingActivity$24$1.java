/*
 * Runnable that rolls back a failed switch request on the portrait settings screen. It unchecks
 * the switch picked by the parent's flag, resets the user status only for an unauthorized error
 * code, and always ends by refreshing the activity.
 */
package com.lanredor.academy.film.setting;

import com.lanredor.academy.film.http.okhttp.exception.ApiException;

import unnamed.ApiCodeUtils;
import unnamed.UserManager;

public class PortraitSettingActivity$24$1 implements Runnable {
    public final PortraitSettingActivity$24 parent;
    public final ApiException exception;

    public PortraitSettingActivity$24$1(PortraitSettingActivity$24 parent, ApiException exception) {
        this.parent = parent;
        this.exception = exception;
    }

    @Override
    public void run() {
        // flag true targets the primary switch and false the secondary, matching the value the
        // parent callback was built with.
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
