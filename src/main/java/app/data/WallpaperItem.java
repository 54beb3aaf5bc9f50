/*
 * Gson model of one wallpaper from the images reply, with a plain getter for every field and no
 * logic of its own.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

public class WallpaperItem {
    @SerializedName("id")
    public int id;

    @SerializedName("table")
    public String table;

    @SerializedName("category")
    public String category;

    @SerializedName("sub_category")
    public String subCategory;

    @SerializedName("date")
    public int date;

    @SerializedName("collections")
    public String collections;

    /**
     * FavoritesStore matches favorites by the full JSON of this object, so a changed views or
     * rating count makes a stored favorite stop matching.
     */
    @SerializedName("views")
    public int views;

    @SerializedName("link")
    public String link;

    @SerializedName("rating")
    public int rating;

    public String getCategory() {
        return category;
    }

    public String getCollections() {
        return collections;
    }

    public int getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public int getRating() {
        return rating;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getTable() {
        return table;
    }

    public int getViews() {
        return views;
    }
}
