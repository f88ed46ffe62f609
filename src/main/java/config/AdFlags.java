package config;

import android.content.Context;

import remote.RemoteValues;

/**
 * Whether an ad placement is switched on by its remote-config flag ("banner_all", "appopen_resume",
 * "inter_choose").
 */
public final class AdFlags {
    public static boolean isEnabled(Context context, String key) {
        return RemoteValues.isEnabled(key);
    }
}
