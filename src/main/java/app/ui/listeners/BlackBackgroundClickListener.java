/*
 * Preset background click handler. It stores index 2 and opaque black as the selected background
 * and paints the marquee preview with it. It then hides the background image so the colour shows,
 * refreshes the selection UI and logs an analytics event.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class BlackBackgroundClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BlackBackgroundClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backgroundIndex = 2;
        // selectedBackgroundColor is static, so the stored int, 0xFF000000 here, is what every
        // other reader of MainActivity sees.
        MainActivity.selectedBackgroundColor = Color.parseColor("#000000");
        MainActivity.marqueePreview.setBackgroundColor(MainActivity.selectedBackgroundColor);
        // INVISIBLE rather than GONE keeps the image's layout space while the plain colour shows
        // behind it.
        activity.backgroundImage.setVisibility(View.INVISIBLE);
        activity.updateBackgroundSelection();

        Bundle params = new Bundle();
        params.putString("bg_color_number", "bg_color_2");
        AdmobEvent.logEvent(activity, "edit_background_color_click", params);
    }
}
