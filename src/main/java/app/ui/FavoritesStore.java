/*
 * Keeps favorite games and wallpapers in private SharedPreferences as two string sets of Gson
 * JSON, one per key, plus two boolean flags. Each add or remove reads the set, copies it, changes
 * the copy and commits it back synchronously. Lookups compare JSON strings, so an item counts as a
 * favorite only if every serialized field equals a stored one.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import app.data.GameItem;
import app.data.WallpaperItem;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

public class FavoritesStore {
    public SharedPreferences prefs;
    public Gson gson;

    public FavoritesStore(Context context) {
        prefs = context.getSharedPreferences("gameswallpapers_local_db", Context.MODE_PRIVATE);
        gson = new Gson();
    }

    public void addFavoriteGame(GameItem item) {
        // The set returned by getStringSet must not be changed in place, so it is copied first;
        // adding JSON that is already present leaves the set unchanged.
        HashSet<String> set = new HashSet<>(this.prefs.getStringSet("game", new HashSet<String>()));
        set.add(gson.toJson(item));
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putStringSet("game", (Set) set.clone());
        editor.commit();
    }

    public void addFavoriteWallpaper(WallpaperItem item) {
        HashSet<String> set = new HashSet<>(this.prefs.getStringSet("wallpaper", new HashSet<String>()));
        set.add(gson.toJson(item));
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putStringSet("wallpaper", (Set) set.clone());
        editor.commit();
    }

    public boolean isFavoriteGame(GameItem item) {
        Set<String> list = prefs.getStringSet("game", new HashSet<>());
        // Serializes the item the same way the add methods do; the loop is an exact string match,
        // so one differing field gives false.
        String str = gson.toJson(item);
        for (String name :
                list) {
            if (name.equals(str)) return true;
        }
        return false;
    }

    public boolean isFavoriteWallpaper(WallpaperItem item) {
        Set<String> list = prefs.getStringSet("wallpaper", new HashSet<>());
        String str = gson.toJson(item);
        for (String name :
                list) {
            if (name.equals(str)) return true;
        }
        return false;
    }

    public void removeFavoriteGame(GameItem item) {
        HashSet<String> set = new HashSet<>(this.prefs.getStringSet("game", new HashSet<String>()));
        set.remove(gson.toJson(item));
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet("game", (Set) set.clone());
        editor.commit();
    }

    public void removeFavoriteWallpaper(WallpaperItem item) {
        HashSet<String> set = new HashSet<>(prefs.getStringSet("wallpaper", new HashSet<String>()));
        set.remove(gson.toJson(item));
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet("wallpaper", (Set) set.clone());
        editor.commit();
    }

    public boolean isFeedbackDialogShown() {
        // Defaults to true while nothing is stored; FeedbackYesListener and RatingOkListener write
        // false under the same key.
        return prefs.getBoolean("feedback_dialog", true);
    }

    public void setRatingDialogShown(boolean shown) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("rating_dialog", shown);
        editor.commit();
    }
}
