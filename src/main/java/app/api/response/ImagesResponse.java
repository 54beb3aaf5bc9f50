/*
 * Gson model for the fetchImages reply; its images array becomes WallpaperItem objects, or null
 * when missing.
 */
package app.api.response;

import app.data.WallpaperItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImagesResponse {
    @SerializedName("images")
    public ArrayList<WallpaperItem> images;

    public ArrayList<WallpaperItem> getImages() {
        return images;
    }
}
