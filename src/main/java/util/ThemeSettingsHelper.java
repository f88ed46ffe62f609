package util;

import android.app.Activity;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

import model.ThemeChoice;
import utils.AppRatingHelper;

public class ThemeSettingsHelper {
    /**
     * Copies the saved theme's colours into MainActivity's static colour settings, so blink and the
     * pickers start from the theme.
     */
    public static void apply(Activity activity) {
        ThemeChoice theme = AppRatingHelper.getSavedTheme(activity);
        if (theme != null) {
            MainActivity.backgroundColorHex = String.format("#%06X", theme.textColor & 0xFFFFFF);
            MainActivity.selectedBackgroundColor = theme.backgroundColor;
        }
    }
}
