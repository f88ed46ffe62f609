// Stand-in for the Amazic ads SDK's banner callback (com.amazic.ads.callback.BannerCallBack).
package com.amazic.ads.callback;

import com.google.android.gms.ads.LoadAdError;

public class BannerCallBack {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
