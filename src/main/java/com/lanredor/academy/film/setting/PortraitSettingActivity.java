/*
 * Reuses the landscape settings screen and changes only which request callback and privacy
 * listener it creates.
 */
package com.lanredor.academy.film.setting;

import com.lanredor.academy.film.http.okhttp.callback.CallBack;
import com.lanredor.academy.film.widgets.dialog.login.PrivacyWebView;

/**
 * The settings screen in portrait, with its own handlers.
 */
public class PortraitSettingActivity extends SettingActivity {

    @Override
    protected CallBack<String> newRequestCallBack(boolean flag) {
        // As in SettingActivity, flag true serves the primary switch and false serves the
        // secondary one.
        return flag ? new PortraitSettingActivity$24(this, true) : new PortraitSettingActivity$25(this, false);
    }

    @Override
    protected PrivacyWebView.OnPrivacyChoiceListener newPrivacyListener(boolean flag) {
        return new PortraitSettingActivity$27(this, flag);
    }
}
