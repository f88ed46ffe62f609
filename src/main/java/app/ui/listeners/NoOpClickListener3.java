package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

/**
 * The activity argument is not kept, and a click has no effect.
 */
public class NoOpClickListener3 implements View.OnClickListener {

    public NoOpClickListener3(MainActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
