/*
 * Retrofit callback for a String response that ignores both the result and any failure.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StringCallback implements Callback<String> {
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
    }
}
