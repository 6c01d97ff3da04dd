package com.lanredor.academy.film.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lanredor.academy.film.setting.PortraitSettingActivity;
import com.lanredor.academy.film.setting.SettingActivity;
import com.lanredor.academy.protake.R;

/**
 * The launcher screen; its settings button opens the settings screen of the current orientation.
 */
public class HomeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.settings_button).setOnClickListener(v -> openSettings());
    }

    public final void openSettings() {
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        startActivity(new Intent(this, portrait ? PortraitSettingActivity.class : SettingActivity.class));
    }
}
