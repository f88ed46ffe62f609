/*
 * Selects blink option index 5, restarts blinking with a 300 ms interval and refreshes the blink
 * selection.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class Blink25xListener implements View.OnClickListener {
    public final MainActivity activity;

    public Blink25xListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Across the blink listeners, indexes and intervals pair as 2 with 1000, 3 with 700, 4
        // with 600 and 5 with 300 ms.
        activity.blinkSelectedIndex = 5;
        MainActivity.restartBlink(activity, 300);
        activity.updateBlinkSelection();
    }
}
