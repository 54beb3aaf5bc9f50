/*
 * Handles taps in the About screen's navigation menu by turning each known item into an outside
 * action: composing an email, opening the rating flow, opening the developer's store listing, or
 * opening a social profile through AppActions. Every action starts from the AboutUsActivity held
 * here.
 */
package app.wallpapers.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.solodevs.gameswallpapers.AboutUsActivity;
import com.solodevs.gameswallpapers.R;

import util.AppActions;

public class AboutMenuListener implements NavigationView.OnNavigationItemSelectedListener {
    public final AboutUsActivity activity;
    public AboutMenuListener(AboutUsActivity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId()==R.id.about_contact_us) {
            // SENDTO with a mailto URI limits the choices to email apps, and the chooser lets the
            // user pick one of them.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "contact@wallpapers.example", null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Game Wallpaper");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "");
            activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));

            return true;
        }
        else if (menuItem.getItemId()==R.id.about_rate_app) {
            AppActions.rateApp(activity);
            return true;
        }
        else if (menuItem.getItemId()==R.id.about_more_apps) {
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/developer?id=Example+Studio"
                    )));
            return true;
        }
        else if (menuItem.getItemId()==R.id.about_instagram) {
            AppActions.openInstagram(activity);
            return true;
        }
        // Unknown item ids fall through to false, so the menu treats them as unhandled.
        return false;
    }
}
