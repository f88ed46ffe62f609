/*
 * Runs the onboarding pager. onCreate looks up the views, builds the page list, sizes the dot
 * indicator from it, and attaches the adapter, page-change listener and transformer, each of which
 * is handed this activity. A native ad is then requested for the fr_ads_intro container.
 * openThemeScreen is the exit path and goes through an interstitial before the theme screen.
 */
package com.jaltelor.scrolling.text.led.textrepeater.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.amazic.ads.service.AdmobApi;
import com.amazic.ads.util.Admob;
import com.jaltelor.scrolling.text.led.textrepeater.R;

import java.util.ArrayList;

import app.ui.adapters.IntroAdapter;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.IntroNativeAdCallback;
import app.ui.listeners.IntroToThemeAction;
import app.ui.listeners.InterstitialNextCallback;
import app.ui.listeners.OnboardingPageChangeListener;
import app.ui.listeners.OnboardingPageTransformer;
import indicator.DotIndicator;
import model.IntroItem;

/**
 * Onboarding: three pages. OnboardingPageChangeListener shows the page's content in tv_content and
 * wires nextButton for that page; the last page's Next calls openThemeScreen.
 */
public class IntroScreenActivity extends BaseActivity {
    public ArrayList<IntroItem> pages;
    public ViewPager2 viewPager;
    public TextView nextButton;
    public TextView skipButton;
    public DotIndicator dotIndicator;
    public boolean navigated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        viewPager = findViewById(R.id.view_pager_intro);
        nextButton = findViewById(R.id.btn_next);
        skipButton = findViewById(R.id.btn_skip);
        dotIndicator = findViewById(R.id.dot_indicator);

        pages = new ArrayList<>();
        pages.add(new IntroItem(R.drawable.intro_1, getString(R.string.intro_title_1), getString(R.string.intro_content_1)));
        pages.add(new IntroItem(R.drawable.intro_2, getString(R.string.intro_title_2), getString(R.string.intro_content_2)));
        pages.add(new IntroItem(R.drawable.intro_3, getString(R.string.intro_title_3), getString(R.string.intro_content_3)));

        // Sized from pages, so the dot count matches the three entries added above.
        dotIndicator.setCount(pages.size());
        viewPager.setAdapter(new IntroAdapter(this, pages));
        // Registered only after the views and the page list are assigned, since the listener and
        // transformer both receive this activity.
        viewPager.registerOnPageChangeCallback(new OnboardingPageChangeListener(this));
        viewPager.setPageTransformer(new OnboardingPageTransformer(this));

        // Requested once per onCreate; the result goes to IntroNativeAdCallback together with the
        // fr_ads_intro container.
        Admob.getInstance().loadNativeAd(this, AdmobApi.getInstance().getListIDNativeAll(),
                new IntroNativeAdCallback(this, findViewById(R.id.fr_ads_intro)));
    }

    /** Shows the interstitial, then IntroToThemeAction opens ThemeActivity. */
    public static void openThemeScreen(IntroScreenActivity activity) {
        AdmobApi.getInstance().showInterAll(activity, new InterstitialNextCallback(activity, new IntroToThemeAction(activity)));
    }
}
