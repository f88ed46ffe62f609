package messaging;

/** Stand-in for Firebase Messaging's constants, as app.tasks.CallbackAdapter reads them. */
public final class AppConstants {
    /** Flags of an action that asks for nothing special. */
    public static final int DEFAULT_FLAGS = 0;

    private AppConstants() {
    }
}
