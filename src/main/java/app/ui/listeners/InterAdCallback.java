/*
 * Adapts an IntroNextAction to the ad library's InterCallback. When the interstitial flow calls
 * onNextAction, the library's own handling runs first and then the wrapped action continues.
 */
package app.ui.listeners;

import com.amazic.ads.callback.InterCallback;
import com.jaltelor.scrolling.text.led.textrepeater.activity.ThemeActivity;

import callback.IntroNextAction;

public class InterAdCallback extends InterCallback {

    public final IntroNextAction callback;

    public InterAdCallback(ThemeActivity activity, IntroNextAction callback) {
        this.callback = callback;
    }

    @Override
    public void onNextAction() {
        super.onNextAction();
        callback.onNext();
    }
}
