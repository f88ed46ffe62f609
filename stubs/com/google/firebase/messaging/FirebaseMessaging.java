package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Messaging's entry point, with only what app.tasks.CallbackAdapter reads:
 * the auto-init setting.
 */
public class FirebaseMessaging {
    public final AutoInit autoInit;

    public FirebaseMessaging(boolean autoInitEnabled) {
        autoInit = new AutoInit(autoInitEnabled);
    }

    /** Whether token and topic work starts on its own. */
    public static final class AutoInit {
        private final boolean enabled;

        AutoInit(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
