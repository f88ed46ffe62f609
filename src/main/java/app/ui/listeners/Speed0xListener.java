package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class Speed0xListener implements View.OnClickListener {
    public final MainActivity activity;

    public Speed0xListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.speedIndex = 1;
        // setRndDuration(0) goes with speedIndex 1; Speed05xListener passes 10000 with index 0,
        // and both then call startMarquee().
        MainActivity.marqueePreview.setRndDuration(0);
        MainActivity.marqueePreview.startMarquee();
        activity.updateSpeedSelection();
    }
}
