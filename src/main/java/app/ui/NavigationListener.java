/*
 * Routes taps on navigation drawer items to actions: a social profile, the about screen, a store
 * page, rating, a share chooser and a privacy page. After the chosen action it closes the drawer.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.solodevs.gameswallpapers.AboutUsActivity;
import com.solodevs.gameswallpapers.R;

import util.AppActions;

public class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainViewHolder holder;

    public NavigationListener(MainViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An id that matches no case does nothing except close the drawer.
        switch (item.getItemId()) {
            case R.id.nav_instagram:
                AppActions.openInstagram(holder.activity);
                break;
            case R.id.nav_about_us:
                holder.activity.startActivity(new Intent(holder.activity, AboutUsActivity.class));
                break;
            case R.id.nav_more_apps:
                holder.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                break;
            case R.id.nav_rate_app:
                AppActions.rateApp(holder.activity);
                break;
            case R.id.nav_share_app:
                Context context = holder.activity;
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The store link in the shared text is built from this app's package name at run
                // time.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Download the best anime wallpapers: https://play.google.com/store/apps/details?id=" + context.getPackageName());
                // The share chooser is wrapped in a try block: if no activity can take it, the
                // user sees an error toast instead of a crash.
                try {
                    context.startActivity(Intent.createChooser(sendIntent, "Share Using:"));

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "Error Sharing", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.nav_privacy_policy:
                holder.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.termly.io/document/privacy-notice/PRIVACY_NOTICE_ID")));
                break;
        }
        holder.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView the item was handled, which shows it as selected.
        return true;
    }


}
