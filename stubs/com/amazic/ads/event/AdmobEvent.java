// Stand-in for the Amazic ads SDK's analytics logger (com.amazic.ads.event.AdmobEvent): each event and
// its params go to the log instead of an analytics service.
package com.amazic.ads.event;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AdmobEvent {
    public static void logEvent(Context context, String event, Bundle params) {
        StringBuilder line = new StringBuilder(event);
        for (String key : params.keySet()) {
            line.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i("AdmobEvent", line.toString());
    }
}
