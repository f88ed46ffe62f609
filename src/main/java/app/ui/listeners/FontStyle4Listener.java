/*
 * Chooses font style 4: it sets the static fontIndex to 3, applies typeface4 to the shared
 * marqueePreview, refreshes the font selection and logs edit_font_style_click.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class FontStyle4Listener implements View.OnClickListener {
    public final MainActivity activity;

    public FontStyle4Listener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.fontIndex = 3;
        MainActivity.marqueePreview.setTypeface(activity.typeface4);
        MainActivity.updateFontSelection();
        // The logged number is fontIndex plus one, so index 3 is logged as font_style_4.
        Bundle bundle = new Bundle();
        bundle.putString("font_style_number", "font_style_4");
        AdmobEvent.logEvent(activity, "edit_font_style_click", bundle);
    }
}
