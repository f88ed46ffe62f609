// Stand-in for the Amazic ads SDK's native ad callback (com.amazic.ads.callback.NativeCallback).
package com.amazic.ads.callback;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeCallback {
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdClicked() {
    }
}
