/*
 * Runs when the tip fade ends after the user disagrees with the privacy terms; it hides the tip
 * and changes no state.
 */
package com.lanredor.academy.film.setting;

import android.view.View;

import unnamed.AnimationEndListener;

public class PortraitSettingActivity$27$2 extends AnimationEndListener {
    public final PortraitSettingActivity$27 parent;

    public PortraitSettingActivity$27$2(PortraitSettingActivity$27 parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(View view) {
        super.onAnimationEnd(view);
        parent.activity.binding.tipView.setVisibility(View.GONE);
    }
}
