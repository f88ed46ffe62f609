/*
 * Robolectric tests that run the splash screen through to the screen it opens next, then start the
 * editor with that intent to check which ad views appear. Each test sets the static
 * Admob.fillEnabled switch before it starts any activity. The @After method turns the switch off
 * again, because a static value would otherwise carry into the next test.
 */
package com.jaltelor.scrolling.text.led.textrepeater.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.amazic.ads.util.Admob;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jaltelor.scrolling.text.led.textrepeater.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @After
    public void resetFill() {
        Admob.fillEnabled = false;
    }

    /** Runs the splash as the app starts it and returns the screen it opened. */
    private Intent runSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advances the main looper's clock by two seconds so the splash's delayed work runs; after
        // that the progress bar must read 100 and the splash must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(100, splash.progressBar.getProgress());
        assertTrue(splash.isFinishing());
        // Null when the splash started nothing, so a caller reading getComponent would fail with
        // an exception rather than an assertion.
        return shadowOf(splash).getNextStartedActivity();
    }

    private static MainActivity startEditor(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idles once more so work the editor posts during setup has run before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void firstRunOpensIntro() {
        // No "firstChooseTheme" value is stored here, so this is the first-run path.
        assertEquals(IntroScreenActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void chosenThemeOpensEditorWithBannerFlagOn() {
        Admob.fillEnabled = true;
        // commit() writes synchronously, so the value is stored before the splash is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit().putInt("firstChooseTheme", 1).commit();
        Intent next = runSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.VISIBLE, startEditor(next).findViewById(R.id.banner_container).getVisibility());
    }

    @Test
    public void bannerFlagOffHidesBannerEvenWithFill() {
        Admob.fillEnabled = true;
        // A config that was never fetched holds no "banner_all": the flag reads as off.
        FirebaseRemoteConfig.initializeApp(RuntimeEnvironment.getApplication());
        // A null intent starts the editor directly, without going through the splash.
        assertEquals(View.GONE, startEditor(null).findViewById(R.id.banner_container).getVisibility());
    }

    @Test
    public void exitDialogNativeAdShowsOnlyWithFill() {
        // The editor is started twice: without fill the exit dialog's ad frame stays empty, and
        // with fill its first child is a NativeAdView.
        FrameLayout empty = startEditor(null).exitDialog.findViewById(R.id.ad_frame_exit);
        assertEquals(0, empty.getChildCount());
        Admob.fillEnabled = true;
        FrameLayout filled = startEditor(null).exitDialog.findViewById(R.id.ad_frame_exit);
        assertTrue(filled.getChildAt(0) instanceof NativeAdView);
    }
}
