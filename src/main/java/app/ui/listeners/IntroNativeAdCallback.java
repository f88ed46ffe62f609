/*
 * Shows a small native ad in the intro's FrameLayout. When the ad loads, the native_small layout
 * is inflated, put in place of the container's children and filled from the ad. When loading
 * fails, the container is emptied.
 */
package app.ui.listeners;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.amazic.ads.callback.NativeCallback;
import com.amazic.ads.util.Admob;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.activity.IntroScreenActivity;

import com.google.android.gms.ads.nativead.NativeAd;

public class IntroNativeAdCallback extends NativeCallback {
    public final IntroScreenActivity activity;
    public final FrameLayout layout;

    public IntroNativeAdCallback(IntroScreenActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The view is inflated with no parent and is attached by the addView call below.
        NativeAdView view = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.native_small, null);
        // Clearing first keeps at most one ad view in the container when loads repeat.
        layout.removeAllViews();
        layout.addView(view);
        Admob.getInstance().pushAdsToViewCustom(nativeAd, view);
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad() {
        layout.removeAllViews();
    }
}
