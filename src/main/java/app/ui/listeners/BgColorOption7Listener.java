/*
 * Handles a tap on background option 7. It records index 7 and a two-stop gradient, applies that
 * gradient to the activity, hides the background image, refreshes the highlight and logs an event
 * tagged bg_color_7.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public  class BgColorOption7Listener implements View.OnClickListener {
    public final MainActivity activity;
    public BgColorOption7Listener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.backgroundIndex = 7;
        MainActivity.backgroundColorHex = "#C8FFEB,#8CFF98";
        MainActivity.setGradientBackground(activity, new int[]{Color.parseColor("#C8FFEB"), Color.parseColor("#8CFF98")});
        // The image is hidden on every color pick, whether or not it was showing before.
        activity.backgroundImage.setVisibility(View.INVISIBLE);
        activity.updateBackgroundSelection();
        Bundle bundle = new Bundle();
        bundle.putString("bg_color_number", "bg_color_7");
        AdmobEvent.logEvent(activity, "edit_background_color_click", bundle);
    }
}
