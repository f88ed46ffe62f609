/*
 * Chooses font style 5: it sets the static fontIndex to 4, applies typeface5 to the shared
 * marqueePreview, refreshes the font selection and logs edit_font_style_click.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class FontStyle5Listener implements View.OnClickListener {
    public final MainActivity activity;

    public FontStyle5Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.fontIndex = 4;
        MainActivity.marqueePreview.setTypeface(activity.typeface5);
        MainActivity.updateFontSelection();
        // The logged number is fontIndex plus one, so index 4 is logged as font_style_5.
        Bundle bundle = new Bundle();
        bundle.putString("font_style_number", "font_style_5");
        AdmobEvent.logEvent(activity, "edit_font_style_click", bundle);
    }
}
