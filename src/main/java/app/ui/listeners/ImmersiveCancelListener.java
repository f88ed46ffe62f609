/*
 * When a dialog is cancelled, for example by the back key or a touch outside it, this puts
 * MainActivity's window back into sticky immersive full-screen mode.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class ImmersiveCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public ImmersiveCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The flags hide the status and navigation bars and lay content out as if both bars were
        // absent, so it does not shift. With IMMERSIVE_STICKY, bars revealed by a swipe hide again
        // on their own.
        activity.getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
