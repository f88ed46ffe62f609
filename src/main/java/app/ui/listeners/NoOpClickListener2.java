package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class NoOpClickListener2 implements View.OnClickListener {
    public NoOpClickListener2(MainActivity activity) {}

    /**
     * Does nothing on click, though attaching it still makes a view clickable.
     */
    @Override
    public void onClick(View v) {
        // empty
    }
}
