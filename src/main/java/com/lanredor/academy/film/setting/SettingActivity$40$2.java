/*
 * Success Runnable for the main settings screen: it unchecks the flag-selected switch, sets the
 * user status to 0 whatever the response, and refreshes the activity.
 */
package com.lanredor.academy.film.setting;

import unnamed.UserManager;

public class SettingActivity$40$2 implements Runnable {
    public final SettingActivity$40 parent;

    public SettingActivity$40$2(SettingActivity$40 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.flag) {
            parent.activity.binding.primarySwitch.setChecked(false);
        } else {
            parent.activity.binding.secondarySwitch.setChecked(false);
        }
        UserManager.getInstance().setStatus(0);
        SettingActivity.refresh(parent.activity);
    }
}
