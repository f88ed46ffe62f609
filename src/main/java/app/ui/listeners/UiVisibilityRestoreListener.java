package app.ui.listeners;

import android.content.DialogInterface;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

/**
 * Reapplies the window's system UI flags every time the attached dialog is dismissed.
 */
public  class UiVisibilityRestoreListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public UiVisibilityRestoreListener(MainActivity activity) {
        this.activity = activity;
    }
    /**
     * 5894 is 0x1706: flags 0x2, 0x4, 0x100, 0x200, 0x400 and 0x1000 combined.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // immersive sticky fullscreen with hidden navigation
        activity.getWindow().getDecorView().setSystemUiVisibility(5894);
    }
}
