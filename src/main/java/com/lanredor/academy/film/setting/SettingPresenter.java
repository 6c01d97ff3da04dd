package com.lanredor.academy.film.setting;

import com.lanredor.academy.protake.R;

import unnamed.ActivitySettingBinding;

/**
 * Shows on the settings screen whether the user is signed in.
 */
public class SettingPresenter {

    private final ActivitySettingBinding binding;
    /**
     * Mirrors the last setState call; true means signed in.
     */
    public boolean state;

    public SettingPresenter(ActivitySettingBinding binding) {
        this.binding = binding;
    }

    public void setState(boolean signedIn) {
        state = signedIn;
        // Only the text changes with the flag.
        binding.statusText.setText(signedIn ? R.string.signed_in : R.string.signed_out);
    }
}
