/*
 * Handles a tap on font color option 5. It records index 4, applies one color as an equal-stop
 * gradient, refreshes the highlight and logs an event tagged font_color_5.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class FontColorOption5Listener implements View.OnClickListener {
    public final MainActivity activity;

    public FontColorOption5Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.textColorIndex = 4;
        int color = Color.parseColor("#66F6FF");
        Log.e("TAG", "onClick: "+color );
        // 0xFFFFFF keeps the low 24 bits, so "#66F6FF" parses to 0xFF66F6FF and is formatted back
        // as "#66F6FF" in the shared backgroundColorHex.
        MainActivity.backgroundColorHex = String.format("#%06X", (0xFFFFFF & color));
        activity.applyTextGradient(new int[]{Color.parseColor(MainActivity.backgroundColorHex), Color.parseColor(MainActivity.backgroundColorHex)});
        activity.updateTextColorSelection();
        Bundle bundle = new Bundle();
        bundle.putString("font_color_number", "font_color_5");
        AdmobEvent.logEvent(activity, "edit_font_color_click", bundle);
    }
}
