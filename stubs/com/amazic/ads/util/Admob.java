// Stand-in for the Amazic ads SDK's ad loader (com.amazic.ads.util.Admob). No ad network is reached:
// native and banner loads answer on the main looper with no fill, unless fillEnabled is set, when a
// placeholder native ad (or a banner success) comes back instead.
package com.amazic.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazic.ads.callback.BannerCallBack;
import com.amazic.ads.callback.NativeCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

public class Admob {
    private static final Admob INSTANCE = new Admob();

    /** false (the default): loads answer no fill; true: they answer with a placeholder ad. */
    public static boolean fillEnabled;

    /** Minimum time between two interstitials, in ms. */
    public long timeInterval;

    public static Admob getInstance() {
        return INSTANCE;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void loadNativeAd(Context context, List<String> adUnitIds, NativeCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fillEnabled) {
                callback.onNativeAdLoaded(new NativeAd());
            } else {
                callback.onAdFailedToLoad();
            }
        });
    }

    public void loadBannerFloor(Activity activity, List<String> adUnitIds, BannerCallBack callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fillEnabled) {
                callback.onAdLoaded();
            } else {
                callback.onAdFailedToLoad(new LoadAdError("No fill"));
            }
        });
    }

    /** Binds the ad to its view. */
    public void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView) {
        adView.setNativeAd(nativeAd);
    }
}
