/*
 * Handles a tap on background option 10. It records index 10, paints a two-stop gradient onto the
 * activity, hides the background image, refreshes the selection highlight and logs an analytics
 * event tagged bg_color_10.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class BgColorOption10Listener implements View.OnClickListener {
    public final MainActivity activity;
    public BgColorOption10Listener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.backgroundIndex = 10;
        // The two stops are kept as one comma-separated hex string, in the same order as the
        // Color.parseColor arguments passed to setGradientBackground.
        MainActivity.backgroundColorHex = "#24C6DC,#514A9D";
        MainActivity.setGradientBackground(activity, new int[]{Color.parseColor("#24C6DC"), Color.parseColor("#514A9D")});
        activity.backgroundImage.setVisibility(View.INVISIBLE);
        // Runs after backgroundIndex is assigned, so any read of it inside this call gets 10.
        activity.updateBackgroundSelection();
        Bundle bundle = new Bundle();
        bundle.putString("bg_color_number", "bg_color_10");
        AdmobEvent.logEvent(activity, "edit_background_color_click", bundle);
    }

}
