/*
 * Runnable run after the request succeeds: it unchecks the switch chosen by the parent's flag,
 * sets the user status to 0 with no code check, then refreshes the activity.
 */
package com.lanredor.academy.film.setting;

import unnamed.UserManager;

public class PortraitSettingActivity$24$2 implements Runnable {
    public final PortraitSettingActivity$24 parent;

    public PortraitSettingActivity$24$2(PortraitSettingActivity$24 parent) {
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
        PortraitSettingActivity.refresh(parent.activity);
    }
}
