/*
 * Handles taps on the main screen. Depending on activity.isUnlocked, a tap either flashes the lock
 * button or toggles the on-screen controls. When not unlocked, a one-second CountDownTimer fades
 * the lock button in and then out. Otherwise each tap flips isVisible and shows or hides the
 * buttons and panels through UiAnimHelper. The activity's isTapBlocked flag debounces taps for 800
 * ms on both paths.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

import util.UiAnimHelper;

public class ToggleUiClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ToggleUiClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While isTapBlocked is true, taps are ignored. Either branch sets it, and it clears 800 ms
        // later, so at most one toggle happens per 800 ms.
        if (!activity.isTapBlocked) {
            if (!activity.isUnlocked) {
                // With a 1000 ms total and a 1000 ms interval, onTick runs once right after
                // start() and onFinish about a second later, so the lock button appears and then
                // fades away. The timer is stored in activity.countDownTimer, replacing any
                // earlier reference.
                activity.countDownTimer = new CountDownTimer(1000L, 1000L) {
                    @Override
                    public void onTick(long millis) {
                        View lock = activity.lockButton;
                        Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fadein);
                        lock.startAnimation(fadeIn);
                        // Visibility is set along with the animation so the button stays shown
                        // after the fade-in ends.
                        lock.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish() {
                        View lock = activity.lockButton;
                        Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fadeout);
                        lock.startAnimation(fadeOut);
                        // A ViewGroup still draws a child with a running animation, so the
                        // fade-out plays even though the button is GONE at once.
                        lock.setVisibility(View.GONE);
                    }
                }.start();
            } else {
                // When animating, taps toggle isVisible. Showing restores the buttons and options
                // panel and resets isPanelOpen. Hiding also closes both lists, the main scroll and
                // the keyboard.
                Log.e("TAG", "onClickMain: " + activity.isVisible);
                activity.isVisible = !activity.isVisible;

                if (activity.isVisible) {
                    UiAnimHelper.show(activity, activity.lockButton);
                    UiAnimHelper.show(activity, activity.playButton);
                    UiAnimHelper.show(activity, activity.themeButton);
                    UiAnimHelper.showPanel(activity, activity.optionLayout);
                    activity.isPanelOpen = false;
                } else {
                    UiAnimHelper.hide(activity, activity.lockButton);
                    UiAnimHelper.hide(activity, activity.playButton);
                    UiAnimHelper.hide(activity, activity.themeButton);
                    UiAnimHelper.hidePanel(activity, activity.optionLayout);
                    UiAnimHelper.hidePanel(activity, activity.mainScroll);
                    MainActivity.fontListLayout.setVisibility(View.GONE);
                    activity.themeListLayout.setVisibility(View.GONE);

                    InputMethodManager imm =
                            (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The root view's window token identifies this window to the input method
                    // manager, and flag 0 hides the keyboard whether it was opened explicitly or
                    // not.
                    imm.hideSoftInputFromWindow(
                            activity.getWindow().getDecorView().getRootView().getWindowToken(), 0
                    );
                }
            }

            activity.isTapBlocked = true;
            // The reset runs on the UI thread 800 ms later. Taps at 0 ms and 500 ms give one
            // toggle, while a tap at 900 ms toggles again.
            new Handler().postDelayed(() -> activity.isTapBlocked = false, 800);
        }
    }
}
