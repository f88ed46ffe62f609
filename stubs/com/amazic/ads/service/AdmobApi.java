// Stand-in for the Amazic ads SDK's service (com.amazic.ads.service.AdmobApi). The ads config URL is
// never fetched, so there are no ad unit ids; init answers onReady on the main looper, and an
// interstitial shows nothing and lets the app go on at once.
package com.amazic.ads.service;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazic.ads.callback.ApiCallBack;
import com.amazic.ads.callback.InterCallback;

import java.util.Collections;
import java.util.List;

public class AdmobApi {
    private static final AdmobApi INSTANCE = new AdmobApi();

    public static AdmobApi getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String configUrl, String appId, ApiCallBack callback) {
        new Handler(Looper.getMainLooper()).post(callback::onReady);
    }

    public List<String> getListIDNativeAll() {
        return Collections.emptyList();
    }

    public List<String> getListIDBannerAll() {
        return Collections.emptyList();
    }

    public void showInterAll(Activity activity, InterCallback callback) {
        callback.onNextAction();
    }
}
