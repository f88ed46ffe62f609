/*
 * Fills a FrameLayout with a small native ad. On success it inflates R.layout.native_small, swaps
 * it into the container and hands it to Admob to bind the ad. On failure it empties the container
 * so no stale view stays.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.amazic.ads.callback.NativeCallback;
import com.amazic.ads.util.Admob;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.activity.ThemeActivity;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoadCallback extends NativeCallback {
    public final ThemeActivity activity;
    public final FrameLayout container;

    public NativeAdLoadCallback(ThemeActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad() {
        container.removeAllViews();
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView)
                LayoutInflater.from(activity).inflate(R.layout.native_small, null);
        // Clearing first keeps repeated loads from stacking ad views in the container.
        container.removeAllViews();
        container.addView(adView);
        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
    }
}
