/*
 * Handles the user's answer in the privacy web view shown over the portrait settings screen. Both
 * answers hide the privacy layer, record the answer on the activity, and fade the tip view to
 * alpha 0 with a duration argument of 100. The listener passed to the fade decides what happens
 * after it ends: only on agreement does a version key get written and the flag get applied as
 * state.
 */
package com.lanredor.academy.film.setting;

import android.view.View;

import com.lanredor.academy.film.widgets.dialog.login.PrivacyWebView;

import unnamed.ViewAnimator;
import unnamed.SpUtils;

public class PortraitSettingActivity$27 implements PrivacyWebView.OnPrivacyChoiceListener {
    public final PortraitSettingActivity activity;
    public final boolean flag;

    public PortraitSettingActivity$27(PortraitSettingActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onAgree() {
        activity.binding.privacyLayer.setVisibility(View.GONE);

        PortraitSettingActivity.setAgreed(activity, true);

        // Copies the privacy_remote_v_sp value into privacy_alert_v_sp so both keys hold the same
        // value after agreement.
        SpUtils.put("privacy_alert_v_sp", SpUtils.get("privacy_remote_v_sp", 1));

        ViewAnimator.animateAlpha(activity.binding.tipView, 0f, 100,
                                  new PortraitSettingActivity$27$1(this));
    }

    @Override
    public void onDisagree() {
        activity.binding.privacyLayer.setVisibility(View.GONE);

        PortraitSettingActivity.setAgreed(activity, false);

        // No stored key is written here, so the alert key keeps its earlier value.
        ViewAnimator.animateAlpha(activity.binding.tipView, 0f, 100,
                                  new PortraitSettingActivity$27$2(this));
    }
}
