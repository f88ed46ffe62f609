/*
 * Selects the eleventh text-color option: stores index 10, refreshes the selection display,
 * applies a two-stop gradient from the two fixed colors and logs an event tagged font_color_11.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class FontColorOption11Listener implements View.OnClickListener {
    public final MainActivity activity;

    public FontColorOption11Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 10 pairs with the font_color_11 label below, so the index is the label number
        // minus one.
        activity.textColorIndex = 10;
        activity.updateTextColorSelection();
        int[] startEndColor = new int[]{
                Color.parseColor("#24C6DC"),
                Color.parseColor("#514A9D")
        };
        activity.applyTextGradient(startEndColor);
        Bundle bundle = new Bundle();
        bundle.putString("font_color_number", "font_color_11");
        AdmobEvent.logEvent(activity, "edit_font_color_click", bundle);
    }
}
