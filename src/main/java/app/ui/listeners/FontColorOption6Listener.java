/*
 * Handles a tap on font color option 6. It sets textColorIndex to 5, one below the option number,
 * refreshes the highlight, applies a two-stop text gradient and logs an event tagged font_color_6.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class FontColorOption6Listener implements View.OnClickListener {
    public final MainActivity activity;

    public FontColorOption6Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.textColorIndex = 5;
        // Here the highlight refresh runs before the gradient is applied, the reverse of options 4
        // and 5.
        activity.updateTextColorSelection();
        // The stops differ, and backgroundColorHex is left untouched.
        activity.applyTextGradient(new int[]{Color.parseColor("#9CFFAC"), Color.parseColor("#00B59C")});
        Bundle bundle = new Bundle();
        bundle.putString("font_color_number", "font_color_6");
        AdmobEvent.logEvent(activity, "edit_font_color_click", bundle);
    }
}
