package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

/**
 * Clicks do nothing. The activity argument is accepted but not kept.
 */
public class NoOpClickListener4 implements View.OnClickListener {
    public NoOpClickListener4(MainActivity activity) {}
    @Override
    public void onClick(View v) {
        // no-op
    }
}
