/*
 * Handles a tap on font color option 9. It stores index 8, refreshes the highlight, applies a
 * two-stop gradient to the text and logs an event tagged font_color_9.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class FontColorOption9Listener implements View.OnClickListener {
    public final MainActivity activity;

    public FontColorOption9Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.textColorIndex = 8;
        activity.updateTextColorSelection();
        // The stops go straight to applyTextGradient; no hex copy is saved on MainActivity.
        activity.applyTextGradient(new int[]{Color.parseColor("#9DE4E4"), Color.parseColor("#49A2F4")});
        Bundle bundle = new Bundle();
        bundle.putString("font_color_number", "font_color_9");
        AdmobEvent.logEvent(activity, "edit_font_color_click", bundle);
    }
}
