package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Firebase Messaging's intent-handling service, as app.tasks.DispatchTask calls it:
 * handles one intent, then completes the source its sender waits on.
 */
public interface IntentHandler {
    void onIntent(Intent intent);

    /** Lets handler handle intent; the source completes even when handling throws. */
    static void handle(IntentHandler handler, Intent intent, TaskCompletionSource<Void> completionSource) {
        try {
            handler.onIntent(intent);
        } finally {
            completionSource.trySetResult(null);
        }
    }
}
