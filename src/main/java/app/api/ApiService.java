/*
 * Declares the HTTP endpoints that ApiClient's Retrofit instance implements. Games, per-item stats
 * and images come back as Gson response models, while popularity returns a raw body and vote and
 * connect return strings.
 */
package app.api;

import app.api.response.GamesResponse;
import app.api.response.ImagesResponse;
import app.api.response.InfoResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @GET("GetGames.php")
    Call<GamesResponse> fetchGames();

    @GET("GetInfos.php")
    Call<InfoResponse> fetchInfos(@Query("id") int id, @Query("table") String table);

    @FormUrlEncoded
    @POST("popularity.php")
    Call<ResponseBody> fetchPopularity(@Field("id") int id, @Field("table") String table, @Field("action") int action);

    @FormUrlEncoded
    @POST("GetImages_new.php")
    Call<ImagesResponse> fetchImages(@Field("game") String game);

    @FormUrlEncoded
    @POST("vote.php")
    Call<String> submitVote(@Field("package_name") String packageName, @Field("vote") boolean vote);

    @GET("connect.php")
    Call<String> connect();
}
