/*
 * Retrofit callback for the popularity request that only logs: the body text on a reply, a note
 * when there is no body, and the message on a network failure.
 */
package app.ui;

import android.util.Log;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PopularityCallback implements Callback<ResponseBody> {
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            ResponseBody body = response.body();
            // error responses carry no body
            if (body == null) {
                Log.d("TAG", "popularity onResponse: no body");
                return;
            }
            // string() reads the whole body at once and can be called only once; a read error
            // lands in the IOException branch.
            Log.d("TAG", "popularity onResponse: " + body.string());
        } catch (IOException e) {
            Log.d("TAG", "popularity onResponse IOException: " + e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.d("TAG", "popularity onResponse Failure: " + t.getMessage());
    }
}
