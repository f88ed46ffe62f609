/*
 * Puts the window back into fullscreen whenever a dialog this listener is attached to is
 * dismissed.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public  class UiVisibilityRestoreListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public UiVisibilityRestoreListener(MainActivity activity) {
        this.activity = activity;
    }
    /**
     * setSystemUiVisibility replaces the decor view's whole flag set with the OR of the six flags
     * below, so any flag state left by the dialog is overwritten rather than merged.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // immersive sticky fullscreen with hidden navigation
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
