/*
 * Runs MainActivity under Robolectric with native graphics and checks each editor control against
 * the preview. MainActivity keeps its settings, its preview and its database in static fields, so
 * start() resets them before building the activity, and stop() cancels the blink timer and closes
 * the database afterwards. Helpers advance the main looper, read the preview's text gradient,
 * drive a colour picker dialog, press back and name the drawable resource an ImageView shows.
 */
package com.jaltelor.scrolling.text.led.textrepeater.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.database.TextLedDatabase;
import com.jaltelor.scrolling.text.led.textrepeater.view.MeuMarquee;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import colordialog.ColorPickerView;
import model.ThemeChoice;

/** The LED editor as the app starts it: each control tapped, the preview read back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * PINK is the colour that the third text swatch, the third blink swatch and the fourth
     * background swatch apply in the tests below.
     */
    private static final int WHITE = Color.WHITE, PINK = 0xFFFE8181;
    private ActivityController<MainActivity> controller;
    private MainActivity a;
    private MeuMarquee preview;

    @Before
    public void start() {
        // Static fields outlive each test in the same JVM. Setting them here gives every test the
        // same defaults: scroll direction, speed and font index 0, playing on, screen-on off, a
        // 150 px text size, both colour strings and the selected background white, and the welcome
        // text.
        MainActivity.scrollDirection = 0;
        MainActivity.speedIndex = 0;
        MainActivity.fontIndex = 0;
        MainActivity.isPlaying = true;
        MainActivity.isScreenOn = false;
        MainActivity.textSizePx = 150f;
        MainActivity.blinkColorHex = "#ffffff";
        MainActivity.backgroundColorHex = "#ffffff";
        MainActivity.selectedBackgroundColor = WHITE;
        MainActivity.defaultText = "Welcome to text led ☺";
        MainActivity.blinkTimer = null;
        // Clearing the database singleton makes the activity set up its own instance, which stop()
        // closes.
        TextLedDatabase.instance = null;
        // setup() drives the activity through create, start and resume, so it is visible before
        // any tap.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        a = controller.get();
        // The preview is the activity's static marqueePreview, read once it exists.
        preview = MainActivity.marqueePreview;
    }

    @After
    public void stop() {
        // The blink timer is cancelled so it cannot fire into the next test.
        if (MainActivity.blinkTimer != null) MainActivity.blinkTimer.cancel();
        MainActivity.blinkTimer = null;
        TextLedDatabase.instance.close();
        TextLedDatabase.instance = null;
    }

    private void idle(long ms) {
        // Advances the paused main looper clock by ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The two stops of the gradient the preview's text is painted with. */
    private int[] textStops() {
        // Reads the shader's private mColorLongs, its colours as packed longs, and converts the
        // first two to ARGB ints; a solid text colour shows as two equal stops.
        long[] c = ReflectionHelpers.getField(preview.getPaint().getShader(), "mColorLongs");
        return new int[]{Color.toArgb(c[0]), Color.toArgb(c[1])};
    }

    /** Taps the picker button, taps the grid's top-left cell, then OK or Cancel; gives that cell's colour. */
    private int pick(int buttonId, int dialogButton) {
        a.findViewById(buttonId).performClick();
        idle(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ColorPickerView grid = (ColorPickerView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // An ACTION_UP at (1, 1) lands in the grid's top-left cell and selects it.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        dialog.getButton(dialogButton).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        // The returned colour lets the caller compare what was applied with what the cell holds.
        return grid.colorAt(0, 0);
    }

    private void back() {
        // Back is sent as a down event followed by an up event, the way a key press arrives.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(10);
    }

    private int imageRes(int id) {
        // getCreatedFromResId names the resource the drawable was loaded from, so swatch borders
        // and icons can be compared by id.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void typingShowsTrimmedTextAndBlanksGiveEmptyPreview() {
        assertEquals("Welcome to text led ☺", preview.getText().toString());
        MainActivity.inputText.setText("  Hello LED  ");
        // Leading and trailing spaces are trimmed before the text reaches the preview.
        assertEquals("Hello LED", preview.getText().toString());
        MainActivity.inputText.setText("    ");
        // Text made only of spaces gives an empty preview text, yet the preview stays visible.
        assertEquals("", preview.getText().toString());
        assertEquals(View.VISIBLE, preview.getVisibility());
        MainActivity.inputText.setText("LED");
        // The text, drawn where the preview sits on the screen, runs down the screen's middle.
        View screen = a.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        int[] at = new int[2];
        preview.getLocationInWindow(at);
        canvas.translate(at[0], at[1]);
        preview.draw(canvas);
        // One pixel column is read at the screen's horizontal centre; a pure white pixel there
        // means the white text was drawn across it.
        int[] middle = new int[shot.getHeight()];
        shot.getPixels(middle, 0, 1, shot.getWidth() / 2, 0, 1, shot.getHeight());
        assertTrue(Arrays.stream(middle).anyMatch(pixel -> pixel == WHITE));
    }

    @Test
    public void dragToTheEndOfTheSizeBarGivesFullSize() {
        SeekBar bar = a.findViewById(R.id.seekbar);
        // The size bar starts at 25 %.
        assertEquals("25 %", a.percentText.getText().toString());
        a.findViewById(R.id.iv_show_option).performClick();
        idle(500);
        long t = SystemClock.uptimeMillis();
        // A press and release just inside the bar's right edge moves it to its maximum.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() - 1, 5, 0));
        assertEquals("100 %", a.percentText.getText().toString());
        // At full size the preview's text size is the bar's maximum times scaledDensity, which is
        // the maximum read as sp.
        assertEquals(bar.getMax() * a.getResources().getDisplayMetrics().scaledDensity, preview.getTextSize(), 0.01f);
    }

    @Test
    public void directionAndSpeedRestartTheScrollAndMoveTheHighlight() {
        // Speed index 0 gives a scroll lasting 10000 ms.
        assertEquals(10000, preview.scroller.getDuration());
        a.findViewById(R.id.iv_scroll_down).performClick();
        assertEquals(R.drawable.ic_scroll_down_select, imageRes(R.id.iv_scroll_down));
        assertEquals(R.drawable.ic_scroll_up, imageRes(R.id.iv_scroll_up));
        // Scrolling down ends at a smaller Y than it starts from; scrolling up ends at a larger
        // one.
        assertTrue(preview.scroller.getFinalY() < preview.scroller.getStartY());
        a.findViewById(R.id.iv_scroll_up).performClick();
        assertTrue(preview.scroller.getFinalY() > preview.scroller.getStartY());
        int[] ids = {R.id.lin_0_5x, R.id.lin_1x, R.id.lin_1_5x, R.id.lin_2x, R.id.lin_2_5x};
        int[] labels = {R.id.text_speed_0_5, R.id.text_speed_1, R.id.text_speed_1_5, R.id.text_speed_2, R.id.text_speed_2_5};
        // Each speed step from 0.5x to 2.5x shortens the scroll by 2000 ms, from 10000 to 2000.
        int[] durations = {10000, 8000, 6000, 4000, 2000};
        for (int i = 0; i < ids.length; i++) {
            a.findViewById(ids[i]).performClick();
            assertEquals(durations[i], preview.scroller.getDuration());
            assertEquals(Color.BLACK, ((TextView) a.findViewById(labels[i])).getCurrentTextColor());
            // The selected speed label turns black while the 0x label keeps the unselected colour.
            assertEquals(0xFFABFFC3, a.speedLabel0x.getCurrentTextColor());
        }
        a.findViewById(R.id.lin_0x).performClick();
        // 0x stops the scroll: duration 0 and the same start and final Y, with the 0x label
        // selected.
        assertEquals(0, preview.scroller.getDuration());
        assertEquals(preview.scroller.getStartY(), preview.scroller.getFinalY());
        assertEquals(Color.BLACK, a.speedLabel0x.getCurrentTextColor());
    }

    @Test
    public void blinkAlternatesTextAndBlinkColourAndStopLeavesTheTextColour() {
        // The third blink swatch makes pink the blink colour, and 2.5x starts the blink.
        a.findViewById(R.id.iv_color_3).performClick();
        a.findViewById(R.id.lin_2_5x_blink).performClick();
        assertEquals(Color.BLACK, a.blinkLabel25x.getCurrentTextColor());
        // Checked 10, 410, 910 and 1210 ms after choosing 2.5x, both stops go white, pink, white,
        // pink.
        idle(10);
        assertArrayEquals(new int[]{WHITE, WHITE}, textStops());
        idle(400);
        assertArrayEquals(new int[]{PINK, PINK}, textStops());
        idle(500);
        assertArrayEquals(new int[]{WHITE, WHITE}, textStops());
        idle(300);
        assertArrayEquals(new int[]{PINK, PINK}, textStops());
        // Stopped while the blink colour shows: the text goes back to its colour and stays there.
        a.findViewById(R.id.lin_0x_blink).performClick();
        assertNull(MainActivity.blinkTimer);
        assertEquals(Color.BLACK, a.blinkLabel0x.getCurrentTextColor());
        idle(3000);
        assertArrayEquals(new int[]{WHITE, WHITE}, textStops());
    }

    @Test
    public void destroyStopsTheBlink() {
        a.findViewById(R.id.lin_2_5x_blink).performClick();
        idle(10);
        // After destroy the preview keeps the same shader object through three more seconds, so no
        // blink step runs once the activity is gone.
        controller.pause().stop().destroy();
        Shader shown = preview.getPaint().getShader();
        idle(3000);
        assertSame(shown, preview.getPaint().getShader());
    }

    @Test
    public void textColourSwatchesGradientsAndPicker() {
        a.findViewById(R.id.iv_text_color_3).performClick();
        assertArrayEquals(new int[]{PINK, PINK}, textStops());
        // The chosen swatch shows its stroke border, while the first swatch shows its plain
        // border.
        assertEquals(R.drawable.border_pink_stroke, imageRes(R.id.iv_text_color_3));
        assertEquals(R.drawable.border_white, imageRes(R.id.iv_text_color_1));
        a.findViewById(R.id.iv_text_color_gradiant_1).performClick();
        // A gradient swatch gives two different stops.
        assertArrayEquals(new int[]{0xFF9CFFAC, 0xFF00B59C}, textStops());
        assertEquals(R.drawable.border_gra_1_stroke, imageRes(R.id.iv_text_color_gradiant_1));
        int picked = pick(R.id.iv_choose_text_color, DialogInterface.BUTTON_POSITIVE);
        // A colour that is picked and confirmed applies as a solid colour and clears the gradient
        // swatch's selection border.
        assertArrayEquals(new int[]{picked, picked}, textStops());
        assertEquals(R.drawable.border_gra_1, imageRes(R.id.iv_text_color_gradiant_1));
    }

    @Test
    public void cancelledPickersChangeNothing() {
        a.findViewById(R.id.iv_text_color_3).performClick();
        a.findViewById(R.id.iv_background_3).performClick();
        // Cancelling each of the three pickers keeps the pink text, the first blink swatch
        // selected and the black background.
        pick(R.id.iv_choose_text_color, DialogInterface.BUTTON_NEGATIVE);
        pick(R.id.iv_choose_color_text_blink, DialogInterface.BUTTON_NEGATIVE);
        pick(R.id.iv_choose_background, DialogInterface.BUTTON_NEGATIVE);
        assertArrayEquals(new int[]{PINK, PINK}, textStops());
        assertEquals(R.drawable.border_pink_stroke, imageRes(R.id.iv_text_color_3));
        assertEquals(R.drawable.border_white_select, imageRes(R.id.iv_color_1));
        assertEquals(Color.BLACK, ((ColorDrawable) preview.getBackground()).getColor());
        assertEquals(R.drawable.border_black_stroke, imageRes(R.id.iv_background_3));
    }

    @Test
    public void blinkColourSwatchesGradientsAndPicker() {
        a.findViewById(R.id.iv_text_color_blink_gradiant_2).performClick();
        assertEquals(R.drawable.border_gra_2_stroke, imageRes(R.id.iv_text_color_blink_gradiant_2));
        // At 1x, 1100 ms is enough for the blink step that paints the second blink gradient.
        a.findViewById(R.id.lin_1x_blink).performClick();
        idle(1100);
        assertArrayEquals(new int[]{0xFFF82F2F, 0xFFECE3B5}, textStops());
        int picked = pick(R.id.iv_choose_color_text_blink, DialogInterface.BUTTON_POSITIVE);
        // Picking a blink colour unmarks the gradient swatch; 1500 ms later the blink paints the
        // picked colour as two equal stops.
        assertEquals(R.drawable.border_gra_2, imageRes(R.id.iv_text_color_blink_gradiant_2));
        idle(1500);
        assertArrayEquals(new int[]{picked, picked}, textStops());
    }

    @Test
    public void importedImageFillsTheBackground() {
        a.findViewById(R.id.iv_background_1).performClick();
        // The first background swatch starts a chooser for a result, wrapping an ACTION_PICK for
        // any image type.
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent pickIntent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pickIntent.getAction());
        assertEquals("image/*", pickIntent.getType());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // Robolectric's bitmap decoding has no real image for the content uri, so it is given an
        // 800 by 600 size hint.
        ShadowBitmapFactory.provideWidthAndHeightHints(image, 800, 600);
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        ImageView bg = a.backgroundImage;
        assertEquals(View.VISIBLE, bg.getVisibility());
        BitmapDrawable shown = (BitmapDrawable) bg.getDrawable();
        // The 800 by 600 image is scaled to fill the display's width and height exactly.
        assertEquals(a.getResources().getDisplayMetrics().widthPixels, shown.getBitmap().getWidth());
        assertEquals(a.getResources().getDisplayMetrics().heightPixels, shown.getBitmap().getHeight());
        // The preview background turns transparent so the image behind it shows.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) preview.getBackground()).getColor());
        a.findViewById(R.id.iv_background_3).performClick();
        // Picking a colour swatch afterwards hides the image as INVISIBLE.
        assertEquals(View.INVISIBLE, bg.getVisibility());
    }

    @Test
    public void importIgnoresASecondTapWithinASecondAndACancelledPickChangesNothing() {
        a.findViewById(R.id.iv_background_3).performClick();
        a.findViewById(R.id.iv_background_1).performClick();
        // The second tap within a second starts nothing, so only one chooser is pending.
        a.findViewById(R.id.iv_background_1).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        // A cancelled pick with no data sets no image and keeps the black background.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(a.backgroundImage.getDrawable());
        assertEquals(Color.BLACK, ((ColorDrawable) preview.getBackground()).getColor());
        // Once a second has passed, the import starts again, with request code 101.
        idle(1000);
        a.findViewById(R.id.iv_background_1).performClick();
        assertEquals(101, shadowOf(a).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void backgroundColoursGradientsAndPicker() {
        a.findViewById(R.id.iv_background_3).performClick();
        assertEquals(Color.BLACK, ((ColorDrawable) preview.getBackground()).getColor());
        assertEquals(R.drawable.border_black_stroke, imageRes(R.id.iv_background_3));
        a.findViewById(R.id.iv_background_4).performClick();
        assertEquals(0xFFFE8181, ((ColorDrawable) preview.getBackground()).getColor());
        a.findViewById(R.id.iv_background_gradiant_6).performClick();
        // Gradient swatch 6 sets a GradientDrawable with these two colours and unmarks the black
        // swatch.
        assertArrayEquals(new int[]{0xFF24C6DC, 0xFF514A9D}, ((GradientDrawable) preview.getBackground()).getColors());
        assertEquals(R.drawable.border_gra_6_stroke, imageRes(R.id.iv_background_gradiant_6));
        assertEquals(R.drawable.border_black, imageRes(R.id.iv_background_3));
        a.findViewById(R.id.iv_background_2).performClick();
        assertEquals(WHITE, ((ColorDrawable) preview.getBackground()).getColor());
        // A picked background colour applies as a solid colour and unmarks the white swatch.
        int picked = pick(R.id.iv_choose_background, DialogInterface.BUTTON_POSITIVE);
        assertEquals(picked, ((ColorDrawable) preview.getBackground()).getColor());
        assertEquals(R.drawable.border_white, imageRes(R.id.iv_background_2));
    }

    @Test
    public void quickFontsAndTheFontList() {
        // The first quick font is the default typeface.
        assertSame(a.typeface1, preview.getTypeface());
        float width = preview.getPaint().measureText("LED");
        a.findViewById(R.id.lin_font_3).performClick();
        assertSame(a.typeface3, preview.getTypeface());
        // A different font is expected to change the measured width of "LED" by more than half a
        // pixel.
        assertNotEquals(width, preview.getPaint().measureText("LED"), 0.5f);
        // The selected quick font label turns black while the others keep 0xFFABFFC3.
        assertEquals(Color.BLACK, MainActivity.fontText3.getCurrentTextColor());
        assertEquals(0xFFABFFC3, MainActivity.fontText1.getCurrentTextColor());
        a.findViewById(R.id.iv_show_option).performClick();
        // With the options shown, the font button swaps the main scroll for the font list.
        a.findViewById(R.id.iv_choose_font).performClick();
        idle(500);
        assertEquals(View.VISIBLE, MainActivity.fontListLayout.getVisibility());
        assertEquals(View.GONE, a.mainScroll.getVisibility());
        RecyclerView list = a.fontRecyclerView;
        // Tapping the sixth row applies the font at index 5 of fontResIds, turns that row's label
        // black and unmarks quick font 3.
        list.getChildAt(5).performClick();
        idle(500);
        assertSame(ResourcesCompat.getFont(a, a.fontResIds.get(5)), preview.getTypeface());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(5);
        assertEquals(Color.BLACK, ((TextView) row.itemView.findViewById(R.id.text_font)).getCurrentTextColor());
        assertEquals(0xFFABFFC3, MainActivity.fontText3.getCurrentTextColor());
        // The list's back button hides the list and restores the main scroll.
        a.findViewById(R.id.iv_back_list_font).performClick();
        assertEquals(View.GONE, MainActivity.fontListLayout.getVisibility());
        assertEquals(View.VISIBLE, a.mainScroll.getVisibility());
    }

    @Test
    public void playPauseLockTapToHidePanelAndScreenSwitch() {
        // The first tap on the play button stops the scroll (duration 0) and shows ic_pause; a
        // second tap restores the 10000 ms scroll and ic_start.
        a.findViewById(R.id.btn_stop).performClick();
        assertEquals(R.drawable.ic_pause, imageRes(R.id.btn_stop));
        assertEquals(0, preview.scroller.getDuration());
        a.findViewById(R.id.btn_stop).performClick();
        assertEquals(R.drawable.ic_start, imageRes(R.id.btn_stop));
        assertEquals(10000, preview.scroller.getDuration());

        a.findViewById(R.id.iv_show_option).performClick();
        assertEquals(View.VISIBLE, a.mainScroll.getVisibility());
        // With the options shown, a tap on the screen hides the play button, the options and the
        // main scroll; a second tap straight after brings nothing back, but one 900 ms later does.
        a.findViewById(R.id.re_contain).performClick();
        assertEquals(View.GONE, a.playButton.getVisibility());
        assertEquals(View.GONE, a.optionLayout.getVisibility());
        assertEquals(View.GONE, a.mainScroll.getVisibility());
        a.findViewById(R.id.re_contain).performClick();
        assertEquals(View.GONE, a.playButton.getVisibility());
        idle(900);
        a.findViewById(R.id.re_contain).performClick();
        assertEquals(View.VISIBLE, a.playButton.getVisibility());
        assertEquals(View.VISIBLE, a.optionLayout.getVisibility());

        // Locking hides the lock button and the options; while locked, a screen tap shows only the
        // lock button, which hides itself again within 1100 ms.
        a.lockButton.performClick();
        assertEquals(R.drawable.ic_lock, imageRes(R.id.iv_lock));
        assertEquals(View.GONE, a.lockButton.getVisibility());
        assertEquals(View.GONE, a.optionLayout.getVisibility());
        idle(900);
        a.findViewById(R.id.re_contain).performClick();
        idle(10);
        assertEquals(View.VISIBLE, a.lockButton.getVisibility());
        idle(1100);
        assertEquals(View.GONE, a.lockButton.getVisibility());
        a.findViewById(R.id.re_contain).performClick();
        idle(10);
        // Unlocking shows the open lock icon, brings the options back and leaves the lock button
        // visible.
        a.lockButton.performClick();
        assertEquals(R.drawable.ic_iv_open_lock, imageRes(R.id.iv_lock));
        assertEquals(View.VISIBLE, a.optionLayout.getVisibility());
        idle(1100);
        assertEquals(View.VISIBLE, a.lockButton.getVisibility());

        a.findViewById(R.id.iv_on_off_screen).performClick();
        // The screen switch flips between its on and off icons on each tap.
        assertEquals(R.drawable.ic_swich_on, imageRes(R.id.iv_on_off_screen));
        a.findViewById(R.id.iv_on_off_screen).performClick();
        assertEquals(R.drawable.ic_swich_off, imageRes(R.id.iv_on_off_screen));
    }

    @Test
    public void backAsksBeforeExiting() {
        // Back opens an exit dialog; No closes it without finishing, and after a second back, Exit
        // in the same dialog finishes the activity.
        back();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btnNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(a.isFinishing());
        back();
        exit.findViewById(R.id.btnExit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void historyIsReadFromTheDatabaseAtStart() {
        // A row written straight into history, with the database then closed and its singleton
        // cleared, is read back by a second activity at start.
        TextLedDatabase.instance.getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO history(text) VALUES(?)", new Object[]{"Hello again"});
        TextLedDatabase.instance.close();
        TextLedDatabase.instance = null;
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Hello again", second.historyItems.get(0).text);
    }

    @Test
    public void savedThemeAppliesAtStartAndOnBroadcastAndThemeButtonOpensChooser() {
        ThemeChoice theme = new ThemeChoice(R.font.noto, 0xFF01D7FF, 0xFF2601FF);
        a.getSharedPreferences("data", 0).edit().putString("themeModel", new Gson().toJson(theme)).commit();
        // The saved theme takes effect on the running activity when the loadTheme broadcast is
        // delivered synchronously: text colour, background colour and font.
        LocalBroadcastManager.getInstance(a).sendBroadcastSync(new Intent("loadTheme"));
        assertEquals(0xFF01D7FF, preview.getCurrentTextColor());
        assertEquals(0xFF2601FF, ((ColorDrawable) preview.getBackground()).getColor());
        assertSame(ResourcesCompat.getFont(a, R.font.noto), preview.getTypeface());
        // A second activity applies the saved theme at start; its colour shows on the static
        // preview, which the new activity replaces.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0xFF01D7FF, MainActivity.marqueePreview.getCurrentTextColor());
        // The theme button opens ThemeActivity.
        second.themeButton.performClick();
        assertEquals(ThemeActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
