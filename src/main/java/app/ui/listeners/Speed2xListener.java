/*
 * Click handler for speed option 4: sets the static speedIndex, gives the shared preview marquee a
 * 4000 duration, restarts it, then refreshes the highlight from that index.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class Speed2xListener implements View.OnClickListener {
    public final MainActivity activity;

    public Speed2xListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.speedIndex = 4;
        MainActivity.marqueePreview.setRndDuration(4000);
        MainActivity.marqueePreview.startMarquee();
        activity.updateSpeedSelection();
    }
}
