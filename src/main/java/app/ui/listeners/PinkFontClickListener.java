/*
 * Applies the preset colour #FE8181 as a solid text colour. It sets text-colour index 2 and stores
 * the hex in MainActivity.backgroundColorHex. It then applies a flat two-stop gradient, refreshes
 * the selection and logs an analytics event.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class PinkFontClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PinkFontClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.textColorIndex = 2;

        int pink = Color.parseColor("#FE8181");
        Log.e("TAG", "onClick: " + pink);

        // Masking drops the alpha: 0xFFFE8181 becomes 0xFE8181, formatted as "#FE8181", the same
        // string that was parsed.
        MainActivity.backgroundColorHex = String.format("#%06X", pink & 0xFFFFFF);
        activity.applyTextGradient(new int[]{
                Color.parseColor(MainActivity.backgroundColorHex),
                Color.parseColor(MainActivity.backgroundColorHex)
        });
        activity.updateTextColorSelection();

        Bundle params = new Bundle();
        params.putString("font_color_number", "font_color_3");
        AdmobEvent.logEvent(activity, "edit_font_color_click", params);
    }
}
