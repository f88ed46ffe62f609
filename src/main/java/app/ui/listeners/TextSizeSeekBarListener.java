/*
 * Keeps the percentage label, the stored text size and the preview's size in step with the size
 * seek bar as it moves.
 */
package app.ui.listeners;

import android.util.Log;
import android.widget.SeekBar;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public  class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public TextSizeSeekBarListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.e("TAG", "onProgressChanged: " + seekBar.getProgress());
        // Integer percent of the bar's maximum: progress 75 on a max of 300 gives 7500 / 300 = 25,
        // shown as "25 %".
        activity.percentText.setText((seekBar.getProgress() * 100 / activity.textSizeSeekBar.getMax()) + " %");
        // The stored size is offset by 150 (progress 50 gives 200), while the preview on the next
        // line gets the raw progress.
        MainActivity.textSizePx = seekBar.getProgress() + 150 ;
        MainActivity.marqueePreview.setTextSize(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
