/*
 * Handles a tap on font color option 8. It stores index 7, refreshes the highlight, paints the
 * text with a two-stop gradient and logs an event tagged font_color_8.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class FontColorOption8Listener implements View.OnClickListener {
    public final MainActivity activity;

    public FontColorOption8Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Text color indices run one below the option number in the event name: option 8 maps to
        // 7.
        activity.textColorIndex = 7;
        activity.updateTextColorSelection();
        activity.applyTextGradient(new int[]{Color.parseColor("#C8FFEB"), Color.parseColor("#8CFF98")});
        Bundle bundle = new Bundle();
        bundle.putString("font_color_number", "font_color_8");
        AdmobEvent.logEvent(activity, "edit_font_color_click", bundle);
    }
}
