/*
 * Reacts to the splash app-open ad: clicks and impressions are logged as splash_appopen_click and
 * splash_appopen_view, and when the ad library signals the next step the splash opens the next
 * screen.
 */
package app.ui.listeners;

import android.os.Bundle;

import com.amazic.ads.callback.AdCallback;
import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.SplashScreenActivity;

public class SplashAppOpenCallback extends AdCallback {
    public final SplashScreenActivity activity;

    public SplashAppOpenCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdmobEvent.logEvent(activity, "splash_appopen_click", new Bundle());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AdmobEvent.logEvent(activity, "splash_appopen_view", new Bundle());
    }

    @Override
    public void onNextAction() {
        // The base handling runs before the screen changes.
        super.onNextAction();
        activity.openNextScreen();
    }
}
