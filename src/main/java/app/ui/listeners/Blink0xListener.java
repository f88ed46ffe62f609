/*
 * Click handler for blink option 0: stores the choice in blinkSelectedIndex, restarts the blink
 * through MainActivity's static helper, then refreshes the highlight, which reads the index set
 * first.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class Blink0xListener implements View.OnClickListener {
    public final MainActivity activity;

    public Blink0xListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.blinkSelectedIndex = 0;
        // Option 0 restarts the blink with 0. Blink05xListener pairs option 1 with 1500.
        MainActivity.restartBlink(activity, 0);
        activity.updateBlinkSelection();
    }
}
