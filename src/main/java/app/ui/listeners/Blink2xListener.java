/*
 * Selects blink option index 4, restarts blinking with a 600 ms interval and then refreshes the
 * blink selection.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class Blink2xListener implements View.OnClickListener {
    public final MainActivity activity;

    public Blink2xListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field is written first, so the activity already holds 4 when the later calls run.
        activity.blinkSelectedIndex = 4;
        MainActivity.restartBlink(activity, 600);
        activity.updateBlinkSelection();
    }
}
