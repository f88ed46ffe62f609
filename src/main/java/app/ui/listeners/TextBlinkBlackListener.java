/*
 * Selects the second blink-color option: stores index 1, writes the color into the shared static
 * field as a six-digit uppercase hex string, refreshes the selection display and logs the choice.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class TextBlinkBlackListener implements View.OnClickListener {
    public final MainActivity activity;

    public TextBlinkBlackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.blinkColorIndex = 1;
        // The 0xFFFFFF mask drops the alpha byte so %06X gives exactly six digits; for example, an
        // opaque 0xFF123456 becomes #123456.
        MainActivity.blinkColorHex = String.format("#%06X", 0xFFFFFF & Color.parseColor("#000000"));
        activity.updateBlinkColorSelection();
        Bundle bundle = new Bundle();
        bundle.putString("text_color_blink_number", "text_color_blink_2");
        AdmobEvent.logEvent(activity, "edit_text_color_blink_click", bundle);
    }
}
