/*
 * Selects the third blink-color option: stores index 2, writes the color into the shared static
 * field as a six-digit hex string, refreshes the selection display and logs the choice.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class TextBlinkPinkListener implements View.OnClickListener {
    public final MainActivity activity;

    public TextBlinkPinkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.blinkColorIndex = 2;
        // Without the mask, the negative int of an opaque color would keep its alpha byte and
        // print as eight hex digits.
        MainActivity.blinkColorHex = String.format("#%06X", 0xFFFFFF & Color.parseColor("#FE8181"));
        activity.updateBlinkColorSelection();
        Bundle bundle = new Bundle();
        bundle.putString("text_color_blink_number", "text_color_blink_3");
        AdmobEvent.logEvent(activity, "edit_text_color_blink_click", bundle);
    }
}
