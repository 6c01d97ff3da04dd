/*
 * Reacts to the privacy web view choice on the main settings screen. Either choice hides the
 * privacy layer, stores the answer on the activity, and starts a 100-argument alpha fade of the
 * tip view to 0. Agreement writes the alert version key and passes a listener that applies flag as
 * state, while disagreement's listener just hides the tip.
 */
package com.lanredor.academy.film.setting;

import android.view.View;

import com.lanredor.academy.film.widgets.dialog.login.PrivacyWebView;

import unnamed.ViewAnimator;
import unnamed.SpUtils;

public class SettingActivity$23 implements PrivacyWebView.OnPrivacyChoiceListener {
    public final SettingActivity activity;
    public final boolean flag;

    public SettingActivity$23(SettingActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onAgree() {
        activity.binding.privacyLayer.setVisibility(View.GONE);

        // Here the key copy runs before setAgreed, the reverse of the portrait screen's order;
        // both finish before the fade starts.
        SpUtils.put("privacy_alert_v_sp", SpUtils.get("privacy_remote_v_sp", 1));

        SettingActivity.setAgreed(activity, true);

        ViewAnimator.animateAlpha(activity.binding.tipView, 0f, 100, new SettingActivity$23$1(this));
    }

    @Override
    public void onDisagree() {
        activity.binding.privacyLayer.setVisibility(View.GONE);

        SettingActivity.setAgreed(activity, false);

        ViewAnimator.animateAlpha(activity.binding.tipView, 0f, 100,
                                  new SettingActivity$23$2(this));
    }
}
