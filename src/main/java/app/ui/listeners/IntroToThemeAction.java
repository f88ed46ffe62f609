/*
 * Leaves the intro for ThemeActivity, passing checkIntroToTheme = 2 in the intent, then finishes
 * the intro so that back does not return to it.
 */
package app.ui.listeners;

import android.content.Intent;

import com.jaltelor.scrolling.text.led.textrepeater.activity.IntroScreenActivity;
import com.jaltelor.scrolling.text.led.textrepeater.activity.ThemeActivity;

import callback.IntroNextAction;

public class IntroToThemeAction implements IntroNextAction {
    public final IntroScreenActivity activity;

    public IntroToThemeAction(IntroScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext() {
        Intent intent = new Intent(activity, ThemeActivity.class);
        intent.putExtra("checkIntroToTheme", 2);
        activity.startActivity(intent);
        activity.finish();
    }
}
