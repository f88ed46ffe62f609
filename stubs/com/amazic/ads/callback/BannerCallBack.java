// Stand-in for the Amazic ads SDK's banner callback (com.amazic.ads.callback.BannerCallBack).
package com.amazic.ads.callback;

import a6.AdLoadError;

public class BannerCallBack {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }
}
