// Stand-in for the Amazic ads SDK's app-open ads (com.amazic.ads.util.AppOpenManager). It keeps which
// activity classes have resume ads enabled; a splash ad loads with fill as Admob.fillEnabled says, and
// showing it shows nothing and lets the app go on at once.
package com.amazic.ads.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.amazic.ads.callback.AdCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();

    private final Set<Class<?>> resumeEnabled = new HashSet<>();

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }

    public void enableAppResumeWithActivity(Class<?> activityClass) {
        resumeEnabled.add(activityClass);
    }

    public void disableAppResumeWithActivity(Class<?> activityClass) {
        resumeEnabled.remove(activityClass);
    }

    /** Starts loading the splash ad of that placement; the task fails when there is no fill. */
    public Task<Void> loadSplashAd(Context context, String placement) {
        Log.i("AppOpenManager", "load splash ad " + placement);
        return Admob.fillEnabled ? Tasks.forResult(null) : Tasks.forException(new Exception("No fill"));
    }

    public void showSplashAd(Activity activity, Task<Void> splashAd, AdCallback callback) {
        callback.onNextAction();
    }
}
