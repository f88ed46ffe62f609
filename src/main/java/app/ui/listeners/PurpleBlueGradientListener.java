/*
 * Picks blink colour option 10: it records the index on the activity, sets the static
 * blinkColorHex to a two-colour gradient, refreshes the colour selection and logs
 * edit_text_color_blink_click.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class PurpleBlueGradientListener implements View.OnClickListener {
    public final MainActivity activity;

    public PurpleBlueGradientListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.blinkColorIndex = 10;
        // A gradient in "start,end" form: start #24C6DC, end #514A9D. blinkColorIndex 10 is logged as
        // blink_11.
        MainActivity.blinkColorHex = "#24C6DC" + "," + "#514A9D";
        // The refresh comes after blinkColorHex is written, so the new value is already in place.
        activity.updateBlinkColorSelection();
        Bundle bundle = new Bundle();
        bundle.putString("text_color_blink_number", "text_color_blink_11");
        AdmobEvent.logEvent(activity, "edit_text_color_blink_click", bundle);
    }
}
