/*
 * Selects the tenth text-color option: stores index 9, refreshes the selection display, applies a
 * two-stop gradient from the two fixed colors and logs an event tagged font_color_10.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class FontColorOption10Listener implements View.OnClickListener {
    public final MainActivity activity;

    public FontColorOption10Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 9 pairs with the font_color_10 label logged below, so indices run one below the
        // label numbers.
        activity.textColorIndex = 9;
        activity.updateTextColorSelection();
        int[] startEndColor = new int[]{
                Color.parseColor("#2D0EED"),
                Color.parseColor("#FFFFFF")
        };
        activity.applyTextGradient(startEndColor);
        Bundle bundle = new Bundle();
        bundle.putString("font_color_number", "font_color_10");
        AdmobEvent.logEvent(activity, "edit_font_color_click", bundle);
    }
}
