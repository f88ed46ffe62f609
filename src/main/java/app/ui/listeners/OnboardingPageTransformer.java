/*
 * Shrinks and fades onboarding pages as they leave the center: at position 0 a page has full
 * height and opacity, and at ±1 it has 0.8 height and 0.3 alpha.
 */
package app.ui.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.jaltelor.scrolling.text.led.textrepeater.activity.IntroScreenActivity;

public class OnboardingPageTransformer implements ViewPager2.PageTransformer {


    public OnboardingPageTransformer(IntroScreenActivity introScreenActivity) {
    }

    @Override
    public void transformPage(View page, float position) {
        page.setScaleY((1 - Math.abs(position)) * 0.2f + 0.8f);
        page.setAlpha(1 - Math.abs(position) * 0.7f);
    }
}
