/*
 * Click handler for blink option 1: records the choice on the activity, then restarts the blink
 * through MainActivity's static helper.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class Blink05xListener implements View.OnClickListener {
    public final MainActivity activity;

    public Blink05xListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.blinkSelectedIndex = 1;
        // Option 1 restarts the blink with 1500. Blink0xListener pairs option 0 with 0.
        MainActivity.restartBlink(activity, 1500);
        // Runs last, so the highlight refresh reads the index assigned at the top.
        activity.updateBlinkSelection();
    }
}
