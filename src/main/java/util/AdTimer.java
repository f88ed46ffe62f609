package util;

/**
 * The interstitial cooldown: when one was last shown and how long (ms) to wait before the next.
 */
public final class AdTimer {
    public static long lastShownTime;
    public static long interval;
}
