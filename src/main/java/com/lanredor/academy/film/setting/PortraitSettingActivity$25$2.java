/*
 * Runnable for the success path: it unchecks the flag-selected switch, unconditionally sets the
 * user status to 0, and refreshes the portrait activity so the screen reflects the new state.
 */
package com.lanredor.academy.film.setting;

import unnamed.UserManager;

public class PortraitSettingActivity$25$2 implements Runnable {
    public final PortraitSettingActivity$25 parent;

    public PortraitSettingActivity$25$2(PortraitSettingActivity$25 parent) {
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
