package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

/**
 * Reverses ShowEditOverlayListener: the main scroll is shown and the font list hidden, with no
 * adapter refresh.
 */
public class HideEditOverlayListener implements View.OnClickListener {
    public final MainActivity activity;

    public HideEditOverlayListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mainScroll.setVisibility(View.VISIBLE);
        MainActivity.fontListLayout.setVisibility(View.GONE);
    }
}
