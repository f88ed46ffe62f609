/*
 * Click handler for speed option 5: sets the static speedIndex, gives the shared preview marquee a
 * 2000 duration, restarts it, then refreshes the highlight from that index.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class Speed25xListener implements View.OnClickListener {
    public final MainActivity activity;

    public Speed25xListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.speedIndex = 5;
        MainActivity.marqueePreview.setRndDuration(2000);
        MainActivity.marqueePreview.startMarquee();
        activity.updateSpeedSelection();
    }
}
