/*
 * Applies black as a solid text colour. It records text-colour index 1 and stores the colour as a
 * six-digit hex string in MainActivity.backgroundColorHex. It then builds a two-stop gradient from
 * that one colour, refreshes the selection UI and logs an analytics event.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class BlackFontClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BlackFontClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.textColorIndex = 1;

        int black = Color.parseColor("#000000");
        Log.e("TAG", "onClick: " + black);

        // Masking with 0xFFFFFF drops the alpha byte: 0xFF000000 becomes 0x000000, which is
        // formatted as "#000000".
        MainActivity.backgroundColorHex = String.format("#%06X", black & 0xFFFFFF);
        // Both stops are the same colour, so the gradient renders as a flat fill.
        activity.applyTextGradient(new int[]{
                Color.parseColor(MainActivity.backgroundColorHex),
                Color.parseColor(MainActivity.backgroundColorHex)
        });
        activity.updateTextColorSelection();

        Bundle params = new Bundle();
        params.putString("font_color_number", "font_color_2");
        AdmobEvent.logEvent(activity, "edit_font_color_click", params);
    }
}
