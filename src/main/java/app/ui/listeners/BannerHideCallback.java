/*
 * Hides the banner's container when the ad library reports that the banner failed to load, after
 * the base handling runs.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.amazic.ads.callback.BannerCallBack;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

import com.google.android.gms.ads.LoadAdError;

public class BannerHideCallback extends BannerCallBack {
    public final FrameLayout layout;

    public BannerHideCallback(MainActivity activity, FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        super.onAdFailedToLoad(error);
        // GONE rather than INVISIBLE, so the empty container also takes no space in the layout.
        layout.setVisibility(View.GONE);
    }
}
