/*
 * Handles a button on one of two screens, chosen by type: 0 sends a back press to a ThemeActivity,
 * and any other value logs rate_not_now and dismisses a RateDialog.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.ThemeActivity;

import dialog.RateDialog;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DialogActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // target must be of the class that matches type; a mismatch fails with
            // ClassCastException.
            case 0:
                ((ThemeActivity) target).onBackPressed();
                break;
            default:
                RateDialog dialog = (RateDialog) target;
                // The event's context comes from the dialog config's onRateListener, which must be
                // an ActivityHolder.
                AdmobEvent.logEvent(
                        ((ActivityHolder) dialog.config.onRateListener).activity,
                        "rate_not_now",
                        new Bundle()
                );
                dialog.dismiss();
                break;
        }
    }
}
