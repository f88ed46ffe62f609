/*
 * Continues the intro once the ad library signals the next step after an interstitial, running the
 * given IntroNextAction after the base handling.
 */
package app.ui.listeners;

import com.amazic.ads.callback.InterCallback;
import com.jaltelor.scrolling.text.led.textrepeater.activity.IntroScreenActivity;

import callback.IntroNextAction;

public class InterstitialNextCallback extends InterCallback {
    public final IntroNextAction nextAction;

    public InterstitialNextCallback(IntroScreenActivity activity, IntroNextAction nextAction) {
        this.nextAction = nextAction;
    }

    @Override
    public void onNextAction() {
        super.onNextAction();
        nextAction.onNext();
    }
}
