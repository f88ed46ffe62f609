/*
 * Closes the app from the exit dialog: the dialog is dismissed first, then finishAffinity finishes
 * this activity and those below it in the task that share its affinity.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public final class ExitAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExitAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.exitDialog.dismiss();
        this.activity.finishAffinity();
    }
}
