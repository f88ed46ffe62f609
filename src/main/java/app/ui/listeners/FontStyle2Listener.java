/*
 * Chooses font style 2: it sets the static fontIndex to 1, applies typeface2 to the shared
 * marqueePreview, refreshes the font selection and logs edit_font_style_click.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class FontStyle2Listener implements View.OnClickListener {
    public final MainActivity activity;

    public FontStyle2Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.fontIndex = 1;
        MainActivity.marqueePreview.setTypeface(activity.typeface2);
        MainActivity.updateFontSelection();
        // The logged number is fontIndex plus one, so index 1 is logged as font_style_2.
        Bundle bundle = new Bundle();
        bundle.putString("font_style_number", "font_style_2");
        AdmobEvent.logEvent(activity, "edit_font_style_click", bundle);
    }
}
