/*
 * Picks blink colour option 5: the index is recorded, blinkColorHex becomes "#9CFFAC,#00B59C" for
 * ColorCycleTimer to split, the selection is refreshed and the choice is logged.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class MintGradientListener implements View.OnClickListener {
    public final MainActivity activity;

    public MintGradientListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.blinkColorIndex = 5;
        MainActivity.blinkColorHex = "#9CFFAC" + "," + "#00B59C";
        activity.updateBlinkColorSelection();
        Bundle bundle = new Bundle();
        // Logged as blink_6, which is blinkColorIndex 5 plus one.
        bundle.putString("text_color_blink_number", "text_color_blink_6");
        AdmobEvent.logEvent(activity, "edit_text_color_blink_click", bundle);
    }
}
