/*
 * Toggles the shared static play flag on each click, then has the activity refresh its play button
 * and logs a text_led_play_click event. The flag is flipped before updatePlayButton is called.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class PlayToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public PlayToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.isPlaying = !MainActivity.isPlaying;
        activity.updatePlayButton();
        Bundle bundle = new Bundle();
        AdmobEvent.logEvent(activity, "text_led_play_click", bundle);
    }
}
