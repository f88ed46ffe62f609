/*
 * Picks blink colour option 9, a two-colour gradient: it records the index on the activity, stores
 * both colours in the static blinkColorHex that ColorCycleTimer reads, refreshes the selection and
 * logs the choice.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class BlueWhiteGradientListener implements View.OnClickListener {
    public final MainActivity activity;

    public BlueWhiteGradientListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.blinkColorIndex = 9;
        // Stored as "start,end" for ColorCycleTimer to split: start #2D0EED, end #FFFFFF.
        // blinkColorIndex 9 is logged as blink_10.
        MainActivity.blinkColorHex = "#2D0EED" + "," + "#FFFFFF";
        activity.updateBlinkColorSelection();
        // The event carries which option was picked under the key text_color_blink_number.
        Bundle bundle = new Bundle();
        bundle.putString("text_color_blink_number", "text_color_blink_10");
        AdmobEvent.logEvent(activity, "edit_text_color_blink_click", bundle);
    }
}
