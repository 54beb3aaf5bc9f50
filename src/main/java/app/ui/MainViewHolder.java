/*
 * Groups an activity with its drawer widgets and the two listeners that reach them through this
 * holder.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class MainViewHolder {
    public Activity activity;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public Button button;
    /**
     * Created during field initialization, before the constructor sets activity; the listeners
     * read the holder's fields only when an event arrives, so activity and drawerLayout must be
     * set by then.
     */
    public View.OnClickListener navIconListener = new DrawerOpenClickListener(this);
    public NavigationView.OnNavigationItemSelectedListener navListener = new NavigationListener(this);

    public MainViewHolder(Activity activity) {
        this.activity = activity;
    }
}
