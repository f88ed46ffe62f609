/*
 * Shows or hides the scrollable edit panel each time its control is tapped, animating through
 * UiAnimHelper.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;
import util.UiAnimHelper;

/**
 * Opens or closes mainScroll by flipping activity.isPanelOpen. LockToggleListener resets that flag
 * to false on unlock.
 */
public class PanelToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public PanelToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isPanelOpen = !activity.isPanelOpen;

        if (activity.isPanelOpen) {
            UiAnimHelper.showPanel(activity, activity.mainScroll);
        } else {
            // Closing also hides the font and theme sub-lists, so they are not left visible once
            // the panel is gone.
            UiAnimHelper.hidePanel(activity, activity.mainScroll);
            MainActivity.fontListLayout.setVisibility(View.GONE);
            activity.themeListLayout.setVisibility(View.GONE);
        }
    }
}
