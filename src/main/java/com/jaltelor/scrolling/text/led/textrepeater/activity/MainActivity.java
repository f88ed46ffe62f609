/*
 * Runs the main scrolling-text screen. It binds a marquee preview, a text input and an option
 * panel with speed, blink, colour, background, font and theme choices, and passes each click it
 * wires to a small listener object built with this activity. Those listeners and the update*
 * methods share state through public fields, several of them static, such as marqueePreview,
 * inputText, speedIndex, fontIndex, blinkTimer and the hex colour strings. A listener changes an
 * index, then calls the matching update method to redraw which option is highlighted. onCreate
 * must run first: it binds every view, loads history rows, registers the theme receiver, builds
 * the exit and rating dialogs and requests ads. After that, applyTheme, onActivityResult and
 * onDestroy react to themes, picked images and teardown.
 */
package com.jaltelor.scrolling.text.led.textrepeater.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontRequest;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.amazic.ads.event.AdmobEvent;
import com.amazic.ads.service.AdmobApi;
import com.amazic.ads.util.Admob;
import com.amazic.ads.util.AppOpenManager;
import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.database.TextLedDatabase;
import com.jaltelor.scrolling.text.led.textrepeater.view.MeuMarquee;

import app.ui.adapters.FontAdapter;

import config.AdFlags;

import dialog.RateDialog;

import helper.ColorListUtils;

import model.HistoryItem;
import model.ThemeChoice;

import app.ui.listeners.ActivityHolder;
import app.ui.listeners.BackgroundColorClickListener;
import app.ui.listeners.ScrollUpClickListener;
import app.ui.listeners.ScrollDownClickListener;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.BannerHideCallback;
import app.ui.listeners.BgColorOption3Listener;
import app.ui.listeners.BgColorOption4Listener;
import app.ui.listeners.BgColorOption5Listener;
import app.ui.listeners.BgColorOption6Listener;
import app.ui.listeners.BgColorOption7Listener;
import app.ui.listeners.BgColorOption8Listener;
import app.ui.listeners.BgColorOption9Listener;
import app.ui.listeners.BgColorOption10Listener;
import app.ui.listeners.BlackBackgroundClickListener;
import app.ui.listeners.BlackFontClickListener;
import app.ui.listeners.BlueWhiteGradientListener;
import app.ui.listeners.ColorCycleTimer;
import app.ui.listeners.CyanColorListener;
import app.ui.listeners.DefaultWhiteFontClickListener;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.EditFocusRateListener;
import app.ui.listeners.ExitAppClickListener;
import app.ui.listeners.Blink25xListener;
import app.ui.listeners.Speed0xListener;
import app.ui.listeners.FontColorOption4Listener;
import app.ui.listeners.FontColorOption5Listener;
import app.ui.listeners.FontColorOption6Listener;
import app.ui.listeners.FontColorOption7Listener;
import app.ui.listeners.FontColorOption8Listener;
import app.ui.listeners.FontColorOption9Listener;
import app.ui.listeners.FontColorPickerClickListener;
import app.ui.listeners.FontColorOption10Listener;
import app.ui.listeners.FontColorOption11Listener;
import app.ui.listeners.FontStyle1Listener;
import app.ui.listeners.FontStyle2Listener;
import app.ui.listeners.FontStyle3Listener;
import app.ui.listeners.FontStyle4Listener;
import app.ui.listeners.FontStyle5Listener;
import app.ui.listeners.HideFontListListener;
import app.ui.listeners.ImmersiveCancelListener;
import app.ui.listeners.ImportBackgroundClickListener;
import app.ui.listeners.LockToggleListener;
import app.ui.listeners.Blink15xListener;
import app.ui.listeners.Blink2xListener;
import app.ui.listeners.MintGradientListener;
import app.ui.listeners.MintPinkGradientListener;
import app.ui.listeners.NativeAdLoadListener;
import app.ui.listeners.NoOpClickListener;
import app.ui.listeners.PaleGreenColorListener;
import app.ui.listeners.PanelToggleListener;
import app.ui.listeners.PinkFontClickListener;
import app.ui.listeners.PlayToggleListener;
import app.ui.listeners.PurpleBlueGradientListener;
import app.ui.listeners.Speed05xListener;
import app.ui.listeners.RedBeigeGradientListener;
import app.ui.listeners.Blink05xListener;
import app.ui.listeners.Blink0xListener;
import app.ui.listeners.ShowFontListListener;
import app.ui.listeners.ShowTextPanelListener;
import app.ui.listeners.SkyBlueGradientListener;
import app.ui.listeners.Blink1xListener;
import app.ui.listeners.Speed2xListener;
import app.ui.listeners.Speed25xListener;
import app.ui.listeners.Speed15xListener;
import app.ui.listeners.Speed1xListener;
import app.ui.listeners.SwitchToggleListener;
import app.ui.listeners.TextBlinkBlackListener;
import app.ui.listeners.TextBlinkPinkListener;
import app.ui.listeners.TextBlinkWhiteListener;
import app.ui.listeners.TextChangeWatcher;
import app.ui.listeners.BlinkColorPickerClickListener;
import app.ui.listeners.TextSizeSeekBarListener;
import app.ui.listeners.ThemeOpenListener;
import app.ui.listeners.ToggleUiClickListener;
import app.ui.listeners.UiVisibilityRestoreListener;
import app.ui.listeners.WhiteBackgroundClickListener;

import utils.AppRatingHelper;
import utils.LanguageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Most members are public, and many are static, so the listener classes, which each receive this
 * activity in their constructor, can read and change the screen's state and views directly without
 * accessor methods.
 */
public class MainActivity extends BaseActivity {

    public ImageView scrollUpButton;
    public ImageView scrollDownButton;
    public ImageView playButton;
    public ScrollView mainScroll;
    public boolean isPanelOpen = false;
    public View backgroundColorView;
    public boolean isVisible = true;
    public boolean isUnlocked = true;
    public ImageView screenToggleButton;
    public ImageView historyButton;
    /**
     * A static boxed Boolean that starts at false. Being static, it keeps its value across
     * activity instances in the same process rather than resetting with each onCreate.
     */
    public static Boolean isScreenOn = false;
    public Dialog exitDialog;
    public RelativeLayout contentLayout;
    public ImageView showOptionButton;
    public RelativeLayout optionLayout;
    public SeekBar textSizeSeekBar;
    public TextView percentText;
    public LinearLayout speedOption0x;
    public LinearLayout speedOption05x;
    public LinearLayout speedOption1x;
    public LinearLayout speedOption15x;
    public LinearLayout speedOption2x;
    public LinearLayout speedOption25x;
    public TextView speedLabel0x;
    public TextView speedLabel05x;
    public TextView speedLabel1x;
    public TextView speedLabel15x;
    public TextView speedLabel2x;
    public TextView speedLabel25x;
    public LinearLayout blinkOption0x;
    public LinearLayout blinkOption05x;
    public LinearLayout blinkOption1x;
    public LinearLayout blinkOption15x;
    public LinearLayout blinkOption2x;
    public LinearLayout blinkOption25x;
    public TextView blinkLabel0x;
    public TextView blinkLabel05x;
    public TextView blinkLabel1x;
    public TextView blinkLabel15x;
    public TextView blinkLabel2x;
    public TextView blinkLabel25x;
    /**
     * Static, and assigned in onCreate. The static helpers restartPreview, setGradientBackground
     * and restartBlink reach the preview through this field, so they work only after onCreate has
     * bound it. Each new onCreate points it at that activity's view.
     */
    public static MeuMarquee marqueePreview;
    /**
     * Starts at 0, which is also the value onCreate passes to updateScrollIcons, the value that
     * marks the up arrow as selected.
     */
    public static int scrollDirection = 0;
    /**
     * Holds a single hex colour string in the format Color.parseColor accepts. It is static, so it
     * keeps its value across activity instances.
     */
    public static String blinkColorHex = "#ffffff";
    public ImageView chooseTextColorButton;
    /**
     * Read by updateTextColorSelection. Values 0 to 10 highlight one text swatch, and 11 leaves
     * all of them plain. It starts at 0, so the white swatch is highlighted at launch.
     */
    public int textColorIndex = 0;
    public ImageView textColorSwatch1;
    public ImageView textColorSwatch2;
    public ImageView textColorSwatch3;
    public ImageView textColorSwatch4;
    public ImageView textColorSwatch5;
    public ImageView textGradientSwatch1;
    public ImageView textGradientSwatch2;
    public ImageView textGradientSwatch3;
    public ImageView textGradientSwatch4;
    public ImageView textGradientSwatch5;
    public ImageView textGradientSwatch6;
    public ImageView chooseTextGradientButton;
    /**
     * Drives updateBlinkColorSelection with the same 0 to 11 scheme as textColorIndex. Its start
     * value of 0 highlights the first blink swatch.
     */
    public int blinkColorIndex = 0;
    /**
     * Created and filled by addThemeColors near the end of onCreate. Each list then holds 22
     * entries, in the same order as fontResIds.
     */
    public List<Integer> textColors;
    public List<Integer> backgroundColors;
    /**
     * Read by updateBackgroundSelection, where 1 to 10 highlight a swatch. The starting value 0
     * highlights none.
     */
    public int backgroundIndex = 0;
    public ImageView backgroundSwatch1;
    public ImageView backgroundSwatch2;
    public ImageView backgroundSwatch3;
    public ImageView backgroundSwatch4;
    public ImageView backgroundSwatch5;
    public ImageView backgroundGradientSwatch1;
    public ImageView backgroundGradientSwatch2;
    public ImageView backgroundGradientSwatch3;
    public ImageView backgroundGradientSwatch4;
    public ImageView backgroundGradientSwatch5;
    public ImageView backgroundGradientSwatch6;
    /**
     * Either one hex colour or two joined by a comma, such as "#ff0000,#0000ff". restartBlink
     * splits on the comma and turns the value into a two-stop text gradient.
     */
    public static String backgroundColorHex = "#ffffff";
    public ImageView chooseBackgroundButton;
    public ImageView blinkGradientSwatch1;
    public ImageView blinkGradientSwatch2;
    public ImageView blinkGradientSwatch3;
    public ImageView blinkGradientSwatch4;
    public ImageView blinkGradientSwatch5;
    public ImageView blinkGradientSwatch6;
    public ImageView chooseBlinkColorButton;
    public int blinkSelectedIndex = 0;
    /**
     * Stored as a packed ARGB int, unlike the hex string fields next to it. It starts as opaque
     * white.
     */
    public static int selectedBackgroundColor = Color.WHITE;
    /**
     * The text the marquee shows when onCreate runs, before anything is typed into inputText.
     */
    public static String defaultText = "Welcome to text led ☺";
    public static EditText inputText;
    /**
     * Created by the no-argument Handler constructor while the activity is being built. That binds
     * it to the looper of the constructing thread, which for an activity is the main thread.
     */
    public Handler handler = new Handler();
    /**
     * restartBlink removes this runnable from handler when it stops a running blink timer. A null
     * value means nothing is pending and the removal is skipped.
     */
    public Runnable pendingRunnable = null;
    /**
     * Static, so it outlives any single activity instance. null means no blink is running, and
     * restartBlink cancels, clears and replaces it.
     */
    public static CountDownTimer blinkTimer;
    /**
     * The five quick font buttons and their labels are static so that the static
     * updateFontSelection can restyle them without an activity reference.
     */
    public static LinearLayout fontLayout1;
    public static LinearLayout fontLayout2;
    public static LinearLayout fontLayout3;
    public static LinearLayout fontLayout4;
    public static LinearLayout fontLayout5;
    public static TextView fontText1;
    public static TextView fontText2;
    public static TextView fontText3;
    public static TextView fontText4;
    public static TextView fontText5;
    /**
     * A size in pixels. onCreate passes it through toSp before setting it on the preview: with
     * scaledDensity 3.0, 150 becomes 50.
     */
    public static float textSizePx = 150f;
    /**
     * Filled once in onCreate with every row the database DAO returns from getAll.
     */
    public List<HistoryItem> historyItems;
    public ImageView chooseFontButton;
    public static LinearLayout fontListLayout;
    public ImageView backFontListButton;
    public RecyclerView fontRecyclerView;
    /**
     * Filled by addFontResIds in onCreate. The first five entries also supply typeface1 to
     * typeface5, so the list must hold at least five fonts.
     */
    public List<Integer> fontResIds;
    public FontAdapter fontAdapter;
    public static int speedIndex = 0;
    public CountDownTimer countDownTimer;
    public boolean isTapBlocked = false;
    /**
     * Values 0 to 4 highlight one of the five quick font buttons in updateFontSelection. Any other
     * value highlights none.
     */
    public static int fontIndex = 0;
    /**
     * Loaded in onCreate from the first five entries of fontResIds, and set on the preview and the
     * five quick font labels.
     */
    public Typeface typeface1, typeface2, typeface3, typeface4, typeface5;
    /**
     * These three strings stay empty until onCreate fills them from string resources.
     */
    public String selectColorTitle = "";
    public String okText = "";
    public String cancelText = "";
    /**
     * Static, and read by updatePlayButton to choose the icon. Starting true means the first
     * updatePlayButton call shows ic_start.
     */
    public static boolean isPlaying = true;
    public RateDialog ratingDialog;
    public LinearLayout themeListLayout;
    public ImageView backThemeListButton;
    public ImageView themeButton;
    /**
     * Registered through LocalBroadcastManager for the "loadTheme" action in onCreate and
     * unregistered in onDestroy, so it only receives in-process broadcasts while the activity
     * exists.
     */
    public BroadcastReceiver loadThemeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            applyTheme(); // Gọi lại khi có broadcast
        }
    };
    /**
     * Stays hidden until onActivityResult loads a picked image into it and makes it visible.
     */
    public ImageView backgroundImage;
    public ImageView lockButton;
    public boolean isPickerOpening = false;

    /**
     * Stops any running blink, restores a steady text gradient, and then starts a new blink if
     * durationMillis is positive. For example, a call with 500 while a timer runs cancels the old
     * timer, resets the shader and starts a ColorCycleTimer built from 500 and 100. Any exception,
     * for instance from Color.parseColor on text that is not a colour, ends the method silently
     * and skips the remaining steps.
     */
    public static void restartBlink(MainActivity activity, int durationMillis) {
        try {
            // With no timer running, this whole reset is skipped: the text shader is left as it is
            // and pendingRunnable is not removed.
            if (blinkTimer != null) {
                blinkTimer.cancel();
                // A comma means two colours, for example "#ff0000,#0000ff", which gives a
                // red-to-blue gradient. A lone colour is passed twice, which gives the two-stop
                // shader a flat fill.
                if (backgroundColorHex.contains(",")) {
                    String[] parts = backgroundColorHex.split(",");
                    activity.applyTextGradient(new int[]{Color.parseColor(parts[0]), Color.parseColor(parts[1])});
                } else {
                    activity.applyTextGradient(new int[]{Color.parseColor(backgroundColorHex), Color.parseColor(backgroundColorHex)});
                }
                Log.e("TAG", "onFinish: cancel");
                // Clearing the field is what lets the check below start a fresh timer, and it is
                // how other code can tell that no blink is active.
                blinkTimer = null;

                // Removes a runnable queued on handler so it does not fire after the blink has
                // been stopped.
                if (activity.pendingRunnable != null) {
                    try {
                        if (activity.handler != null) {
                            activity.handler.removeCallbacks(activity.pendingRunnable);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }

            // A duration of zero or less starts nothing. restartBlink(activity, 0) therefore only
            // stops blinking, which is how onDestroy uses it.
            if (durationMillis > 0 && blinkTimer == null) {
                blinkTimer = new ColorCycleTimer(activity, durationMillis, 100).start();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The activity argument is not used. The static preview is simply told to start its marquee
     * again.
     */
    public static void restartPreview(MainActivity activity) {
        marqueePreview.startMarquee();
    }

    /**
     * Builds a left-to-right GradientDrawable from the given colours with square corners and makes
     * it the preview's background, replacing any colour or drawable set earlier.
     */
    public static void setGradientBackground(MainActivity activity, int[] colors) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setCornerRadius(0f);
        marqueePreview.setBackground(gradientDrawable);
    }

    /**
     * Runs from onCreate and whenever the "loadTheme" broadcast arrives. With no saved theme it
     * changes nothing. Otherwise it applies the saved font, background colour and text colour to
     * the preview, overriding the defaults onCreate set just before.
     */
    public final void applyTheme() {
        // getSavedTheme is called twice, once for the null check and once for the value. Both
        // calls must return the same theme for the body to be consistent.
        if (AppRatingHelper.getSavedTheme(MainActivity.this) != null) {
            ThemeChoice savedTheme = AppRatingHelper.getSavedTheme(MainActivity.this);
            Log.e("TAG", "setThemeSelected: " + savedTheme.fontResId);
            Log.e("TAG", "setThemeSelected: " + savedTheme.backgroundColor);
            Log.e("TAG", "setThemeSelected: " + savedTheme.textColor);
            // The font is resolved synchronously on the calling thread, so savedTheme.fontResId must name
            // a font resource bundled with the app.
            Typeface typeface = ResourcesCompat.getFont(MainActivity.this, savedTheme.fontResId);
            marqueePreview.setTypeface(typeface);
            marqueePreview.setBackgroundColor(savedTheme.backgroundColor);
            marqueePreview.setTextColor(savedTheme.textColor);
        }
    }


    /**
     * Handles the result of an image pick: the image is scaled to the display size and shown
     * behind the preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides the status and navigation bars again in sticky immersive mode. Returning from
        // another activity can bring the system bars back.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
        // Handles only request code 101 with a non-null Intent. Other results just get the
        // immersive flags reapplied above.
        if (requestCode == 101 && data != null) {
            Uri imageUri = data.getData();
            try {
                // Reads the full image on the calling thread. If it cannot be opened, the
                // IOException is caught below and the background stays as it was.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);

                // The current display size in pixels is the target size for the scaled copy.
                DisplayMetrics dm = new DisplayMetrics();
                this.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int targetWidth = dm.widthPixels;
                int targetHeight = dm.heightPixels;

                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                android.graphics.Matrix matrix = new android.graphics.Matrix();
                // Each axis is scaled on its own, so the image is stretched to fill the screen and
                // its aspect ratio is not kept. For example, a 1000x2000 image on a 1080x2340
                // display scales by 1.08 horizontally and 1.17 vertically.
                matrix.postScale((float) targetWidth / width, (float) targetHeight / height);

                // The false filter flag scales without bilinear filtering, which is quicker but
                // can look blocky when enlarging.
                Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
                // The source bitmap is released once the scaled copy exists, and only scaledBitmap
                // is kept. An image already at screen size comes back as the source itself.
                if (scaledBitmap != bitmap) {
                    bitmap.recycle();
                }

                // The image view sits behind the preview, which is made transparent next so the
                // picture shows through.
                backgroundImage.setImageBitmap(scaledBitmap);
                backgroundImage.setVisibility(View.VISIBLE);
                // Without clearing the preview's own background, an opaque colour or gradient set
                // earlier would cover the imported image.
                marqueePreview.setBackgroundColor(Color.TRANSPARENT);

            } catch (IOException e) {
                // A failed load only prints the stack trace. The log line below still records the
                // Uri.
                e.printStackTrace();
            }
            Log.e("TAG", "onActivityResult: " + imageUri);
        }
    }

    /**
     * Back shows the exit dialog instead of closing the screen. The dialog is built non-cancelable
     * in onCreate, so a second back press does not dismiss it, and only its buttons act.
     */
    @Override
    public void onBackPressed() {
        exitDialog.show();
    }


    /**
     * The 22 fonts of the font list, in order. ThemeActivity pairs font i with text colour i and
     * background colour i of addThemeColors.
     */
    public static void addFontResIds(List<Integer> fontResIds) {
        fontResIds.add(R.font.pixer_regular);
        fontResIds.add(R.font.perfograma_regular);
        fontResIds.add(R.font.aqqq);
        fontResIds.add(R.font.berkshire_swash_400);
        fontResIds.add(R.font.candy_shop);
        fontResIds.add(R.font.caveat_brush_400);
        fontResIds.add(R.font.chalk_scratches);
        fontResIds.add(R.font.changa_one_400);
        fontResIds.add(R.font.martel_400);
        fontResIds.add(R.font.montserrat_400);
        fontResIds.add(R.font.noto);
        fontResIds.add(R.font.open_sans_400);
        fontResIds.add(R.font.paprika_400);
        fontResIds.add(R.font.press_start2p_400);
        fontResIds.add(R.font.poppins_400);
        fontResIds.add(R.font.post_no_bills_jaffna_700);
        fontResIds.add(R.font.press_start2p_400);
        fontResIds.add(R.font.rancho_400);
        fontResIds.add(R.font.recoleta_400);
        fontResIds.add(R.font.sf_510);
        fontResIds.add(R.font.yatra_one_400);
        fontResIds.add(R.font.zen_tokyo_zoo_400);
    }

    /**
     * Appends 22 text colours and then 22 background colours, passing each hex string and the
     * target list to ColorListUtils.addColor. Entries are matched by position, so repeated values
     * such as "#ffffff" are intended to stay, and adding or removing one entry shifts every
     * pairing after it.
     */
    public static void addThemeColors(List<Integer> textColors, List<Integer> backgroundColors) {
        ColorListUtils.addColor("#ffffff", textColors);
        ColorListUtils.addColor("#000000", textColors);
        ColorListUtils.addColor("#67DFFA", textColors);
        ColorListUtils.addColor("#ffffff", textColors);
        ColorListUtils.addColor("#DBFF00", textColors);
        ColorListUtils.addColor("#ffffff", textColors);
        ColorListUtils.addColor("#D719C4", textColors);
        ColorListUtils.addColor("#E3FFAB", textColors);

        ColorListUtils.addColor("#B8EB53", textColors);
        ColorListUtils.addColor("#000000", textColors);
        ColorListUtils.addColor("#FF1BCD", textColors);
        ColorListUtils.addColor("#ffffff", textColors);
        ColorListUtils.addColor("#01D7FF", textColors);
        ColorListUtils.addColor("#8CA4A9", textColors);
        ColorListUtils.addColor("#FF0000", textColors);

        ColorListUtils.addColor("#01D7FF", textColors);
        ColorListUtils.addColor("#01D7FF", textColors);
        ColorListUtils.addColor("#01D7FF", textColors);
        ColorListUtils.addColor("#000000", textColors);
        ColorListUtils.addColor("#B8B0B0", textColors);
        ColorListUtils.addColor("#4200FF", textColors);
        ColorListUtils.addColor("#A60505", textColors);

        // The background list starts here. It must also end with 22 entries, so that each index
        // matches the same index in textColors and fontResIds.
        ColorListUtils.addColor("#DB592A", backgroundColors);
        ColorListUtils.addColor("#00A569", backgroundColors);
        ColorListUtils.addColor("#085078", backgroundColors);

        ColorListUtils.addColor("#0E87CC", backgroundColors);
        ColorListUtils.addColor("#FFBE91", backgroundColors);
        ColorListUtils.addColor("#24C6DC", backgroundColors);
        ColorListUtils.addColor("#E66EB2", backgroundColors);

        ColorListUtils.addColor("#F82F2F", backgroundColors);
        ColorListUtils.addColor("#145333", backgroundColors);
        ColorListUtils.addColor("#DD5E89", backgroundColors);
        ColorListUtils.addColor("#000000", backgroundColors);

        ColorListUtils.addColor("#2A37FF", backgroundColors);
        ColorListUtils.addColor("#0F3D26", backgroundColors);
        ColorListUtils.addColor("#464699", backgroundColors);
        ColorListUtils.addColor("#770000", backgroundColors);

        ColorListUtils.addColor("#2601FF", backgroundColors);
        ColorListUtils.addColor("#000000", backgroundColors);
        ColorListUtils.addColor("#FF2A5D", backgroundColors);
        ColorListUtils.addColor("#E7FFEC", backgroundColors);

        ColorListUtils.addColor("#69FF86", backgroundColors);
        ColorListUtils.addColor("#FFB5A7", backgroundColors);
        ColorListUtils.addColor("#B7FFFD", backgroundColors);
    }

    /**
     * Sets up the whole screen in a fixed order. Window and emoji setup come first, then the
     * layout. After that it binds the views, loads fonts and history, and wires the listeners.
     * Finally it restores selection highlights, applies any saved theme, builds the rating dialog
     * and requests the banner. Steps that read views must come after setContentView, and
     * applyTheme must come after the default typeface is set so that a saved theme wins.
     */
    @SuppressLint("MissingInflateId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app language before any string resources are read or views are inflated, so
        // getString calls later in this method resolve in that language.
        LanguageUtils.applyLanguage(this);
        // Fullscreen is requested through both the window flag and the decor view's UI flags. The
        // system UI flags are reapplied in onResume and onActivityResult.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect. The
        // window background is also replaced with the statusbar drawable.
        Window window = getWindow();
        if (window != null) {
            Drawable bg = getResources().getDrawable(R.drawable.statusbar);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(bg);
        }

        // Configures EmojiCompat with a downloadable emoji font fetched from a font provider. The
        // certificate array resource is used to verify the provider. This runs before
        // setContentView so that EmojiCompat is set up when the layout inflates.
        FontRequest fontRequest = new FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs);
        EmojiCompat.Config config = new FontRequestEmojiCompatConfig(this, fontRequest);
        EmojiCompat.init(config);

        setContentView(R.layout.activity_main);

        // Paired with the unregisterReceiver call in onDestroy. The receiver only reacts to the
        // "loadTheme" action sent through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(this).registerReceiver(loadThemeReceiver, new IntentFilter("loadTheme"));

        // Every findViewById call depends on setContentView above. The static view fields are
        // overwritten here, so they always refer to the latest activity's layout.
        contentLayout = findViewById(R.id.re_contain);
        showOptionButton = findViewById(R.id.iv_show_option);
        marqueePreview = findViewById(R.id.preview_text);
        scrollUpButton = findViewById(R.id.iv_scroll_up);
        scrollDownButton = findViewById(R.id.iv_scroll_down);
        playButton = findViewById(R.id.btn_stop);
        blinkColorView = findViewById(R.id.view_color_nhap_nhay);
        backgroundColorView = findViewById(R.id.view_color_nen);
        screenToggleButton = findViewById(R.id.iv_on_off_screen);
        historyButton = findViewById(R.id.iv_history);
        inputText = findViewById(R.id.ed_text);
        mainScroll = findViewById(R.id.sc_main);
        lockButton = findViewById(R.id.iv_lock);
        themeButton = findViewById(R.id.btn_theme);
        optionLayout = findViewById(R.id.re_option);
        textSizeSeekBar = findViewById(R.id.seekbar);
        percentText = findViewById(R.id.tv_percent_seek);
        speedOption0x = findViewById(R.id.lin_0x);
        speedOption05x = findViewById(R.id.lin_0_5x);
        speedOption1x = findViewById(R.id.lin_1x);
        speedOption15x = findViewById(R.id.lin_1_5x);
        speedOption2x = findViewById(R.id.lin_2x);
        speedOption25x = findViewById(R.id.lin_2_5x);
        speedLabel0x = findViewById(R.id.text_speed_0);
        speedLabel05x = findViewById(R.id.text_speed_0_5);
        speedLabel1x = findViewById(R.id.text_speed_1);
        speedLabel15x = findViewById(R.id.text_speed_1_5);
        speedLabel2x = findViewById(R.id.text_speed_2);
        speedLabel25x = findViewById(R.id.text_speed_2_5);
        blinkOption0x = findViewById(R.id.lin_0x_blink);
        blinkOption05x = findViewById(R.id.lin_0_5x_blink);
        blinkOption1x = findViewById(R.id.lin_1x_blink);
        blinkOption15x = findViewById(R.id.lin_1_5x_blink);
        blinkOption2x = findViewById(R.id.lin_2x_blink);
        blinkOption25x = findViewById(R.id.lin_2_5x_blink);
        blinkLabel0x = findViewById(R.id.text_blink_0);
        blinkLabel05x = findViewById(R.id.text_blink_0_5);
        blinkLabel1x = findViewById(R.id.text_blink_1);
        blinkLabel15x = findViewById(R.id.text_blink_1_5);
        blinkLabel2x = findViewById(R.id.text_blink_2);
        blinkLabel25x = findViewById(R.id.text_blink_2_5);
        textColorSwatch1 = findViewById(R.id.iv_text_color_1);
        textColorSwatch2 = findViewById(R.id.iv_text_color_2);
        textColorSwatch3 = findViewById(R.id.iv_text_color_3);
        textColorSwatch4 = findViewById(R.id.iv_text_color_4);
        textColorSwatch5 = findViewById(R.id.iv_text_color_5);
        chooseTextColorButton = findViewById(R.id.iv_choose_text_color);
        textGradientSwatch1 = findViewById(R.id.iv_text_color_gradiant_1);
        textGradientSwatch2 = findViewById(R.id.iv_text_color_gradiant_2);
        textGradientSwatch3 = findViewById(R.id.iv_text_color_gradiant_3);
        textGradientSwatch4 = findViewById(R.id.iv_text_color_gradiant_4);
        textGradientSwatch5 = findViewById(R.id.iv_text_color_gradiant_5);
        textGradientSwatch6 = findViewById(R.id.iv_text_color_gradiant_6);
        chooseTextGradientButton = findViewById(R.id.iv_choose_text_color_gradiant);
        blinkColorSwatch1 = findViewById(R.id.iv_color_1);
        blinkColorSwatch2 = findViewById(R.id.iv_color_2);
        blinkColorSwatch3 = findViewById(R.id.iv_color_3);
        blinkColorSwatch4 = findViewById(R.id.iv_color_4);
        blinkColorSwatch5 = findViewById(R.id.iv_color_5);
        blinkGradientSwatch1 = findViewById(R.id.iv_text_color_blink_gradiant_1);
        blinkGradientSwatch2 = findViewById(R.id.iv_text_color_blink_gradiant_2);
        blinkGradientSwatch3 = findViewById(R.id.iv_text_color_blink_gradiant_3);
        blinkGradientSwatch4 = findViewById(R.id.iv_text_color_blink_gradiant_4);
        blinkGradientSwatch5 = findViewById(R.id.iv_text_color_blink_gradiant_5);
        blinkGradientSwatch6 = findViewById(R.id.iv_text_color_blink_gradiant_6);
        chooseBlinkColorButton = findViewById(R.id.iv_choose_color_text_blink);
        backgroundSwatch1 = findViewById(R.id.iv_background_1);
        backgroundSwatch2 = findViewById(R.id.iv_background_2);
        backgroundSwatch3 = findViewById(R.id.iv_background_3);
        backgroundSwatch4 = findViewById(R.id.iv_background_4);
        backgroundSwatch5 = findViewById(R.id.iv_background_5);
        backgroundGradientSwatch1 = findViewById(R.id.iv_background_gradiant_1);
        backgroundGradientSwatch2 = findViewById(R.id.iv_background_gradiant_2);
        backgroundGradientSwatch3 = findViewById(R.id.iv_background_gradiant_3);
        backgroundGradientSwatch4 = findViewById(R.id.iv_background_gradiant_4);
        backgroundGradientSwatch5 = findViewById(R.id.iv_background_gradiant_5);
        backgroundGradientSwatch6 = findViewById(R.id.iv_background_gradiant_6);
        chooseBackgroundButton = findViewById(R.id.iv_choose_background);
        fontLayout1 = findViewById(R.id.lin_font_1);
        fontLayout2 = findViewById(R.id.lin_font_2);
        fontLayout3 = findViewById(R.id.lin_font_3);
        fontLayout4 = findViewById(R.id.lin_font_4);
        fontLayout5 = findViewById(R.id.lin_font_5);
        chooseFontButton = findViewById(R.id.iv_choose_font);
        fontText1 = findViewById(R.id.text_font_1);
        fontText2 = findViewById(R.id.text_font_2);
        fontText3 = findViewById(R.id.text_font_3);
        fontText4 = findViewById(R.id.text_font_4);
        fontText5 = findViewById(R.id.text_font_5);
        fontListLayout = findViewById(R.id.lin_list_font);
        backFontListButton = findViewById(R.id.iv_back_list_font);
        fontRecyclerView = findViewById(R.id.rv_list_font);
        themeListLayout = findViewById(R.id.lin_list_theme);
        backThemeListButton = findViewById(R.id.iv_back_list_theme);
        backgroundImage = findViewById(R.id.iv_background_image);
        // The adapter gets the list after addFontResIds has filled it, so the font list shows all
        // 22 fonts at once.
        fontResIds = new ArrayList<>();
        addFontResIds(fontResIds);
        fontAdapter = new FontAdapter(fontResIds, this);
        fontRecyclerView.setAdapter(fontAdapter);
        // List history
        historyItems = new ArrayList<>();
        TextLedDatabase database;
        // Creates the shared Room database only if no instance exists yet, under a lock on the
        // class, so concurrent callers cannot build two. allowMainThreadQueries lets the getAll
        // call below run on the UI thread; without it, Room would throw on main-thread queries.
        synchronized (TextLedDatabase.class) {
            if (TextLedDatabase.instance == null) {
                TextLedDatabase.instance = Room.databaseBuilder(getApplicationContext(), TextLedDatabase.class, "textLed.db")
                        .allowMainThreadQueries()
                        .build();
            }
            database = TextLedDatabase.instance;
        }
        // The history rows are loaded synchronously during startup. A large table delays the first
        // frame by however long the query takes.
        historyItems.addAll(database.textLedDao().getAll());

        inputText.setOnFocusChangeListener(new EditFocusRateListener(this));


        inputText.addTextChangedListener(new TextChangeWatcher(this));

        // The preview starts with defaultText and with textSizePx converted through toSp. With
        // scaledDensity 3.0, the size passed is 150 / 3 = 50.
        marqueePreview.setText(defaultText);
        marqueePreview.setTextSize(toSp(this, textSizePx));
        marqueePreview.startMarquee();
        scrollUpButton.setOnClickListener(new ScrollUpClickListener(this));

        scrollDownButton.setOnClickListener(new ScrollDownClickListener(this));

        playButton.setOnClickListener(new PlayToggleListener(this));


        selectColorTitle = getString(R.string.Select_a_color);
        okText = getString(R.string.ok);
        cancelText = getString(R.string.Cancel);

        // Sets 10000 on the preview as its duration, before the listeners can change speed.
        marqueePreview.setRndDuration(10000);

        screenToggleButton.setOnClickListener(new SwitchToggleListener(this));

        // Passing 0 marks the up arrow as selected and the down arrow as not selected.
        updateScrollIcons(0);


        historyButton.setOnClickListener(new NoOpClickListener(this));


        // The exit dialog is built once here and reused by each onBackPressed call.
        exitDialog = new Dialog(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        Window dialogWindow = exitDialog.getWindow();
        Objects.requireNonNull(dialogWindow);
        // The dialog's layout is inflated without a parent, so the sizes come from
        // dialogWindow.setLayout below rather than from the layout's root parameters.
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_exit, null, false);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(dialogView);
        // Non-cancelable, so back presses and outside taps do not dismiss it. Only its exit and no
        // buttons close it.
        exitDialog.setCancelable(false);
        // The dialog takes 90% of the screen width, truncated to an int: 1080 px gives 972 and
        // 1440 px gives 1296. Its height wraps its content.
        int width = (int) (dm.widthPixels * 0.9);
        dialogWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView btnExit = exitDialog.findViewById(R.id.btnExit);
        TextView btnNo = exitDialog.findViewById(R.id.btnNo);
        FrameLayout exitAdContainer = exitDialog.findViewById(R.id.ad_frame_exit);

        // Ads native
        NativeAdLoadListener adLoadListener = new NativeAdLoadListener(this, exitAdContainer);
        // A native ad is requested into the exit dialog's frame. If the request throws, the frame
        // is emptied so the dialog shows no partial ad views.
        try {
            Admob.getInstance().loadNativeAd(this, AdmobApi.getInstance().getListIDNativeAll(), adLoadListener);
        } catch (Exception e) {
            exitAdContainer.removeAllViews();
        }

        btnExit.setOnClickListener(new ExitAppClickListener(this));

        btnNo.setOnClickListener(new DialogDismissListener(this));


        // Each of the following listeners receives this activity and works through its public
        // fields and update methods.
        showOptionButton.setOnClickListener(new PanelToggleListener(this));

        contentLayout.setOnClickListener(new ToggleUiClickListener(this));

        lockButton.setOnClickListener(new LockToggleListener(this));

        speedOption0x.setOnClickListener(new Speed0xListener(this));
        speedOption05x.setOnClickListener(new Speed05xListener(this));
        speedOption1x.setOnClickListener(new Speed1xListener(this));
        speedOption15x.setOnClickListener(new Speed15xListener(this));
        speedOption2x.setOnClickListener(new Speed2xListener(this));
        speedOption25x.setOnClickListener(new Speed25xListener(this));

        blinkOption0x.setOnClickListener(new Blink0xListener(this));

        blinkOption05x.setOnClickListener(new Blink05xListener(this));

        blinkOption1x.setOnClickListener(new Blink1xListener(this));
        blinkOption15x.setOnClickListener(new Blink15xListener(this));
        blinkOption2x.setOnClickListener(new Blink2xListener(this));
        blinkOption25x.setOnClickListener(new Blink25xListener(this));
        // The speed and blink highlights are drawn from their starting index values before any
        // click can change them.
        updateBlinkSelection();

        updateSpeedSelection();
        chooseTextColorButton.setOnClickListener(new FontColorPickerClickListener(this));

        textColorSwatch1.setOnClickListener(new DefaultWhiteFontClickListener(this));

        textColorSwatch2.setOnClickListener(new BlackFontClickListener(this));

        textColorSwatch3.setOnClickListener(new PinkFontClickListener(this));

        textColorSwatch4.setOnClickListener(new FontColorOption4Listener(this));
        textColorSwatch5.setOnClickListener(new FontColorOption5Listener(this));
        textGradientSwatch1.setOnClickListener(new FontColorOption6Listener(this));

        textGradientSwatch2.setOnClickListener(new FontColorOption7Listener(this));
        textGradientSwatch3.setOnClickListener(new FontColorOption8Listener(this));

        textGradientSwatch4.setOnClickListener(new FontColorOption9Listener(this));
        textGradientSwatch5.setOnClickListener(new FontColorOption10Listener(this));
        textGradientSwatch6.setOnClickListener(new FontColorOption11Listener(this));
        chooseTextGradientButton.setOnClickListener(new NoOpClickListener(this));
        // Draws the text colour and blink colour highlights from their indexes, both of which
        // start at 0.
        updateTextColorSelection();
        updateBlinkColorSelection();

        blinkColorSwatch1.setOnClickListener(new TextBlinkWhiteListener(this));

        blinkColorSwatch2.setOnClickListener(new TextBlinkBlackListener(this));
        blinkColorSwatch3.setOnClickListener(new TextBlinkPinkListener(this));
        blinkColorSwatch4.setOnClickListener(new PaleGreenColorListener(this));
        blinkColorSwatch5.setOnClickListener(new CyanColorListener(this));
        blinkGradientSwatch1.setOnClickListener(new MintGradientListener(this));
        blinkGradientSwatch2.setOnClickListener(new RedBeigeGradientListener(this));
        blinkGradientSwatch3.setOnClickListener(new MintPinkGradientListener(this));
        blinkGradientSwatch4.setOnClickListener(new SkyBlueGradientListener(this));

        blinkGradientSwatch5.setOnClickListener(new BlueWhiteGradientListener(this));
        blinkGradientSwatch6.setOnClickListener(new PurpleBlueGradientListener(this));
        chooseBlinkColorButton.setOnClickListener(new BlinkColorPickerClickListener(this));

        // The background highlight is refreshed before its listeners are attached. Its starting
        // index 0 leaves every swatch plain.
        updateBackgroundSelection();
        backgroundSwatch1.setOnClickListener(new ImportBackgroundClickListener(this));

        backgroundSwatch2.setOnClickListener(new WhiteBackgroundClickListener(this));
        backgroundSwatch3.setOnClickListener(new BlackBackgroundClickListener(this));

        backgroundSwatch4.setOnClickListener(new BgColorOption3Listener(this));
        backgroundSwatch5.setOnClickListener(new BgColorOption4Listener(this));
        backgroundGradientSwatch1.setOnClickListener(new BgColorOption5Listener(this));

        backgroundGradientSwatch2.setOnClickListener(new BgColorOption6Listener(this));
        backgroundGradientSwatch3.setOnClickListener(new BgColorOption7Listener(this));
        backgroundGradientSwatch4.setOnClickListener(new BgColorOption8Listener(this));
        backgroundGradientSwatch5.setOnClickListener(new BgColorOption9Listener(this));
        backgroundGradientSwatch6.setOnClickListener(new BgColorOption10Listener(this));
        chooseBackgroundButton.setOnClickListener(new BackgroundColorClickListener(this));

        // The seek bar's range is derived from the screen width in sp. For example, 1080 px at
        // scaledDensity 3.0 gives a max of 360 and a starting progress of toSp(270) = 90.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;

        textSizeSeekBar.setMax((int) toSp(this, screenWidth));

        textSizeSeekBar.setProgress((int) (toSp(this, displayMetrics.widthPixels / 4f)));

        // Integer arithmetic gives the label. With the numbers above, 90 * 100 / 360 = 25, so the
        // label reads "25 %". Fractions are dropped, not rounded.
        percentText.setText(((textSizeSeekBar.getProgress() * 100) / (textSizeSeekBar.getMax())) + " %");
        textSizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));

        fontLayout1.setOnClickListener(new FontStyle1Listener(this));

        fontLayout2.setOnClickListener(new FontStyle2Listener(this));
        fontLayout3.setOnClickListener(new FontStyle3Listener(this));

        fontLayout4.setOnClickListener(new FontStyle4Listener(this));
        fontLayout5.setOnClickListener(new FontStyle5Listener(this));

        chooseFontButton.setOnClickListener(new ShowFontListListener(this));

        backFontListButton.setOnClickListener(new HideFontListListener(this));

        fontListLayout.setOnClickListener(new NoOpClickListener(this));

        // Draws the font highlight from the static fontIndex, which starts at 0.
        updateFontSelection();
        // These font lookups are synchronous. fontResIds.get(0) to get(4) require the font list to
        // be filled first, which happens earlier in this method.
        typeface1 = ResourcesCompat.getFont(this, fontResIds.get(0));
        typeface2 = ResourcesCompat.getFont(this, fontResIds.get(1));
        typeface3 = ResourcesCompat.getFont(this, fontResIds.get(2));
        typeface4 = ResourcesCompat.getFont(this, fontResIds.get(3));
        typeface5 = ResourcesCompat.getFont(this, fontResIds.get(4));

        // typeface1 is only the default. applyTheme, called below, replaces it on the preview if a
        // theme has been saved.
        marqueePreview.setTypeface(typeface1);
        fontText1.setTypeface(typeface1);
        fontText2.setTypeface(typeface2);
        fontText3.setTypeface(typeface3);
        fontText4.setTypeface(typeface4);
        fontText5.setTypeface(typeface5);

        // The colour lists are created here, before onCreate returns, so they are filled before
        // any click listener on the main thread can run.
        textColors = new ArrayList<>();
        backgroundColors = new ArrayList<>();

        addThemeColors(textColors, backgroundColors);

        themeButton.setOnClickListener(new ThemeOpenListener(this));

        backThemeListButton.setOnClickListener(new ShowTextPanelListener(this));

        themeListLayout.setOnClickListener(new NoOpClickListener(this));

        // Runs after the default font and text setup, so a saved theme overrides those defaults
        // instead of being overwritten by them.
        applyTheme();

        // Sets the play button icon from isPlaying and starts the marquee again.
        updatePlayButton();

        // All builder fields are assigned before the builder is passed to the RateDialog
        // constructor below.
        RateDialog.Builder rateBuilder = new RateDialog.Builder(this);
        rateBuilder.title = getString(R.string.Your_Opinion_Matter_To_Us);
        rateBuilder.message = getString(R.string.If_you_enjoy_this_Office);
        rateBuilder.positiveText = getString(R.string.Rate_us);
        rateBuilder.negativeText = getString(R.string.Not_now);
        rateBuilder.startColor = "#9CFFAC";
        rateBuilder.endColor = "#00B59C";
        rateBuilder.icon = R.drawable.border_rate;
        rateBuilder.titleSize = 26;
        rateBuilder.starColor = "#FFF732";
        rateBuilder.starCount = 4;
        rateBuilder.requiredStars = 5;
        rateBuilder.regularFont = ResourcesCompat.getFont(this, R.font.montserrat_400);
        rateBuilder.onRateListener = new ActivityHolder(this);


        ratingDialog = new RateDialog(this, rateBuilder);
        // The cancel and dismiss listeners are attached once, so every later show of ratingDialog
        // uses them.
        ratingDialog.setOnCancelListener(new ImmersiveCancelListener(this));
        ratingDialog.setOnDismissListener(new UiVisibilityRestoreListener(this));


        getIntent().getBooleanExtra("checkRun", false);
        // ----------------- BannerAds
        AdmobEvent.logEvent(this, "home_view", new Bundle());
        AdmobEvent.logEvent(this, "text_led_view", new Bundle());

        FrameLayout adContainer = findViewById(R.id.banner_container);
        // With the "banner_all" flag off, the container is set to GONE so it takes no layout
        // space. Otherwise a banner is requested, and BannerHideCallback gets the container to act
        // on.
        if (!AdFlags.isEnabled(this, "banner_all")) {
            adContainer.setVisibility(View.GONE);
        } else {
            BannerHideCallback bannerCallback = new BannerHideCallback(this, adContainer);
            Admob.getInstance().loadBannerFloor(this, AdmobApi.getInstance().getListIDBannerAll(), bannerCallback);
        }

    }

    /**
     * Declared here but bound in onCreate. A field's position in the class body does not affect
     * when it can be used.
     */
    public View blinkColorView;

    /**
     * Cập nhật icon của nút play/pause theo trạng thái.
     */
    public final void updatePlayButton() {
        // Either branch ends by restarting the marquee, so the icon update and the preview restart
        // always happen together.
        if (isPlaying) {
            playButton.setImageResource(R.drawable.ic_start);

        } else {
            playButton.setImageResource(R.drawable.ic_pause);
        }
        marqueePreview.startMarquee();
    }

    /**
     * Static, so listeners can call it without an activity. It first styles all five quick font
     * buttons as unselected, then highlights the one at fontIndex.
     */
    public static void updateFontSelection() {

        fontText1.setTextColor(Color.parseColor("#ABFFC3"));
        fontText2.setTextColor(Color.parseColor("#ABFFC3"));
        fontText3.setTextColor(Color.parseColor("#ABFFC3"));
        fontText4.setTextColor(Color.parseColor("#ABFFC3"));
        fontText5.setTextColor(Color.parseColor("#ABFFC3"));

        fontLayout1.setBackgroundResource(R.drawable.border_btn);
        fontLayout2.setBackgroundResource(R.drawable.border_btn);
        fontLayout3.setBackgroundResource(R.drawable.border_btn);
        fontLayout4.setBackgroundResource(R.drawable.border_btn);
        fontLayout5.setBackgroundResource(R.drawable.border_btn);

        // Indexes 0 to 4 map in order to buttons 1 to 5. Any other value, for example one chosen
        // from the full font list, falls into the last branch and leaves all five unhighlighted.
        if (fontIndex == 0) {
            fontText1.setTextColor(Color.parseColor("#000000"));
            fontLayout1.setBackgroundResource(R.drawable.border_btn_choose);
        } else if (fontIndex == 1) {
            fontText2.setTextColor(Color.parseColor("#000000"));
            fontLayout2.setBackgroundResource(R.drawable.border_btn_choose);
        } else if (fontIndex == 2) {
            fontText3.setTextColor(Color.parseColor("#000000"));
            fontLayout3.setBackgroundResource(R.drawable.border_btn_choose);
        } else if (fontIndex == 3) {
            fontText4.setTextColor(Color.parseColor("#000000"));
            fontLayout4.setBackgroundResource(R.drawable.border_btn_choose);
        } else if (fontIndex == 4) {
            fontText5.setTextColor(Color.parseColor("#000000"));
            fontLayout5.setBackgroundResource(R.drawable.border_btn_choose);
        } else {
            // Repeats the reset from the top of the method, so the five buttons end up plain.
            fontText1.setTextColor(Color.parseColor("#ABFFC3"));
            fontText2.setTextColor(Color.parseColor("#ABFFC3"));
            fontText3.setTextColor(Color.parseColor("#ABFFC3"));
            fontText4.setTextColor(Color.parseColor("#ABFFC3"));
            fontText5.setTextColor(Color.parseColor("#ABFFC3"));

            fontLayout1.setBackgroundResource(R.drawable.border_btn);
            fontLayout2.setBackgroundResource(R.drawable.border_btn);
            fontLayout3.setBackgroundResource(R.drawable.border_btn);
            fontLayout4.setBackgroundResource(R.drawable.border_btn);
            fontLayout5.setBackgroundResource(R.drawable.border_btn);
        }
    }


    /**
     * Resets the ten colour and gradient background swatches to their plain drawables, then shows
     * the selected one with a stroke. backgroundSwatch1 is never changed here.
     */
    public final void updateBackgroundSelection() {

        backgroundSwatch2.setImageResource(R.drawable.border_white);
        backgroundSwatch3.setImageResource(R.drawable.border_black);
        backgroundSwatch4.setImageResource(R.drawable.border_pink);
        backgroundSwatch5.setImageResource(R.drawable.border_color_four);
        backgroundGradientSwatch1.setImageResource(R.drawable.border_gra_1);
        backgroundGradientSwatch2.setImageResource(R.drawable.border_gra_2);
        backgroundGradientSwatch3.setImageResource(R.drawable.border_gra_3);
        backgroundGradientSwatch4.setImageResource(R.drawable.border_gra_4);
        backgroundGradientSwatch5.setImageResource(R.drawable.border_gra_5);
        backgroundGradientSwatch6.setImageResource(R.drawable.border_gra_6);

        // Index 1 is the white swatch and 2 to 4 are the next solid swatches. Indexes 5 to 10 are
        // gradient swatches 1 to 6. For example, backgroundIndex 7 strokes
        // backgroundGradientSwatch3.
        if (backgroundIndex == 1) {
            backgroundSwatch2.setImageResource(R.drawable.border_white_select);
        } else if (backgroundIndex == 2) {
            backgroundSwatch3.setImageResource(R.drawable.border_black_stroke);
        } else if (backgroundIndex == 3) {
            backgroundSwatch4.setImageResource(R.drawable.border_pink_stroke);
        } else if (backgroundIndex == 4) {
            backgroundSwatch5.setImageResource(R.drawable.border_color_four_stroke);
        } else if (backgroundIndex == 5) {
            backgroundGradientSwatch1.setImageResource(R.drawable.border_gra_1_stroke);
        } else if (backgroundIndex == 6) {
            backgroundGradientSwatch2.setImageResource(R.drawable.border_gra_2_stroke);
        } else if (backgroundIndex == 7) {
            backgroundGradientSwatch3.setImageResource(R.drawable.border_gra_3_stroke);
        } else if (backgroundIndex == 8) {
            backgroundGradientSwatch4.setImageResource(R.drawable.border_gra_4_stroke);
        } else if (backgroundIndex == 9) {
            backgroundGradientSwatch5.setImageResource(R.drawable.border_gra_5_stroke);
        } else if (backgroundIndex == 10) {
            backgroundGradientSwatch6.setImageResource(R.drawable.border_gra_6_stroke);
        } else if (backgroundIndex == 11) {
            backgroundSwatch2.setImageResource(R.drawable.border_white);
            backgroundSwatch3.setImageResource(R.drawable.border_black);
            backgroundSwatch4.setImageResource(R.drawable.border_pink);
            backgroundSwatch5.setImageResource(R.drawable.border_color_four);
            backgroundGradientSwatch1.setImageResource(R.drawable.border_gra_1);
            backgroundGradientSwatch2.setImageResource(R.drawable.border_gra_2);
            backgroundGradientSwatch3.setImageResource(R.drawable.border_gra_3);
            backgroundGradientSwatch4.setImageResource(R.drawable.border_gra_4);
            backgroundGradientSwatch5.setImageResource(R.drawable.border_gra_5);
            backgroundGradientSwatch6.setImageResource(R.drawable.border_gra_6);
        } else {
            // Không làm gì
        }


    }

    /**
     * Cập nhật icon scroll (lên hoặc xuống).
     */
    public final void updateScrollIcons(int offset) {

        // 0 selects the up arrow and 1 the down arrow. Any other offset leaves both icons as they
        // were.
        if (offset == 0) {
            scrollUpButton.setImageResource(R.drawable.ic_scroll_up_select);
            scrollDownButton.setImageResource(R.drawable.ic_scroll_down);
        } else if (offset == 1) {
            scrollUpButton.setImageResource(R.drawable.ic_scroll_up);
            scrollDownButton.setImageResource(R.drawable.ic_scroll_down_select);
        } else {
            // Không làm gì
        }


    }

    /**
     * Resets all six blink options to plain text and border, then highlights the one at
     * blinkSelectedIndex.
     */
    public final void updateBlinkSelection() {

        blinkLabel0x.setTextColor(Color.parseColor("#ABFFC3"));
        blinkLabel05x.setTextColor(Color.parseColor("#ABFFC3"));
        blinkLabel1x.setTextColor(Color.parseColor("#ABFFC3"));
        blinkLabel15x.setTextColor(Color.parseColor("#ABFFC3"));
        blinkLabel2x.setTextColor(Color.parseColor("#ABFFC3"));
        blinkLabel25x.setTextColor(Color.parseColor("#ABFFC3"));
        blinkOption0x.setBackgroundResource(R.drawable.border_btn);
        blinkOption05x.setBackgroundResource(R.drawable.border_btn);
        blinkOption1x.setBackgroundResource(R.drawable.border_btn);
        blinkOption15x.setBackgroundResource(R.drawable.border_btn);
        blinkOption2x.setBackgroundResource(R.drawable.border_btn);
        blinkOption25x.setBackgroundResource(R.drawable.border_btn);

        // Indexes 0 to 5 match the options from 0x to 2.5x in order. Values outside that range
        // leave every option plain.
        if (blinkSelectedIndex == 0) {
            blinkLabel0x.setTextColor(Color.parseColor("#000000"));
            blinkOption0x.setBackgroundResource(R.drawable.border_btn_choose);
        } else if (blinkSelectedIndex == 1) {
            blinkLabel05x.setTextColor(Color.parseColor("#000000"));
            blinkOption05x.setBackgroundResource(R.drawable.border_btn_choose);
        } else if (blinkSelectedIndex == 2) {
            blinkLabel1x.setTextColor(Color.parseColor("#000000"));
            blinkOption1x.setBackgroundResource(R.drawable.border_btn_choose);
        } else if (blinkSelectedIndex == 3) {
            blinkLabel15x.setTextColor(Color.parseColor("#000000"));
            blinkOption15x.setBackgroundResource(R.drawable.border_btn_choose);
        } else if (blinkSelectedIndex == 4) {
            blinkLabel2x.setTextColor(Color.parseColor("#000000"));
            blinkOption2x.setBackgroundResource(R.drawable.border_btn_choose);
        } else if (blinkSelectedIndex == 5) {
            blinkLabel25x.setTextColor(Color.parseColor("#000000"));
            blinkOption25x.setBackgroundResource(R.drawable.border_btn_choose);
        } else {
            // Không làm gì
        }

    }


    /**
     * Resets all six speed options to plain text and border, then highlights one option chosen by
     * speedIndex. Values outside 0 to 5 leave every option plain.
     */
    public final void updateSpeedSelection() {

        speedLabel0x.setTextColor(Color.parseColor("#ABFFC3"));
        speedLabel05x.setTextColor(Color.parseColor("#ABFFC3"));
        speedLabel1x.setTextColor(Color.parseColor("#ABFFC3"));
        speedLabel15x.setTextColor(Color.parseColor("#ABFFC3"));
        speedLabel2x.setTextColor(Color.parseColor("#ABFFC3"));
        speedLabel25x.setTextColor(Color.parseColor("#ABFFC3"));
        speedOption0x.setBackgroundResource(R.drawable.border_btn);
        speedOption05x.setBackgroundResource(R.drawable.border_btn);
        speedOption1x.setBackgroundResource(R.drawable.border_btn);
        speedOption15x.setBackgroundResource(R.drawable.border_btn);
        speedOption2x.setBackgroundResource(R.drawable.border_btn);
        speedOption25x.setBackgroundResource(R.drawable.border_btn);

        if (speedIndex == 0) {
            speedLabel05x.setTextColor(Color.parseColor("#000000"));
            speedOption05x.setBackgroundResource(R.drawable.border_btn_choose);
        } else if (speedIndex == 1) {
            speedLabel0x.setTextColor(Color.parseColor("#000000"));
            speedOption0x.setBackgroundResource(R.drawable.border_btn_choose);
        } else if (speedIndex == 2) {
            speedLabel1x.setTextColor(Color.parseColor("#000000"));
            speedOption1x.setBackgroundResource(R.drawable.border_btn_choose);
        } else if (speedIndex == 3) {
            speedLabel15x.setTextColor(Color.parseColor("#000000"));
            speedOption15x.setBackgroundResource(R.drawable.border_btn_choose);
        } else if (speedIndex == 4) {
            speedLabel2x.setTextColor(Color.parseColor("#000000"));
            speedOption2x.setBackgroundResource(R.drawable.border_btn_choose);
        } else if (speedIndex == 5) {
            speedLabel25x.setTextColor(Color.parseColor("#000000"));
            speedOption25x.setBackgroundResource(R.drawable.border_btn_choose);
        } else {
            // Không làm gì
        }


    }

    /**
     * The five solid blink colour swatches. They are bound in onCreate and restyled by
     * updateBlinkColorSelection.
     */
    public ImageView blinkColorSwatch1;
    public ImageView blinkColorSwatch2;
    public ImageView blinkColorSwatch3;
    public ImageView blinkColorSwatch4;
    public ImageView blinkColorSwatch5;


    /**
     * Resets the five text colour swatches and six text gradient swatches to plain drawables, then
     * strokes the one chosen by textColorIndex.
     */
    public final void updateTextColorSelection() {
        textColorSwatch1.setImageResource(R.drawable.border_white);
        textColorSwatch2.setImageResource(R.drawable.border_black);
        textColorSwatch3.setImageResource(R.drawable.border_pink);
        textColorSwatch4.setImageResource(R.drawable.border_color_four);
        textColorSwatch5.setImageResource(R.drawable.border_color_five);
        textGradientSwatch1.setImageResource(R.drawable.border_gra_1);
        textGradientSwatch2.setImageResource(R.drawable.border_gra_2);
        textGradientSwatch3.setImageResource(R.drawable.border_gra_3);
        textGradientSwatch4.setImageResource(R.drawable.border_gra_4);
        textGradientSwatch5.setImageResource(R.drawable.border_gra_5);
        textGradientSwatch6.setImageResource(R.drawable.border_gra_6);

        // Indexes 0 to 4 are the solid swatches and 5 to 10 are gradients 1 to 6. For example, 6
        // strokes textGradientSwatch2.
        if (textColorIndex == 0) {
            textColorSwatch1.setImageResource(R.drawable.border_white_select);
        } else if (textColorIndex == 1) {
            textColorSwatch2.setImageResource(R.drawable.border_black_stroke);
        } else if (textColorIndex == 2) {
            textColorSwatch3.setImageResource(R.drawable.border_pink_stroke);
        } else if (textColorIndex == 3) {
            textColorSwatch4.setImageResource(R.drawable.border_color_four_stroke);
        } else if (textColorIndex == 4) {
            textColorSwatch5.setImageResource(R.drawable.border_color_five_stroke);
        } else if (textColorIndex == 5) {
            textGradientSwatch1.setImageResource(R.drawable.border_gra_1_stroke);
        } else if (textColorIndex == 6) {
            textGradientSwatch2.setImageResource(R.drawable.border_gra_2_stroke);
        } else if (textColorIndex == 7) {
            textGradientSwatch3.setImageResource(R.drawable.border_gra_3_stroke);
        } else if (textColorIndex == 8) {
            textGradientSwatch4.setImageResource(R.drawable.border_gra_4_stroke);
        } else if (textColorIndex == 9) {
            textGradientSwatch5.setImageResource(R.drawable.border_gra_5_stroke);
        } else if (textColorIndex == 10) {
            textGradientSwatch6.setImageResource(R.drawable.border_gra_6_stroke);
        } else if (textColorIndex == 11) {
            textColorSwatch1.setImageResource(R.drawable.border_white);
            textColorSwatch2.setImageResource(R.drawable.border_black);
            textColorSwatch3.setImageResource(R.drawable.border_pink);
            textColorSwatch4.setImageResource(R.drawable.border_color_four);
            textColorSwatch5.setImageResource(R.drawable.border_color_five);
            textGradientSwatch1.setImageResource(R.drawable.border_gra_1);
            textGradientSwatch2.setImageResource(R.drawable.border_gra_2);
            textGradientSwatch3.setImageResource(R.drawable.border_gra_3);
            textGradientSwatch4.setImageResource(R.drawable.border_gra_4);
            textGradientSwatch5.setImageResource(R.drawable.border_gra_5);
            textGradientSwatch6.setImageResource(R.drawable.border_gra_6);
        } else {
            // Không làm gì
        }

    }

    /**
     * Uses the same scheme as updateTextColorSelection, driven by blinkColorIndex over
     * blinkColorSwatch1 to 5 and the blink gradient swatches.
     */
    public final void updateBlinkColorSelection() {
        blinkColorSwatch1.setImageResource(R.drawable.border_white);
        blinkColorSwatch2.setImageResource(R.drawable.border_black);
        blinkColorSwatch3.setImageResource(R.drawable.border_pink);
        blinkColorSwatch4.setImageResource(R.drawable.border_color_four);
        blinkColorSwatch5.setImageResource(R.drawable.border_color_five);
        blinkGradientSwatch1.setImageResource(R.drawable.border_gra_1);
        blinkGradientSwatch2.setImageResource(R.drawable.border_gra_2);
        blinkGradientSwatch3.setImageResource(R.drawable.border_gra_3);
        blinkGradientSwatch4.setImageResource(R.drawable.border_gra_4);
        blinkGradientSwatch5.setImageResource(R.drawable.border_gra_5);
        blinkGradientSwatch6.setImageResource(R.drawable.border_gra_6);

        // With the starting value 0, the white blink swatch is the one highlighted at launch.
        if (blinkColorIndex == 0) {
            blinkColorSwatch1.setImageResource(R.drawable.border_white_select);
        } else if (blinkColorIndex == 1) {
            blinkColorSwatch2.setImageResource(R.drawable.border_black_stroke);
        } else if (blinkColorIndex == 2) {
            blinkColorSwatch3.setImageResource(R.drawable.border_pink_stroke);
        } else if (blinkColorIndex == 3) {
            blinkColorSwatch4.setImageResource(R.drawable.border_color_four_stroke);
        } else if (blinkColorIndex == 4) {
            blinkColorSwatch5.setImageResource(R.drawable.border_color_five_stroke);
        } else if (blinkColorIndex == 5) {
            blinkGradientSwatch1.setImageResource(R.drawable.border_gra_1_stroke);
        } else if (blinkColorIndex == 6) {
            blinkGradientSwatch2.setImageResource(R.drawable.border_gra_2_stroke);
        } else if (blinkColorIndex == 7) {
            blinkGradientSwatch3.setImageResource(R.drawable.border_gra_3_stroke);
        } else if (blinkColorIndex == 8) {
            blinkGradientSwatch4.setImageResource(R.drawable.border_gra_4_stroke);
        } else if (blinkColorIndex == 9) {
            blinkGradientSwatch5.setImageResource(R.drawable.border_gra_5_stroke);
        } else if (blinkColorIndex == 10) {
            blinkGradientSwatch6.setImageResource(R.drawable.border_gra_6_stroke);
        } else if (blinkColorIndex == 11) {
            blinkColorSwatch1.setImageResource(R.drawable.border_white);
            blinkColorSwatch2.setImageResource(R.drawable.border_black);
            blinkColorSwatch3.setImageResource(R.drawable.border_pink);
            blinkColorSwatch4.setImageResource(R.drawable.border_color_four);
            blinkColorSwatch5.setImageResource(R.drawable.border_color_five);
            blinkGradientSwatch1.setImageResource(R.drawable.border_gra_1);
            blinkGradientSwatch2.setImageResource(R.drawable.border_gra_2);
            blinkGradientSwatch3.setImageResource(R.drawable.border_gra_3);
            blinkGradientSwatch4.setImageResource(R.drawable.border_gra_4);
            blinkGradientSwatch5.setImageResource(R.drawable.border_gra_5);
            blinkGradientSwatch6.setImageResource(R.drawable.border_gra_6);
        } else {
            // Không làm gì
        }

    }


    /**
     * Divides pixels by the display's scaledDensity, which includes the user's font scale. With
     * density 3.0 and font scale 1.0, 150 px becomes 50. With font scale 1.3, scaledDensity is
     * 3.9, and 150 px becomes about 38.5.
     */
    public final float toSp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }


    /**
     * Replaces the preview paint's shader with a vertical linear gradient from y = 0 to the
     * current text size. MIRROR tiling repeats it reversed beyond that: with text size 150, the
     * first colour is at 0, the second at 150 and the first again at 300.
     */
    public final void applyTextGradient(int[] colors) {
        // LinearGradient requires the colours and positions arrays to be the same length, so
        // callers must pass exactly two colours here.
        float[] position = new float[]{0, 1};
        @SuppressLint("DrawAllocation")
        Shader shader = new LinearGradient(0, 0, 0, marqueePreview.getTextSize(), colors, position,
                Shader.TileMode.MIRROR);
        // The shader stays on the paint until it is replaced, so later text colour changes on the
        // preview do not show while it is set.
        marqueePreview.getPaint().setShader(shader);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so the receiver is not called after the
        // activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loadThemeReceiver);
        // The blink timer is static, so it is stopped here or it would keep ticking against this
        // activity's views.
        restartBlink(this, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // App-open ads on resume are enabled for this activity only when the "appopen_resume" flag
        // is on.
        if (AdFlags.isEnabled(this, "appopen_resume")) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity.class);
        }
        // Reapplies sticky immersive mode each time the screen returns to the foreground, because
        // the system bars may have become visible while it was away.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
