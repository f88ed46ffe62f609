/*
 * Handles a tap on font color option 4. It records index 3, one below the option number, and
 * applies a single color as a gradient with two equal stops. It then refreshes the highlight and
 * logs an event tagged font_color_4.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class FontColorOption4Listener implements View.OnClickListener {
    public final MainActivity activity;

    public FontColorOption4Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.textColorIndex = 3;
        int color = Color.parseColor("#E7FFA4");
        Log.e("TAG", "onClick: "+color );
        // Masking drops the alpha byte: parseColor gives 0xFFE7FFA4, the mask leaves 0xE7FFA4, and
        // %06X writes "#E7FFA4" into the static backgroundColorHex.
        MainActivity.backgroundColorHex = String.format("#%06X", (0xFFFFFF & color));
        activity.applyTextGradient(new int[]{Color.parseColor(MainActivity.backgroundColorHex), Color.parseColor(MainActivity.backgroundColorHex)});
        activity.updateTextColorSelection();
        Bundle bundle = new Bundle();
        bundle.putString("font_color_number", "font_color_4");
        AdmobEvent.logEvent(activity, "edit_font_color_click", bundle);
    }
}
