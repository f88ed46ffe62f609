package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;
import com.jaltelor.scrolling.text.led.textrepeater.view.MeuMarquee;

public class BackgroundPresetOneListener implements View.OnClickListener {
    public final MainActivity activity;

    public BackgroundPresetOneListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MeuMarquee marquee = MainActivity.marqueePreview;
        // The icons and the static offset are both set before the preview restarts, so the restart
        // runs with offset 0.
        activity.updateScrollIcons(0);
        MainActivity.scrollOffset = 0;
        MainActivity.restartPreview(activity);
    }
}
