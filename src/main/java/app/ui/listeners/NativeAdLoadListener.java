/*
 * Fills a given FrameLayout with a native ad once one loads. The native_large layout is inflated
 * and replaces whatever the container held, and the ad library then binds the ad into it. On
 * failure the container is emptied, so no earlier view remains.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.amazic.ads.callback.NativeCallback;
import com.amazic.ads.util.Admob;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoadListener extends NativeCallback {
    public final MainActivity activity;
    public final FrameLayout adLayout;

    public NativeAdLoadListener(MainActivity activity, FrameLayout adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
    }

    @Override
    public void onAdFailedToLoad() {
        adLayout.removeAllViews();
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The layout is inflated with a null parent, so the layout params of its root are not
        // resolved against adLayout.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.native_large, null);
        adLayout.removeAllViews();
        adLayout.addView(adView);
        // The ad is bound only after its view has been attached to the container.
        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
    }
}
