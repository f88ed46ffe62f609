/*
 * Sets scroll direction 1 on click. It updates the scroll icons, stores the direction in the
 * shared static field, then restarts the preview after the field is set.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class ScrollDownClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ScrollDownClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateScrollIcons(1);
        MainActivity.scrollDirection = 1;
        MainActivity.restartPreview(activity);
    }
}
