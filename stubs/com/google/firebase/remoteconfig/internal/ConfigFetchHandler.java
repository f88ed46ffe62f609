package com.google.firebase.remoteconfig.internal;

/**
 * Stand-in for Firebase Remote Config's fetch handler, with only what app.tasks.CallbackAdapter
 * names: the fetch response type.
 */
public final class ConfigFetchHandler {
    private ConfigFetchHandler() {
    }

    /** The answer of one fetch. */
    public static final class FetchResponse {
    }
}
