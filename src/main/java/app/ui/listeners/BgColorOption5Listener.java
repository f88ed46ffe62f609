/*
 * Handles a tap on background option 5. It records index 5, applies a two-stop gradient through
 * setGradientBackground, hides the background image, refreshes the highlight and logs an analytics
 * event tagged bg_color_5.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public  class BgColorOption5Listener implements View.OnClickListener {
    public final MainActivity activity;
    public BgColorOption5Listener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.backgroundIndex = 5;
        // Stored as "first,second" hex, matching the order of the int array passed below.
        MainActivity.backgroundColorHex = "#9CFFAC,#00B59C";
        MainActivity.setGradientBackground(activity, new int[]{Color.parseColor("#9CFFAC"), Color.parseColor("#00B59C")});
        activity.backgroundImage.setVisibility(View.INVISIBLE);
        activity.updateBackgroundSelection();
        Bundle bundle = new Bundle();
        bundle.putString("bg_color_number", "bg_color_5");
        AdmobEvent.logEvent(activity, "edit_background_color_click", bundle);
    }
}
