package com.lanredor.academy.film.home;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lanredor.academy.protake.R;

/**
 * The launcher screen.
 */
public class HomeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }
}
