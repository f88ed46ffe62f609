package remote;

import com.amazic.ads.util.AppOpenManager;
import com.jaltelor.scrolling.text.led.textrepeater.activity.SplashScreenActivity;

/**
 * Loads the splash app-open ad when its flag is on. The load is kept in the activity's pendingTask,
 * which continueAfterLoading shows.
 */
public final class SplashAds {
    public static void load(SplashScreenActivity activity, String key, boolean enabled) {
        if (enabled) {
            activity.pendingTask = AppOpenManager.getInstance().loadSplashAd(activity, key);
        }
    }
}
