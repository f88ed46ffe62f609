/*
 * Chooses font style 3: it sets the static fontIndex to 2, applies typeface3 to the shared
 * marqueePreview, refreshes the font selection and logs edit_font_style_click.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class FontStyle3Listener implements View.OnClickListener {
    public final MainActivity activity;

    public FontStyle3Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.fontIndex = 2;
        MainActivity.marqueePreview.setTypeface(activity.typeface3);
        MainActivity.updateFontSelection();
        // The logged number is fontIndex plus one, so index 2 is logged as font_style_3.
        Bundle bundle = new Bundle();
        bundle.putString("font_style_number", "font_style_3");
        AdmobEvent.logEvent(activity, "edit_font_style_click", bundle);
    }
}
