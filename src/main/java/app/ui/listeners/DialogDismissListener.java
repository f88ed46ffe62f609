/*
 * Closes the exit dialog held in activity.exitDialog when the attached view is tapped.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public  class DialogDismissListener implements View.OnClickListener {
    public final MainActivity activity;

    public DialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // exitDialog must already be set when a click arrives, or this call throws.
        activity.exitDialog.dismiss();
    }
}
