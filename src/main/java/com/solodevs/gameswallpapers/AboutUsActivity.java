/*
 * Shows the about screen and routes its navigation menu selections to AboutMenuListener; the tests
 * show these starting the contact, rate, more-apps and Instagram intents.
 */
package com.solodevs.gameswallpapers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.wallpapers.listener.AboutMenuListener;

import com.google.android.material.navigation.NavigationView;

public class AboutUsActivity extends AppCompatActivity {
    public NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        navigationView = findViewById(R.id.about_nav);
        navigationView.setNavigationItemSelectedListener(new AboutMenuListener(this));
    }
}
