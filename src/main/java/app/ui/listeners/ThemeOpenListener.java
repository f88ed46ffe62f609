/*
 * Opens the theme screen as a new activity when the theme control is tapped, then logs a
 * text_led_theme_click analytics event.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;
import com.jaltelor.scrolling.text.led.textrepeater.activity.ThemeActivity;

public  class ThemeOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public ThemeOpenListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The explicit intent names ThemeActivity directly. startActivity returns at once, so the
        // event below is logged while that screen is still starting.
        Intent intent = new Intent(activity, ThemeActivity.class);
        activity.startActivity(intent);

        Bundle bundle = new Bundle();
        AdmobEvent.logEvent(activity, "text_led_theme_click", bundle);
    }
}
