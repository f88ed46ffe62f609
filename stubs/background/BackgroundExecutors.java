package background;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase's shared background executors, as app.tasks.CallbackAdapter and
 * messaging.TokenStore use them: one single-thread executor of daemon threads.
 */
public final class BackgroundExecutors {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "background");
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutors() {
    }
}
