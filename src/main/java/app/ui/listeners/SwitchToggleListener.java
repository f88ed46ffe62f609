/*
 * Flips the shared static isScreenOn flag on each click and swaps the toggle button's image to
 * match: ic_swich_on when the flag becomes true, ic_swich_off when it becomes false.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class SwitchToggleListener implements View.OnClickListener {

    public final MainActivity activity;

    public SwitchToggleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (MainActivity.isScreenOn) {
            activity.screenToggleButton.setImageResource(R.drawable.ic_swich_off);
            MainActivity.isScreenOn = false;
        } else {
            activity.screenToggleButton.setImageResource(R.drawable.ic_swich_on);
            MainActivity.isScreenOn = true;
        }
        // The new state is logged at error level under the tag TAG.
        Log.e("TAG", "onClick: " + MainActivity.isScreenOn);
    }
}
