/*
 * Fade-end listener for the main settings screen after privacy agreement. It clears the tip view,
 * then sets the activity to state 2 and the presenter to true when flag is set, or to state 1 and
 * false otherwise.
 */
package com.lanredor.academy.film.setting;

import android.view.View;

import unnamed.AnimationEndListener;

public class SettingActivity$23$1 extends AnimationEndListener {
    public final SettingActivity$23 parent;

    public SettingActivity$23$1(SettingActivity$23 parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(View view) {
        super.onAnimationEnd(view);

        // Alpha is set again to 0 in case the animation stopped short of it.
        parent.activity.binding.tipView.setAlpha(0f);
        parent.activity.binding.tipView.setVisibility(View.GONE);

        if (parent.flag) {
            SettingActivity.setState(parent.activity, 2);
            SettingActivity.getPresenter(parent.activity).setState(true);
        } else {
            SettingActivity.setState(parent.activity, 1);
            SettingActivity.getPresenter(parent.activity).setState(false);
        }
    }
}
