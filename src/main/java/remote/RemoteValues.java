/*
 * Reads activated Firebase Remote Config values by key from the shared instance, either as a
 * boolean flag or as a long.
 */
package remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The activated remote-config values, read by key.
 */
public final class RemoteValues {
    public static boolean isEnabled(String key) {
        return FirebaseRemoteConfig.getInstance().getBoolean(key);
    }

    public static long getLong(String key) {
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }
}
