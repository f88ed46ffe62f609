/*
 * Click handler for speed option 0: stores the index in MainActivity's static speedIndex, gives
 * the shared preview marquee its duration and restarts it.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class Speed05xListener implements View.OnClickListener {
    public final MainActivity activity;

    public Speed05xListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.speedIndex = 0;
        // 10000 goes with speedIndex 0; Speed0xListener passes 0 with index 1, and both then
        // call startMarquee().
        MainActivity.marqueePreview.setRndDuration(10000);
        MainActivity.marqueePreview.startMarquee();
        // Runs last, so the highlight refresh reads the speedIndex assigned above.
        activity.updateSpeedSelection();
    }
}
