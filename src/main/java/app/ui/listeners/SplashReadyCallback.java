/*
 * Finishes the splash once the ad library reports that it is ready. On the UI thread the progress
 * bar is filled to 100 and continueAfterLoading runs, sooner when no pendingTask is set and later
 * when one is.
 */
package app.ui.listeners;

import android.os.Handler;

import com.amazic.ads.callback.ApiCallBack;
import com.jaltelor.scrolling.text.led.textrepeater.activity.SplashScreenActivity;

public class SplashReadyCallback extends ApiCallBack {
    public final SplashScreenActivity activity;

    public SplashReadyCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        super.onReady();
        // The progress bar is a view, so the work is moved onto the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no pending task, the bar fills at once and the next step follows after 200
                // ms; otherwise both wait 1000 ms.
                if (activity.pendingTask == null) {
                    activity.progressBar.setProgress(100);
                    // A Handler made with no arguments here uses the UI thread's looper, so the
                    // delayed step also runs on that thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SplashScreenActivity.continueAfterLoading(activity);
                        }
                    }, 200);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.progressBar.setProgress(100);
                            SplashScreenActivity.continueAfterLoading(activity);
                        }
                    }, 1000);
                }
            }
        });
    }
}
