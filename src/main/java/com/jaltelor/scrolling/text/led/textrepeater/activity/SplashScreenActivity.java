package com.jaltelor.scrolling.text.led.textrepeater.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.amazic.ads.util.AppOpenManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jaltelor.scrolling.text.led.textrepeater.R;

import app.tasks.CallbackAdapter;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.SplashAppOpenCallback;

/**
 * The launch screen: fetches remote config, which CallbackAdapter turns into the splash ad and the
 * ads init; once ready, the splash ad (if loaded) shows and the next screen opens.
 */
public class SplashScreenActivity extends BaseActivity {
    /** The CallbackAdapter kind that handles the remote-config result. */
    public static final int DEFAULT_STATE = 0;

    public ProgressBar progressBar;
    public Task<Void> pendingTask;
    public SplashAppOpenCallback appOpenCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progress_bar);

        FirebaseRemoteConfig.initializeApp(this);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteConfig.fetchAndActivate().addOnCompleteListener(new CallbackAdapter(this, DEFAULT_STATE));
    }

    public static void continueAfterLoading(SplashScreenActivity activity) {
        if (activity.pendingTask != null) {
            AppOpenManager.getInstance().showSplashAd(activity, activity.pendingTask, activity.appOpenCallback);
        } else {
            activity.appOpenCallback.onNextAction();
        }
    }

    /** The intro until a theme was chosen, then the editor. */
    public void openNextScreen() {
        int themeChosen = getSharedPreferences("data", MODE_PRIVATE).getInt("firstChooseTheme", 0);
        startActivity(new Intent(this, themeChosen == 1 ? MainActivity.class : IntroScreenActivity.class));
        finish();
    }
}
