/*
 * Splash screen: one second after onCreate it runs SplashDelayTask, and the retry button gets
 * SplashClickListener. checkConnection sends an asynchronous connect request whose answer goes to
 * ConnectionCheckCallback.
 */
package com.solodevs.gameswallpapers;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiClient;
import app.wallpapers.listener.ConnectionCheckCallback;
import app.wallpapers.listener.SplashClickListener;
import app.wallpapers.listener.SplashDelayTask;

public class SplaashActivity extends AppCompatActivity {
    public Button retryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        retryButton = findViewById(R.id.retryBTN);
        retryButton.setOnClickListener(new SplashClickListener(this));
        // new Handler() binds to the looper of the thread running onCreate, the main thread, so
        // the task runs there.
        new Handler().postDelayed(new SplashDelayTask(this), 1000);
    }

    public static void checkConnection(SplaashActivity activity) {
        ApiClient.getInstance().getApi().connect().enqueue(new ConnectionCheckCallback(activity));
    }

    public static Button getRetryButton(SplaashActivity activity) {
        return activity.retryButton;
    }
}
