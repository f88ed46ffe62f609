/*
 * Sets scroll direction 0 on click. It updates the scroll icons, stores the direction in the
 * shared static field, then restarts the preview after the field is set.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class ScrollUpClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ScrollUpClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateScrollIcons(0);
        MainActivity.scrollDirection = 0;
        MainActivity.restartPreview(activity);
    }
}
