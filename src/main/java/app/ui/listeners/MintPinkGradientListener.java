/*
 * Picks blink colour option 7, a two-colour gradient: it records the index, writes both colours
 * into the static blinkColorHex read by ColorCycleTimer, refreshes the selection and logs the
 * choice.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class MintPinkGradientListener implements View.OnClickListener {
    public final MainActivity activity;

    public MintPinkGradientListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.blinkColorIndex = 7;
        // Stored as "start,end" for ColorCycleTimer to split: start #C8FFEB, end #8CFF98.
        // blinkColorIndex 7 is logged as blink_8.
        MainActivity.blinkColorHex = "#C8FFEB" + "," + "#8CFF98";
        activity.updateBlinkColorSelection();
        // The Bundle names the option, and the event name is the same for every blink colour
        // listener here.
        Bundle bundle = new Bundle();
        bundle.putString("text_color_blink_number", "text_color_blink_8");
        AdmobEvent.logEvent(activity, "edit_text_color_blink_click", bundle);
    }
}
