package messaging;

/** Stand-in for Firebase Messaging's pending-action holder, as app.tasks.CallbackAdapter names it. */
public final class ActionHolder {
    private ActionHolder() {
    }

    /** Told when the action it waits for has finished. */
    public interface ActionCallback {
        void finish();
    }
}
