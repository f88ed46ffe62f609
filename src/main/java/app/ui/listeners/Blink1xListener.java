/*
 * Selects blink option index 2, restarts blinking with a 1000 ms interval and then refreshes the
 * blink selection.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class Blink1xListener implements View.OnClickListener {
    public final MainActivity activity;

    public Blink1xListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The index is written first, so it already holds 2 when the later calls run.
        activity.blinkSelectedIndex = 2;
        MainActivity.restartBlink(activity, 1000);
        activity.updateBlinkSelection();
    }
}
