package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class RedBeigeGradientListener implements View.OnClickListener {
    public final MainActivity activity;

    public RedBeigeGradientListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.blinkColorIndex = 6;
        // The comma marks a gradient; ColorCycleTimer splits it into start #F82F2F and end
        // #ECE3B5. blinkColorIndex 6 is logged as blink_7.
        MainActivity.blinkColorHex = "#F82F2F" + "," + "#ECE3B5";
        activity.updateBlinkColorSelection();
        Bundle bundle = new Bundle();
        bundle.putString("text_color_blink_number", "text_color_blink_7");
        AdmobEvent.logEvent(activity, "edit_text_color_blink_click", bundle);
    }
}
