/*
 * Drives the three-page onboarding pager of IntroScreenActivity. Each time a page settles, it logs
 * a one-based view event and sets the shared content text from the activity's page list. It also
 * shows the next button, hides skip and rebinds next's click handler. On pages 0 and 1 that
 * handler advances the pager by one; on page 2 it opens the theme screen once. Page selection
 * separately moves the dot indicator.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.activity.IntroScreenActivity;

public class OnboardingPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final IntroScreenActivity activity;

    public OnboardingPageChangeListener(IntroScreenActivity introScreenActivity) {
        super();
        this.activity = introScreenActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only a settled page (no offset) counts, so the frames of a swipe log and rebind nothing.
        if (positionOffset != 0) {
            return;
        }
        Bundle bundle = new Bundle();
        // Event names are one-based: position 0 logs Onboarding1_next_view and position 2 logs
        // Onboarding3_next_view.
        AdmobEvent.logEvent(activity, "Onboarding" + (position + 1) + "_next_view", bundle);
        // Positions above 2 get only the view event; the text and the buttons are left as they
        // were.
        switch (position) {
            case 0:
                ((TextView) activity.findViewById(R.id.tv_content)).setText(activity.pages.get(0).content);
                activity.skipButton.setVisibility(View.INVISIBLE);
                activity.nextButton.setVisibility(View.VISIBLE);
                // The lambda captures this position, so the handler goes to the page after this
                // one. Each settle replaces the handler set for the previous page, and the same
                // happens in the two cases below.
                activity.nextButton.setOnClickListener(view -> {
                    activity.viewPager.setCurrentItem(position + 1);
                    Bundle bundle1 = new Bundle();
                    AdmobEvent.logEvent(activity, "onboarding1_next_click", bundle1);
                });
                break;
            case 1:
                ((TextView) activity.findViewById(R.id.tv_content)).setText(activity.pages.get(1).content);
                activity.nextButton.setVisibility(View.VISIBLE);
                activity.skipButton.setVisibility(View.INVISIBLE);
                activity.nextButton.setOnClickListener(view -> {
                    activity.viewPager.setCurrentItem(position + 1);
                    Bundle bundle1 = new Bundle();
                    AdmobEvent.logEvent(activity, "onboarding2_next_click", bundle1);
                });
                break;
            case 2:
                ((TextView) activity.findViewById(R.id.tv_content)).setText(activity.pages.get(2).content);
                activity.nextButton.setVisibility(View.VISIBLE);
                activity.skipButton.setVisibility(View.INVISIBLE);
                activity.nextButton.setOnClickListener(view -> {
                    // The navigated flag stops repeated taps from opening the theme screen more
                    // than once.
                    if (!activity.navigated) {
                        // The theme screen is opened before the flag is set, and the click event
                        // is logged only on that first tap.
                        IntroScreenActivity.openThemeScreen(activity);
                        activity.navigated = true;
                        Bundle bundle1 = new Bundle();
                        AdmobEvent.logEvent(activity, "onboarding3_next_click", bundle1);
                    }
                });
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The dot indicator follows onPageSelected rather than the settle check above, so it can
        // move before the content text changes.
        activity.dotIndicator.setSelection(position);
    }
}
