package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class PaleGreenColorListener implements View.OnClickListener {
    public final MainActivity activity;

    public PaleGreenColorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.blinkColorIndex = 3;
        // The 0xFFFFFF mask removes alpha so exactly six hex digits remain: parseColor gives
        // 0xFFE7FFA4, stored as "#E7FFA4". Event number is blinkColorIndex plus one.
        MainActivity.blinkColorHex = String.format("#%06X", 0xFFFFFF & Color.parseColor("#E7FFA4"));
        activity.updateBlinkColorSelection();
        Bundle bundle = new Bundle();
        bundle.putString("text_color_blink_number", "text_color_blink_4");
        AdmobEvent.logEvent(activity, "edit_text_color_blink_click", bundle);
    }
}
