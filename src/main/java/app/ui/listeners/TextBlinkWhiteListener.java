/*
 * Selects the first blink-color option: stores index 0, writes the color into the shared static
 * field as a six-digit hex string, refreshes the selection display and logs the event labelled
 * text_color_blink_1.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class TextBlinkWhiteListener implements View.OnClickListener {
    public final MainActivity activity;

    public TextBlinkWhiteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The index is set before updateBlinkColorSelection reads it.
        activity.blinkColorIndex = 0;
        // Masking keeps only the red, green and blue bytes, so the stored string has the form
        // #RRGGBB with no alpha.
        MainActivity.blinkColorHex = String.format("#%06X", 0xFFFFFF & Color.parseColor("#FFFFFF"));
        activity.updateBlinkColorSelection();
        Bundle bundle = new Bundle();
        bundle.putString("text_color_blink_number", "text_color_blink_1");
        AdmobEvent.logEvent(activity, "edit_text_color_blink_click", bundle);
    }
}
