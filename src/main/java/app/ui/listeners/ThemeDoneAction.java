/*
 * Finishes theme selection. finishAffinity closes ThemeActivity and the same-affinity activities
 * below it in the task, and MainActivity is started. A local "loadTheme" broadcast then goes to
 * registered receivers, and ThemeSettingsHelper.apply runs with the theme activity.
 * ThemeRateClickListener runs this directly or after an interstitial.
 */
package app.ui.listeners;

import android.content.Intent;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;
import com.jaltelor.scrolling.text.led.textrepeater.activity.ThemeActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import callback.IntroNextAction;
import util.ThemeSettingsHelper;

public class ThemeDoneAction implements IntroNextAction {
    public final ThemeActivity activity;

    public ThemeDoneAction(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext() {
        activity.finishAffinity();
        Intent mainIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(mainIntent);

        Intent refreshIntent = new Intent("loadTheme");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(refreshIntent);

        ThemeSettingsHelper.apply(activity);
    }
}
