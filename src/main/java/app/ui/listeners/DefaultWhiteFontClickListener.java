/*
 * Restores white as the text colour. It resets both indices and stores white as hex in
 * MainActivity.backgroundColorHex. It then applies a flat two-stop gradient, refreshes the
 * text-colour selection and logs an analytics event.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class DefaultWhiteFontClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DefaultWhiteFontClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Resets both blinkColorIndex and textColorIndex to 0; the black and pink presets set only
        // textColorIndex.
        activity.blinkColorIndex = 0;
        activity.textColorIndex = 0;

        int white = Color.parseColor("#ffffff");
        Log.e("TAG", "onClick: " + white);

        // Color.parseColor accepts lower case, but the formatted result is upper case: 0xFFFFFFFF
        // masked to 0xFFFFFF gives "#FFFFFF".
        MainActivity.backgroundColorHex = String.format("#%06X", white & 0xFFFFFF);
        // The gradient is rebuilt from the stored string, so the preview matches
        // backgroundColorHex, which the font colour picker later reads as its start colour.
        activity.applyTextGradient(new int[]{
                Color.parseColor(MainActivity.backgroundColorHex),
                Color.parseColor(MainActivity.backgroundColorHex)
        });
        activity.updateTextColorSelection();

        Bundle params = new Bundle();
        params.putString("font_color_number", "font_color_1");
        AdmobEvent.logEvent(activity, "edit_font_color_click", params);
    }
}
