/*
 * Builds the theme grid. Three parallel lists are filled from MainActivity's static helpers,
 * joined index by index into ThemeChoice rows, and shown in a two-column grid. The Done and Back
 * buttons get listener kind 0. selectedTheme is static, so it is shared through the class rather
 * than held by this instance.
 */
package com.jaltelor.scrolling.text.led.textrepeater.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazic.ads.service.AdmobApi;
import com.amazic.ads.util.Admob;
import com.jaltelor.scrolling.text.led.textrepeater.R;

import java.util.ArrayList;
import java.util.List;

import app.tasks.ThemeCallback;
import app.ui.adapters.ThemeAdapter;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.NativeAdLoadCallback;
import app.ui.listeners.ThemeRateClickListener;
import model.ThemeChoice;

/**
 * Theme chooser: theme i pairs font i with text colour i and background colour i of MainActivity's
 * lists. A tap on a row sets selectedTheme (ThemeClickListener); Done saves it.
 */
public class ThemeActivity extends BaseActivity implements ThemeCallback {
    public static ThemeChoice selectedTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);

        List<Integer> fontResIds = new ArrayList<>();
        List<Integer> textColors = new ArrayList<>();
        List<Integer> backgroundColors = new ArrayList<>();
        MainActivity.addFontResIds(fontResIds);
        MainActivity.addThemeColors(textColors, backgroundColors);

        ThemeAdapter themeAdapter = new ThemeAdapter(this, this);
        // The loop runs over fontResIds, so textColors and backgroundColors must hold at least as
        // many entries or get(i) throws IndexOutOfBoundsException; extra colours are ignored.
        for (int i = 0; i < fontResIds.size(); i++) {
            themeAdapter.items.add(new ThemeChoice(fontResIds.get(i), textColors.get(i), backgroundColors.get(i)));
        }
        RecyclerView themeList = findViewById(R.id.rv_theme);
        themeList.setLayoutManager(new GridLayoutManager(this, 2));
        themeList.setAdapter(themeAdapter);

        // RateDialog uses these same two listener classes with kind 1; here both get 0.
        findViewById(R.id.btn_done_theme).setOnClickListener(new ThemeRateClickListener(this, 0));
        findViewById(R.id.btn_back_theme).setOnClickListener(new DialogActionClickListener(this, 0));

        Admob.getInstance().loadNativeAd(this, AdmobApi.getInstance().getListIDNativeAll(),
                new NativeAdLoadCallback(this, findViewById(R.id.fr_ads_theme)));
    }
}
