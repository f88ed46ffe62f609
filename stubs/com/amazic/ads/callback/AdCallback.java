// Stand-in for the Amazic ads SDK's app-open ad callback (com.amazic.ads.callback.AdCallback).
package com.amazic.ads.callback;

public class AdCallback {
    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    /** Called when the ad flow ends (shown and closed, or not shown), so the app goes on. */
    public void onNextAction() {
    }
}
