/*
 * Builds one shared Retrofit client that parses JSON with Gson and resolves every ApiService path
 * against a base URL taken from the api.url system property, or a built-in default.
 */
package app.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static ApiClient instance;
    public Retrofit retrofit;

    public ApiClient() {
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("api.url", "http://api.example/Apps/Mobile/GamesWallpaper/"))
                .build();
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    public ApiService getApi() {
        // Each call builds a new ApiService proxy over the same Retrofit instance.
        return retrofit.create(ApiService.class);
    }
}
