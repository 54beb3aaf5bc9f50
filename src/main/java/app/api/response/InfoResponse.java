/*
 * Gson model for the fetchInfos reply: a result object holding three counts, plus error and show
 * flags and a message.
 */
package app.api.response;

import com.google.gson.annotations.SerializedName;

public class InfoResponse {
    public class Stats {
        @SerializedName("wallpaper")
        public int wallpaper;

        @SerializedName("downloads")
        public int downloads;

        @SerializedName("views")
        public int views;

        public int getDownloads() {
            return downloads;
        }

        public int getViews() {
            return views;
        }

        public int getWallpaper() {
            return wallpaper;
        }
    }

    /**
     * Stays null when the reply has no result object, so callers of getResult must check for it;
     * the int counts inside default to 0 when missing.
     */
    @SerializedName("result")
    public Stats result;

    @SerializedName("error")
    public boolean error;

    @SerializedName("show")
    public boolean show;

    @SerializedName("message")
    public String message;

    public Stats getResult() {
        return result;
    }

    public boolean isError() {
        return error;
    }
}
