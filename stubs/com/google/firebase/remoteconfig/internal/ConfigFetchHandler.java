package com.google.firebase.remoteconfig.internal;

/**
 * Stand-in for Firebase Remote Config's fetch handler, with only what app.tasks.CallbackAdapter
 * names: the fetch response type and the table of retry back-off durations.
 */
public final class ConfigFetchHandler {
    /** Minutes to wait before the n-th retry after a throttled fetch; each step doubles. */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {1, 2, 4, 8, 16, 32, 64, 128};

    private ConfigFetchHandler() {
    }

    /** The answer of one fetch. */
    public static final class FetchResponse {
    }
}
