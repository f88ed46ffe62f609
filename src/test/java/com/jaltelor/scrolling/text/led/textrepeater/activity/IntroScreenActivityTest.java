/*
 * Checks the three-page intro: the current page's description and dot indicator, the next button
 * that walks the pages and then opens ThemeActivity exactly once, and the native ad frame, which
 * is filled only when ad fill is on. Each start builds a fresh IntroScreenActivity and gives the
 * main looper one second to settle.
 */
package com.jaltelor.scrolling.text.led.textrepeater.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amazic.ads.util.Admob;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.jaltelor.scrolling.text.led.textrepeater.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntroScreenActivityTest {

    /**
     * Admob.fillEnabled is static, so it is switched off again after every test.
     */
    @After
    public void resetFill() {
        Admob.fillEnabled = false;
    }

    private static IntroScreenActivity start() {
        IntroScreenActivity intro = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
        idle();
        return intro;
    }

    private static void idle() {
        // idleFor moves the paused main looper's clock forward one second and runs what falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void assertPage(IntroScreenActivity intro, int page, int content) {
        assertEquals(page, intro.viewPager.getCurrentItem());
        TextView shown = intro.findViewById(R.id.tv_content);
        assertEquals(intro.getString(content), shown.getText().toString());
        // Measured afresh at its width, the whole description fits the height it is shown at.
        shown.measure(MeasureSpec.makeMeasureSpec(shown.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        assertTrue(shown.getMeasuredHeight() <= shown.getHeight());
        // Three dots, and only the one at the current page index is selected.
        for (int i = 0; i < 3; i++) {
            assertEquals(i == page, intro.dotIndicator.getChildAt(i).isSelected());
        }
    }

    @Test
    public void threePagesContentAndDotsFollowThePage() {
        IntroScreenActivity intro = start();
        assertEquals(3, intro.viewPager.getAdapter().getItemCount());
        assertPage(intro, 0, R.string.intro_content_1);
        intro.viewPager.setCurrentItem(2);
        idle();
        assertPage(intro, 2, R.string.intro_content_3);
        intro.viewPager.setCurrentItem(1);
        idle();
        assertPage(intro, 1, R.string.intro_content_2);
    }

    @Test
    public void nextWalksThePagesThenOpensThemeOnce() {
        IntroScreenActivity intro = start();
        intro.nextButton.performClick();
        idle();
        assertPage(intro, 1, R.string.intro_content_2);
        // Each page shown logs its view once, not once per frame of the swipe.
        for (String view : new String[]{"Onboarding1_next_view", "Onboarding2_next_view"}) {
            // Counting log lines whose message equals the view name makes a repeated log fail the
            // check.
            assertEquals(1, ShadowLog.getLogs().stream().filter(l -> l.msg.equals(view)).count());
        }
        intro.nextButton.performClick();
        idle();
        assertPage(intro, 2, R.string.intro_content_3);
        // Reaching the last page starts no activity; only a next tap there does.
        assertNull(shadowOf(intro).getNextStartedActivity());
        // Two quick taps on the last page start ThemeActivity once: the first intent is consumed
        // here, and no second one follows.
        intro.nextButton.performClick();
        intro.nextButton.performClick();
        Intent theme = shadowOf(intro).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), theme.getComponent().getClassName());
        // The intent carries checkIntroToTheme set to 2, and the intro finishes itself.
        assertEquals(2, theme.getIntExtra("checkIntroToTheme", 0));
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void nativeAdFrameFilledOnlyWithFill() {
        // Without fill the ad frame stays empty; with fill its first child is a NativeAdView.
        assertEquals(0, ((FrameLayout) start().findViewById(R.id.fr_ads_intro)).getChildCount());
        Admob.fillEnabled = true;
        FrameLayout frame = start().findViewById(R.id.fr_ads_intro);
        assertTrue(frame.getChildAt(0) instanceof NativeAdView);
    }
}
