package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

/**
 * Reverses ShowFontListListener: the main scroll is shown and the font list hidden, with no
 * adapter refresh.
 */
public class HideFontListListener implements View.OnClickListener {
    public final MainActivity activity;

    public HideFontListListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mainScroll.setVisibility(View.VISIBLE);
        MainActivity.fontListLayout.setVisibility(View.GONE);
    }
}
