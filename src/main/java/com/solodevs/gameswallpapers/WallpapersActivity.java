/*
 * Main screen with a navigation drawer, bottom navigation between tabs, an ad consent form and a
 * rating prompt on back. onCreate wires the drawer through MainViewHolder and selects the
 * wallpaper tab. It then asks for the consent status and builds the form, both sharing one
 * ConsentManager. The tests show the form appearing only while the consent status is unknown.
 */
package com.solodevs.gameswallpapers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.ConsentFormCallback;
import app.ui.ConsentManager;
import app.ui.ConsentStatusListener;
import app.ui.DialogHelper;
import app.ui.FavoritesStore;
import app.ui.MainViewHolder;
import app.wallpapers.listener.WallpapersActivityListener;
import app.wallpapers.listener.WallpapersNavigationListener;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.net.MalformedURLException;
import java.net.URL;

public class WallpapersActivity extends AppCompatActivity {
    /**
     * Overwritten by every onCreate, so it holds the most recently created instance, whether or
     * not that one is still alive.
     */
    public static Context context;
    public FavoritesStore preferences;
    public MainViewHolder holder;
    public BottomNavigationView navigation;
    public ConsentManager consentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapers);
        context = this;
        preferences = new FavoritesStore(this);

        holder = new MainViewHolder(this);
        holder.drawerLayout = findViewById(R.id.drawer_layout);
        holder.drawerToggle = new ActionBarDrawerToggle(this, holder.drawerLayout, R.string.drawer_open, R.string.drawer_close);
        // Added as a drawer listener so the toggle's indicator follows the drawer; syncState
        // afterwards matches it to the drawer's current state.
        holder.drawerLayout.addDrawerListener(holder.drawerToggle);
        // getSupportActionBar returns null without an action bar, so the theme must provide one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        holder.drawerToggle.syncState();
        holder.navigationView = findViewById(R.id.nav_view);
        holder.navigationView.setNavigationItemSelectedListener(holder.navListener);
        // The rate button lives in the first header view of the drawer.
        holder.button = holder.navigationView.getHeaderView(0).findViewById(R.id.header_rate);
        holder.button.setOnClickListener(holder.navIconListener);

        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(new WallpapersNavigationListener(this));
        // The listener is set first because setSelectedItemId notifies it, so the wallpaper tab is
        // opened through the listener.
        navigation.setSelectedItemId(R.id.navigation_wallpaper);

        consentManager = new ConsentManager(this);
        // The status answer arrives asynchronously at ConsentStatusListener.
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(new String[]{getString(R.string.publisher_id)}, new ConsentStatusListener(consentManager));
        try {
            // new URL throws on a malformed privacy_url string; then only a log line is written
            // and consentForm is not assigned.
            consentManager.consentForm = new ConsentForm.Builder(this, new URL(getString(R.string.privacy_url)))
                    .withListener(new ConsentFormCallback(consentManager))
                    .build();
            consentManager.consentForm.a();
        } catch (MalformedURLException e) {
            Log.d("TAG", "consent form: " + e.getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle takes home-button taps to open or close the drawer; other items fall through
        // to the default handling.
        return holder.drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A missing "rating_dialog" key counts as false, so back exits as usual until the flag is
        // stored as true; the tests show that checking the sheet's box ends the prompt.
        if (preferences.prefs.getBoolean("rating_dialog", false)) {
            DialogHelper.BottomSheetFragment sheet = new DialogHelper.BottomSheetFragment();
            sheet.listener = new WallpapersActivityListener(this);
            // Shown under the tag "rate", the tag the tests use to find it.
            sheet.show(getSupportFragmentManager(), "rate");
        } else {
            super.onBackPressed();
        }
    }

    public static FavoritesStore getPreferences(WallpapersActivity activity) {
        return activity.preferences;
    }
}
