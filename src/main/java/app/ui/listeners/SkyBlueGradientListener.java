/*
 * Picks blink colour option 8: it records the index, writes a comma-joined pair of colours into
 * the static blinkColorHex for ColorCycleTimer, refreshes the selection and logs the choice.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class SkyBlueGradientListener implements View.OnClickListener {
    public final MainActivity activity;

    public SkyBlueGradientListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.blinkColorIndex = 8;
        // A gradient in "start,end" form: start #9DE4E4, end #49A2F4. blinkColorIndex 8 is logged as
        // blink_9.
        MainActivity.blinkColorHex = "#9DE4E4" + "," + "#49A2F4";
        // The selection refresh runs only after both blinkColorIndex and blinkColorHex are set.
        activity.updateBlinkColorSelection();
        Bundle bundle = new Bundle();
        bundle.putString("text_color_blink_number", "text_color_blink_9");
        AdmobEvent.logEvent(activity, "edit_text_color_blink_click", bundle);
    }
}
