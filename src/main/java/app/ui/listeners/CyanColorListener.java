package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class CyanColorListener implements View.OnClickListener {
    public final MainActivity activity;

    public CyanColorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.blinkColorIndex = 4;
        // Alpha is masked off so the string is "#RRGGBB": parseColor yields 0xFF66F6FF, stored as
        // "#66F6FF". The event number is blinkColorIndex plus one.
        MainActivity.blinkColorHex = String.format("#%06X", 0xFFFFFF & Color.parseColor("#66F6FF"));
        activity.updateBlinkColorSelection();
        Bundle bundle = new Bundle();
        bundle.putString("text_color_blink_number", "text_color_blink_5");
        AdmobEvent.logEvent(activity, "edit_text_color_blink_click", bundle);
    }
}
