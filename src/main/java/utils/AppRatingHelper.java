package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import model.ThemeChoice;

public class AppRatingHelper {
    /**
     * The theme saved as JSON under "themeModel" in prefs "data", or null when none is saved.
     */
    public static ThemeChoice getSavedTheme(Context context) {
        String json = context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("themeModel", null);
        return json == null ? null : new Gson().fromJson(json, ThemeChoice.class);
    }

    /**
     * Records that the user has rated, so the rate dialog is not offered again.
     */
    public static void markRated(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("rated", true);
        editor.commit();
    }
}
