// Stand-in for the Amazic ads SDK's self-loading native ad frame (com.amazic.ads.view.NativeAdsView):
// a FrameLayout that asks the ads stand-in (Admob) for a native ad and, on fill, shows it in the
// named native layout; without fill it stays empty.
package com.amazic.ads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.amazic.ads.callback.NativeCallback;
import com.amazic.ads.util.Admob;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Collections;

public class NativeAdsView extends FrameLayout {
    public NativeAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a native ad of adUnitId into view, shown in the layout named layoutName (e.g. "native_small"). */
    public static void loadNative(NativeAdsView view, String adUnitId, String layoutName) {
        Context context = view.getContext();
        Admob.getInstance().loadNativeAd(context, Collections.singletonList(adUnitId), new NativeCallback() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                int layout = context.getResources().getIdentifier(layoutName, "layout", context.getPackageName());
                NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(layout, view, false);
                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
                view.removeAllViews();
                view.addView(adView);
            }

            @Override
            public void onAdFailedToLoad() {
                view.removeAllViews();
            }
        });
    }
}
