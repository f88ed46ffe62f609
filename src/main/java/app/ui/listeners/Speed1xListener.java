/*
 * Selects speed index 2. The marquee preview gets duration 8000 and startMarquee is called again,
 * then the speed selection UI is refreshed.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class Speed1xListener implements View.OnClickListener {
    public final MainActivity activity;

    public Speed1xListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.speedIndex = 2;
        MainActivity.marqueePreview.setRndDuration(8000);
        MainActivity.marqueePreview.startMarquee();
        activity.updateSpeedSelection();
    }
}
