/*
 * Switches from the theme list back to the text panel by showing mainScroll and hiding
 * themeListLayout with GONE, so the list takes no space.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class ShowTextPanelListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShowTextPanelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mainScroll.setVisibility(View.VISIBLE);
        activity.themeListLayout.setVisibility(View.GONE);
    }
}
