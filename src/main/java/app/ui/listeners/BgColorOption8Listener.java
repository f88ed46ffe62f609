/*
 * Handles a tap on background option 8. It sets backgroundIndex and backgroundColorHex, applies
 * the gradient, hides the background image, refreshes the highlight and logs an analytics event
 * tagged bg_color_8.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public  class BgColorOption8Listener implements View.OnClickListener {
    public final MainActivity activity;
    public BgColorOption8Listener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.backgroundIndex = 8;
        // Both hex values here must match the parseColor arguments on the next line, or the stored
        // text and the painted gradient disagree.
        MainActivity.backgroundColorHex = "#9DE4E4,#49A2F4";
        MainActivity.setGradientBackground(activity, new int[]{Color.parseColor("#9DE4E4"), Color.parseColor("#49A2F4")});
        activity.backgroundImage.setVisibility(View.INVISIBLE);
        activity.updateBackgroundSelection();
        Bundle bundle = new Bundle();
        bundle.putString("bg_color_number", "bg_color_8");
        AdmobEvent.logEvent(activity, "edit_background_color_click", bundle);
    }
}
