/*
 * Fade-end listener used when the user disagrees; it only takes the tip view out of the layout,
 * leaving every state untouched.
 */
package com.lanredor.academy.film.setting;

import android.view.View;

import unnamed.AnimationEndListener;

public class SettingActivity$23$2 extends AnimationEndListener {
    public final SettingActivity$23 parent;

    public SettingActivity$23$2(SettingActivity$23 parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(View view) {
        super.onAnimationEnd(view);
        parent.activity.binding.tipView.setVisibility(View.GONE);
    }
}
