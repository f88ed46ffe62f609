/*
 * Selects the white background preset. It stores background index 1 and opaque white as
 * selectedBackgroundColor and repaints the marquee preview. It then hides the background image,
 * refreshes the selection and logs an analytics event.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class WhiteBackgroundClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public WhiteBackgroundClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backgroundIndex = 1;
        // selectedBackgroundColor is static, so the stored int, 0xFFFFFFFF here, is what every
        // other reader of MainActivity sees.
        MainActivity.selectedBackgroundColor = Color.parseColor("#ffffff");
        MainActivity.marqueePreview.setBackgroundColor(MainActivity.selectedBackgroundColor);
        // INVISIBLE keeps the image's layout space while the white colour shows behind it.
        activity.backgroundImage.setVisibility(View.INVISIBLE);
        activity.updateBackgroundSelection();

        Bundle params = new Bundle();
        params.putString("bg_color_number", "bg_color_1");
        AdmobEvent.logEvent(activity, "edit_background_color_click", params);
    }
}
