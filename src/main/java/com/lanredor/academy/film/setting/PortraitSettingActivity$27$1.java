/*
 * Runs when the tip view's fade-out ends after the user agrees to the privacy terms. It forces the
 * tip fully transparent and gone, then sets both the activity state and the presenter state from
 * the parent's flag.
 */
package com.lanredor.academy.film.setting;

import android.view.View;

import unnamed.AnimationEndListener;

public class PortraitSettingActivity$27$1 extends AnimationEndListener {
    public final PortraitSettingActivity$27 parent;

    public PortraitSettingActivity$27$1(PortraitSettingActivity$27 parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(View view) {
        super.onAnimationEnd(view);

        parent.activity.binding.tipView.setAlpha(0f);
        parent.activity.binding.tipView.setVisibility(View.GONE);

        // Example: flag true gives activity state 2 and presenter state true; flag false gives
        // state 1 and false.
        if (parent.flag) {
            PortraitSettingActivity.setState(parent.activity, 2);
            PortraitSettingActivity.getPresenter(parent.activity).setState(true);
        } else {
            PortraitSettingActivity.setState(parent.activity, 1);
            PortraitSettingActivity.getPresenter(parent.activity).setState(false);
        }
    }
}
