/*
 * Robolectric tests for the rating dialog that MainActivity shows after repeated focus changes on
 * its text field. setUp builds MainActivity, records "gone_rate" local broadcasts, focuses the
 * field three times to bring the dialog up and clears the log, so each test starts with the dialog
 * showing and counts only its own log lines. Tests set a star count and press a button, then idle
 * the main looper so posted work runs. They then check the "rated" preference, the broadcasts, any
 * started activity, log messages and whether the dialog is still showing.
 */
package dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazic.ads.util.AppOpenManager;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ReviewInfoCallback;
import feedback.ReviewDismissListener;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private MainActivity activity;
    private RateDialog dialog;
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void showDialogByFocus() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("gone_rate"));
        focus(3);
        dialog = (RateDialog) ShadowDialog.getLatestDialog();
        ShadowLog.clear();
    }

    @After
    public void resetResumeAds() {
        // Runs after each test on the shared AppOpenManager instance, so every test ends with
        // app-resume ads off for MainActivity.
        AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
    }

    private void focus(int times) {
        EditText text = activity.findViewById(R.id.ed_text);
        // Each pass gains and then loses focus; the dialog appears according to how many passes
        // have run.
        for (int i = 0; i < times; i++) {
            text.requestFocus();
            text.clearFocus();
        }
    }

    private void submit(int stars) {
        dialog.ratingBar.setRating(stars);
        dialog.findViewById(R.id.btn_rate_positive).performClick();
        // Idles so work the click posts, such as dismissing the dialog, runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean rated() {
        return activity.getSharedPreferences("data", 0).getBoolean("rated", false);
    }

    private long logged(String text) {
        // Counts matching messages logged since ShadowLog.clear() in setUp.
        return ShadowLog.getLogs().stream().filter(l -> l.msg.contains(text)).count();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thirdFocusShowsTheDialogAsMainActivityBuildsIt() {
        assertSame(activity.ratingDialog, dialog);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.Your_Opinion_Matter_To_Us),
                ((TextView) dialog.findViewById(R.id.tv_rate_title)).getText().toString());
        assertEquals(activity.getString(R.string.If_you_enjoy_this_Office),
                ((TextView) dialog.findViewById(R.id.tv_rate_message)).getText().toString());
        assertEquals(R.drawable.border_rate, shadowOf(((ImageView) dialog.findViewById(R.id.iv_rate_icon))
                .getDrawable()).getCreatedFromResId());
        // Four stars are preset before the user touches the bar.
        assertEquals(4f, dialog.ratingBar.getRating(), 0f);
        assertEquals(0xFFFFF732, dialog.ratingBar.getProgressTintList().getDefaultColor());
        // The fifth, empty star shows on the white dialog, apart from the filled ones.
        shadowOf(Looper.getMainLooper()).idle();
        RatingBar bar = dialog.ratingBar;
        Bitmap stars = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        stars.eraseColor(Color.WHITE);
        bar.draw(new Canvas(stars));
        // Integer maths: a 500-pixel-wide, 60-pixel-high bar gives the point (450, 30), which lies
        // in the last tenth of the width, where the fifth star is drawn.
        int emptyStar = stars.getPixel(bar.getWidth() * 9 / 10, bar.getHeight() / 2);
        assertNotEquals(Color.WHITE, emptyStar);
        assertNotEquals(0xFFFFF732, emptyStar);
        Button positive = dialog.findViewById(R.id.btn_rate_positive);
        Button negative = dialog.findViewById(R.id.btn_rate_negative);
        assertEquals(activity.getString(R.string.Rate_us), positive.getText().toString());
        assertEquals(activity.getString(R.string.Not_now), negative.getText().toString());
        assertSame(ResourcesCompat.getFont(activity, R.font.montserrat_400), negative.getTypeface());
        // The positive button's background is a two-colour gradient, and the order of the colours
        // is checked too.
        assertArrayEquals(new int[]{0xFF9CFFAC, 0xFF00B59C}, ((GradientDrawable) positive.getBackground()).getColors());
    }

    @Test
    public void offeredOnFifthFocusOnlyWhileNotRated() {
        // After a dismiss the fourth pass shows nothing and the fifth shows the dialog; once a
        // rating is submitted, the sixth and seventh passes leave it hidden.
        dialog.dismiss();
        focus(1);
        assertFalse(dialog.isShowing());
        focus(1);
        assertTrue(dialog.isShowing());
        submit(2);
        focus(2);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void zeroStarsOnlyAsksForARating() {
        submit(0);
        assertEquals(activity.getString(R.string.Please_Rate), ShadowToast.getTextOfLatestToast());
        assertFalse(rated());
        assertTrue(broadcasts.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lowStarsSendFeedbackMail() {
        submit(2);
        assertTrue(rated());
        assertEquals(List.of("gone_rate"), broadcasts);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The body carries the star count, so 2 stars gives "Rate : 2".
        assertTrue(mail.getData().toString(), mail.getData().toString().contains("subject=Text Led&body=Rate : 2"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void highStarsAskForTheInAppReview() {
        submit(4);
        assertTrue(rated());
        assertEquals(List.of("gone_rate"), broadcasts);
        // Four stars start no activity: there is no mail chooser, only an in-app review request.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, logged("requestInAppReview"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void requiredStarsAlsoRequestTheReviewThenDismiss() {
        dialog.ratingBar.setRating(5);
        dialog.findViewById(R.id.btn_rate_positive).performClick();
        // The dialog is still showing right after the click, and it is dismissed only once the
        // looper has run.
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rated());
        // Five stars log the review request twice, where four stars log it once.
        assertEquals(2, logged("requestInAppReview"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reviewSuccessLaunchesTheFlow() {
        FakeReviewManager manager = new FakeReviewManager(activity);
        // Each callback gets its own task from FakeReviewManager.requestReviewFlow;
        // ReviewInfoCallback is given the activity and ReviewDismissListener the dialog.
        new ReviewInfoCallback(activity, manager, activity).onComplete(manager.requestReviewFlow());
        new ReviewDismissListener(dialog, manager, activity).onComplete(manager.requestReviewFlow());
        shadowOf(Looper.getMainLooper()).idle();
        // The finished flow logs one message, and the listener dismisses the dialog.
        assertEquals(1, logged("review flow finished"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void notNowLogsAndDismisses() {
        dialog.findViewById(R.id.btn_rate_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "Not now" writes exactly one "rate_not_now" log line before the dialog closes.
        assertEquals(1, logged("rate_not_now"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelAndDismissRestoreImmersiveMode() {
        View decor = activity.getWindow().getDecorView();
        // The flags are zeroed first, so the value checked later can only come from the dialog's
        // cancel handling.
        decor.setSystemUiVisibility(0);
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5894, decor.getSystemUiVisibility());
        dialog.show();
        // Same check through dismiss, so cancel and dismiss both leave the decor with the same
        // flags.
        decor.setSystemUiVisibility(0);
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5894, decor.getSystemUiVisibility());
    }
}
