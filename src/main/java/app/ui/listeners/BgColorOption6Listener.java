/*
 * Handles a tap on background option 6. It stores the gradient pair as hex text, paints the same
 * two colors through setGradientBackground, hides the background image, refreshes the highlight
 * and logs an event tagged bg_color_6.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public  class BgColorOption6Listener implements View.OnClickListener {
    public final MainActivity activity;
    public BgColorOption6Listener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.backgroundIndex = 6;
        // Keeps the comma-separated text form of the two stops that are parsed on the next line.
        MainActivity.backgroundColorHex = "#F82F2F,#ECE3B5";
        MainActivity.setGradientBackground(activity, new int[]{Color.parseColor("#F82F2F"), Color.parseColor("#ECE3B5")});
        activity.backgroundImage.setVisibility(View.INVISIBLE);
        activity.updateBackgroundSelection();
        Bundle bundle = new Bundle();
        bundle.putString("bg_color_number", "bg_color_6");
        AdmobEvent.logEvent(activity, "edit_background_color_click", bundle);
    }
}
