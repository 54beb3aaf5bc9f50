/*
 * Gson model for a reply whose games array becomes a list of GameItem, or null if absent.
 */
package app.api.response;

import app.data.GameItem;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GamesResponse {
    @SerializedName("games")
    public ArrayList<GameItem> games;

    public ArrayList<GameItem> getGames() {
        return games;
    }
}
