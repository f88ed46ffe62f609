/*
 * Switches the main screen between a locked view and an unlocked editing view when the lock button
 * is tapped. Each click flips MainActivity's shared isUnlocked flag, logs an analytics event, then
 * shows one set of controls and hides the other through UiAnimHelper. Unlocking also cancels any
 * running countdown and marks the scroll panel closed, a flag that PanelToggleListener reads on
 * its next click.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;
import util.UiAnimHelper;

/**
 * Toggles the lock state held in activity.isUnlocked and swaps which controls are visible. The
 * flag is flipped first, so the log and the branch both see the new state.
 */
public  class LockToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public LockToggleListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.isUnlocked = !activity.isUnlocked;
        Log.e("TAG", "onClick: " + activity.isUnlocked);

        Bundle bundle = new Bundle();
        AdmobEvent.logEvent(activity, "text_led_lock_click", bundle);

        if (activity.isUnlocked) {
            // countDownTimer may be null, so it is cancelled only when one exists.
            CountDownTimer timer = activity.countDownTimer;
            if (timer != null) timer.cancel();
            activity.lockButton.setImageResource(R.drawable.ic_iv_open_lock);
            View view = activity.lockButton;
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fadein));
            view.setVisibility(View.VISIBLE);
            UiAnimHelper.hideControl(activity, activity.playButton);
            UiAnimHelper.hideControl(activity, activity.themeButton);
            UiAnimHelper.showPanel(activity, activity.optionLayout);
            // optionLayout is shown here but mainScroll is not, so clearing the flag means the
            // next PanelToggleListener click flips it to true and opens mainScroll.
            activity.isPanelOpen = false;
        } else {
            activity.lockButton.setImageResource(R.drawable.ic_lock);
            View view = activity.lockButton;
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fadeout));
            view.setVisibility(View.GONE);
            UiAnimHelper.showControl(activity, activity.playButton);
            UiAnimHelper.showControl(activity, activity.themeButton);
            UiAnimHelper.hidePanel(activity, activity.optionLayout);
            // Locking hides mainScroll as well as optionLayout but leaves isPanelOpen as it was;
            // the next unlock resets it.
            UiAnimHelper.hidePanel(activity, activity.mainScroll);
            // ẩn panel con
            MainActivity.fontListLayout.setVisibility(View.GONE);
            activity.themeListLayout.setVisibility(View.GONE);
        }

    }
}
