/*
 * Copies the edit box into the marquee preview on every text change, then restarts the preview and
 * starts its marquee.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public  class TextChangeWatcher implements TextWatcher {
    public final MainActivity activity;

    public TextChangeWatcher(MainActivity activity) {
        this.activity = activity;
    }
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the static inputText rather than s and trims it, so leading and trailing spaces
        // never reach the preview, and an all-blank entry becomes the empty string.
        MainActivity.defaultText = MainActivity.inputText.getText().toString().trim();
        MainActivity.marqueePreview.setText(MainActivity.defaultText);
        MainActivity.restartPreview(activity);
        MainActivity.marqueePreview.startMarquee();
    }
    public void afterTextChanged(Editable s) {
    }
}
