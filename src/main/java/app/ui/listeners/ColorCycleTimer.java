/*
 * Makes the preview text blink by alternating gradients: every tick applies the background colours
 * and the finish applies the blink colours. After it finishes, a runnable posted 500 ms later on
 * the activity's handler restarts this timer while MainActivity.blinkTimer is non-null, or applies
 * the blink colours again once it is null, so the text is left in them. Colours are read from the
 * static strings backgroundColorHex and blinkColorHex each time, so a listener's change shows on
 * the next tick or finish.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class ColorCycleTimer extends CountDownTimer {
    public final MainActivity activity;

    public ColorCycleTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // blinkColorHex is one "#RRGGBB" or "start,end". A single colour is passed twice, so
        // applyTextGradient always gets two entries.
        if (MainActivity.blinkColorHex.contains(",")) {
            // Only the first two parts are used; Color.parseColor throws IllegalArgumentException
            // for a part it cannot read.
            String[] hexColors = MainActivity.blinkColorHex.split(",");
            int startColor = Color.parseColor(hexColors[0]);
            int endColor = Color.parseColor(hexColors[1]);
            activity.applyTextGradient(new int[]{startColor, endColor});
            Log.e("TAG", "onTick2: " + MainActivity.blinkColorHex);
        } else {
            int startColor = Color.parseColor(MainActivity.blinkColorHex);
            int endColor = Color.parseColor(MainActivity.blinkColorHex);
            activity.applyTextGradient(new int[]{startColor, endColor});
        }
        // The runnable is kept in activity.pendingRunnable, replacing any earlier one stored
        // there.
        activity.pendingRunnable = new Runnable() {
            @Override
            public void run() {
                // The check runs when the runnable fires, not when it is posted, so clearing
                // blinkTimer within those 500 ms ends the cycle.
                if (MainActivity.blinkTimer != null) {
                    ColorCycleTimer.this.start();
                } else {
                    if (MainActivity.blinkColorHex.contains(",")) {
                        String[] hexColors = MainActivity.blinkColorHex.split(",");
                        int startColor = Color.parseColor(hexColors[0]);
                        int endColor = Color.parseColor(hexColors[1]);
                        ColorCycleTimer.this.activity.applyTextGradient(new int[]{startColor, endColor});
                    } else {
                        int startColor = Color.parseColor(MainActivity.blinkColorHex);
                        int endColor = Color.parseColor(MainActivity.blinkColorHex);
                        ColorCycleTimer.this.activity.applyTextGradient(new int[]{startColor, endColor});
                    }
                }
            }
        };
        // The 500 ms delay holds the blink colours on screen before the next countdown starts.
        activity.handler.postDelayed(activity.pendingRunnable, 500);
    }

    @Override
    public void onTick(long l) {
        Log.e("TAG", "onTick: " + MainActivity.backgroundColorHex);
        // Ticks use backgroundColorHex, not blinkColorHex. This contrast with onFinish is what
        // makes the text blink.
        if (MainActivity.backgroundColorHex.contains(",")) {
            String[] hexColors = MainActivity.backgroundColorHex.split(",");
            Log.e("TAG", "onTick: " + MainActivity.backgroundColorHex);
            int startColor = Color.parseColor(hexColors[0]);
            int endColor = Color.parseColor(hexColors[1]);
            activity.applyTextGradient(new int[]{startColor, endColor});
        } else {
            int startColor = Color.parseColor(MainActivity.backgroundColorHex);
            int endColor = Color.parseColor(MainActivity.backgroundColorHex);
            activity.applyTextGradient(new int[]{startColor, endColor});
        }
    }
}
