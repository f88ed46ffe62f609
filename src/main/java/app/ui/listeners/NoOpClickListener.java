package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

/**
 * Ignores every click, though attaching it still makes a view clickable. The activity argument is
 * not kept.
 */
public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(MainActivity activity) {
    }

    @Override public void onClick(View v) { /* no-op */ }
}
