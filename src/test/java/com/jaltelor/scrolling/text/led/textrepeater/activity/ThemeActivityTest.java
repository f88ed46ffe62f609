/*
 * Robolectric tests for the theme chooser. They open ThemeActivity, lay out its RecyclerView of
 * ThemeChoice rows, tap rows and the Done and Back buttons, then check the selection, the saved
 * preferences, the "loadTheme" local broadcast and the MainActivity that follows. The activities
 * change static state: ThemeActivity.selectedTheme, Admob.fillEnabled and MainActivity's two
 * background fields. setUp and tearDown put these back to known values around each test. Network
 * state comes from setWifi, which setUp leaves disconnected, and row() works only after open() or
 * layout() has laid the list out.
 */
package com.jaltelor.scrolling.text.led.textrepeater.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazic.ads.util.Admob;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.jaltelor.scrolling.text.led.textrepeater.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapters.ThemeAdapter;
import model.ThemeChoice;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeActivityTest {
    /**
     * Every "loadTheme" intent received during a test, so tests can count the broadcasts sent.
     */
    private final List<Intent> loadTheme = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadTheme.add(intent);
        }
    };
    private ThemeActivity activity;
    private RecyclerView list;
    private List<ThemeChoice> themes;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        ThemeActivity.selectedTheme = null;
        // Initialised before each test so a FirebaseRemoteConfig instance exists when the
        // activities ask for one.
        FirebaseRemoteConfig.initializeApp(RuntimeEnvironment.getApplication());
        // Every test starts offline; only the online Done test turns Wi-Fi on.
        setWifi(false);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
        // Registered on the application's LocalBroadcastManager and removed again in tearDown.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .registerReceiver(receiver, new IntentFilter("loadTheme"));
    }

    @After
    public void tearDown() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
        ThemeActivity.selectedTheme = null;
        Admob.fillEnabled = false;
        MainActivity.backgroundColorHex = "#ffffff";
        MainActivity.selectedBackgroundColor = Color.WHITE;
    }

    /** Wi-Fi and mobile as a device lists them (Robolectric's own have no type name); only Wi-Fi may connect. */
    private static void setWifi(boolean connected) {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        // Both types are replaced on each call: mobile always reads as disconnected and Wi-Fi
        // follows the flag, so a call with false undoes an earlier connection.
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            boolean wifi = type == ConnectivityManager.TYPE_WIFI;
            NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true,
                    wifi && connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
            // Set by reflection because newInstance takes no type name.
            ReflectionHelpers.setField(info, "mTypeName", wifi ? "WIFI" : "MOBILE");
            connectivity.setNetworkInfo(type, info);
        }
    }

    /** Starts the chooser as the app does. */
    private void open() {
        activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_theme);
        // The adapter's own list, so tests can compare the ThemeChoice objects the rows hold by
        // identity.
        themes = ((ThemeAdapter) list.getAdapter()).items;
        layout();
    }

    /** Runs the looper and lays out the list tall enough for all 22 rows. */
    private void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        // The measure and layout are done by hand so the RecyclerView creates and binds view
        // holders for the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null, and this line a NullPointerException, for a
        // position that has not been laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheThemesOfMainActivitysListsAndMarksTheSelected() {
        List<Integer> fonts = new ArrayList<>();
        List<Integer> textColors = new ArrayList<>();
        List<Integer> backgroundColors = new ArrayList<>();
        // Expected fonts and colours come from the same static MainActivity helpers, so index i
        // here is compared with row i.
        MainActivity.addFontResIds(fonts);
        MainActivity.addThemeColors(textColors, backgroundColors);
        // A new object with row 5's values rather than the adapter's item, yet the mark must still
        // appear on row 5 alone.
        ThemeActivity.selectedTheme = new ThemeChoice(fonts.get(5), textColors.get(5), backgroundColors.get(5));
        open();

        assertEquals(22, list.getAdapter().getItemCount());
        for (int i = 0; i < 22; i++) {
            // Rebound just before the check: the font cache holds 16, so a font fetched long ago is a new object.
            list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(i), i);
            TextView title = row(i).findViewById(R.id.text_theme);
            assertNotNull(title.getTypeface());
            assertEquals(ResourcesCompat.getFont(activity, fonts.get(i)), title.getTypeface());
            assertEquals((int) textColors.get(i), title.getCurrentTextColor());
            // The card colour is read as the default colour of its ColorStateList.
            assertEquals((int) backgroundColors.get(i), ((CardView) row(i).findViewById(R.id.lin_item_theme))
                    .getCardBackgroundColor().getDefaultColor());
            assertEquals(i == 5 ? View.VISIBLE : View.GONE, row(i).findViewById(R.id.view_selected).getVisibility());
        }
    }

    @Test
    public void tappingARowSelectsItAndMovesTheIndicator() {
        open();
        row(3).performClick();
        // Laid out again after each click so rows the adapter changed are rebound before their
        // visibility is read.
        layout();
        // assertSame: the static holds the adapter's own item, not a copy.
        assertSame(themes.get(3), ThemeActivity.selectedTheme);
        assertEquals(View.VISIBLE, row(3).findViewById(R.id.view_selected).getVisibility());

        row(7).performClick();
        layout();
        assertSame(themes.get(7), ThemeActivity.selectedTheme);
        assertEquals(View.GONE, row(3).findViewById(R.id.view_selected).getVisibility());
        assertEquals(View.VISIBLE, row(7).findViewById(R.id.view_selected).getVisibility());
    }

    @Test
    public void doneOnlineSavesTheThemeAndMainActivityShowsIt() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Defaults come from the app's XML resource and a fetch is started; together with Wi-Fi
        // on, this is the online case.
        config.setDefaultsAsync(R.xml.remote_config_defaults);
        config.fetchAndActivate();
        setWifi(true);
        open();
        ThemeChoice theme = themes.get(4);
        row(4).performClick();
        activity.findViewById(R.id.btn_done_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The stored form is the Gson JSON of the chosen ThemeChoice, so any field added to
        // ThemeChoice changes the expected string.
        assertEquals(new Gson().toJson(theme), prefs.getString("themeModel", null));
        assertEquals(1, prefs.getInt("firstChooseTheme", 0));
        assertEquals(1, loadTheme.size());
        // backgroundColorHex must hold the text colour's low 24 bits as six upper-case hex digits:
        // 0xFF12AB34 masks to 0x12AB34 and gives "#12AB34", with the alpha byte dropped.
        assertEquals(String.format("#%06X", theme.textColor & 0xFFFFFF), MainActivity.backgroundColorHex);
        assertEquals(theme.backgroundColor, MainActivity.selectedBackgroundColor);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The intent the chooser started is fed to a new MainActivity to check that the chosen
        // font and colours reach the static marqueePreview.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ResourcesCompat.getFont(main, theme.fontResId), MainActivity.marqueePreview.getTypeface());
        assertEquals(theme.textColor, MainActivity.marqueePreview.getCurrentTextColor());
        assertEquals(theme.backgroundColor, ((ColorDrawable) MainActivity.marqueePreview.getBackground()).getColor());
    }

    @Test
    public void doneOfflineOpensMainActivityWithoutTheBroadcast() {
        open();
        ThemeChoice theme = themes.get(2);
        row(2).performClick();
        activity.findViewById(R.id.btn_done_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(new Gson().toJson(theme), prefs.getString("themeModel", null));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Offline, no broadcast is sent and backgroundColorHex keeps the "#ffffff" that tearDown
        // restores.
        assertEquals(0, loadTheme.size());
        assertEquals("#ffffff", MainActivity.backgroundColorHex);
    }

    @Test
    public void doneWithoutAThemeOnlyToasts() {
        open();
        // selectedTheme is null from setUp, so Done can only show a toast: nothing is saved and no
        // activity starts.
        activity.findViewById(R.id.btn_done_theme).performClick();

        assertEquals(activity.getString(R.string.Please_choose_any_theme), ShadowToast.getTextOfLatestToast());
        assertNull(prefs.getString("themeModel", null));
        assertEquals(0, prefs.getInt("firstChooseTheme", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void themeButtonOpensTheChooserAndBackLeavesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_theme).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), chooser.getComponent().getClassName());

        // The chooser is built from the intent MainActivity started, so any extras it carries are
        // present.
        activity = Robolectric.buildActivity(ThemeActivity.class, chooser).setup().get();
        activity.findViewById(R.id.btn_back_theme).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdFrameIsFilledOnlyWithFill() {
        open();
        // Without fill the ad frame is empty; open() then runs again with fill and builds a second
        // activity.
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fr_ads_theme)).getChildCount());

        Admob.fillEnabled = true;
        open();
        FrameLayout frame = activity.findViewById(R.id.fr_ads_theme);
        assertEquals(1, frame.getChildCount());
        // The view's nativeAd field must be set, so an ad was bound and not only inflated.
        assertNotNull(((NativeAdView) frame.getChildAt(0)).nativeAd);
    }
}
