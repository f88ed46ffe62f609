package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class Blink15xListener implements View.OnClickListener {
    public final MainActivity activity;

    public Blink15xListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.blinkSelectedIndex = 3;
        // Each blink listener pairs one index with one interval; here 3 goes with 700 ms.
        MainActivity.restartBlink(activity, 700);
        activity.updateBlinkSelection();
    }
}
