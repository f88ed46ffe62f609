package utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtils {
    /**
     * Applies the language code saved under "language" in prefs "data" to the activity's
     * resources; the system language when none is saved.
     */
    public static void applyLanguage(Activity activity) {
        String code = activity.getSharedPreferences("data", Context.MODE_PRIVATE).getString("language", null);
        Locale locale = code == null || code.isEmpty() ? Resources.getSystem().getConfiguration().getLocales().get(0) : new Locale(code);
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
