/*
 * Click handler for speed option 3: sets the static speedIndex, gives the shared preview marquee a
 * 6000 duration, restarts it, then refreshes the highlight from that index.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class Speed15xListener implements View.OnClickListener {
    public final MainActivity activity;

    public Speed15xListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.speedIndex = 3;
        MainActivity.marqueePreview.setRndDuration(6000);
        MainActivity.marqueePreview.startMarquee();
        activity.updateSpeedSelection();
    }
}
