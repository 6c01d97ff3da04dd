/*
 * Runnable for a successful request: it unchecks the switch the flag names, sets the user status
 * to 0 without checking anything, and refreshes the settings activity.
 */
package com.lanredor.academy.film.setting;

import unnamed.UserManager;

public class SettingActivity$41$2 implements Runnable {
    public final SettingActivity$41 parent;

    public SettingActivity$41$2(SettingActivity$41 parent) {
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
