/*
 * Handles a tap on font color option 7. It sets textColorIndex to 6, refreshes the highlight,
 * applies a two-stop text gradient and logs an analytics event tagged font_color_7.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class FontColorOption7Listener implements View.OnClickListener {
    public final MainActivity activity;

    public FontColorOption7Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.textColorIndex = 6;
        activity.updateTextColorSelection();
        // Unlike options 4 and 5, this writes no hex string into backgroundColorHex; only the
        // gradient is applied.
        activity.applyTextGradient(new int[]{Color.parseColor("#F82F2F"), Color.parseColor("#ECE3B5")});
        Bundle bundle = new Bundle();
        bundle.putString("font_color_number", "font_color_7");
        AdmobEvent.logEvent(activity, "edit_font_color_click", bundle);
    }
}
