/*
 * Handles a tap on background option 3 by giving the marquee preview one solid color. It then
 * hides the background image, refreshes the selection highlight and logs an analytics event tagged
 * bg_color_3.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public  class BgColorOption3Listener implements View.OnClickListener {
    public final MainActivity activity;
    public BgColorOption3Listener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.backgroundIndex = 3;
        // Solid options store a packed ARGB int in selectedBackgroundColor, while the gradient
        // options in this package write backgroundColorHex instead.
        MainActivity.selectedBackgroundColor = Color.parseColor("#FE8181");
        MainActivity.marqueePreview.setBackgroundColor(MainActivity.selectedBackgroundColor);
        activity.backgroundImage.setVisibility(View.INVISIBLE);
        activity.updateBackgroundSelection();
        Bundle bundle = new Bundle();
        bundle.putString("bg_color_number", "bg_color_3");
        AdmobEvent.logEvent(activity, "edit_background_color_click", bundle);
    }
}
