// Stand-in for the Amazic ads SDK's interstitial callback (com.amazic.ads.callback.InterCallback).
package com.amazic.ads.callback;

public class InterCallback {
    /** Called when the interstitial flow ends (shown and closed, or not shown), so the app goes on. */
    public void onNextAction() {
    }
}
