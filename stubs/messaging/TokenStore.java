package messaging;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import background.BackgroundExecutors;

/**
 * Stand-in for Firebase Messaging's topic-sync owner, as app.tasks.CallbackAdapter uses it: a
 * store of pending topic operations, whether a sync runs, and a sync that performs them in order.
 */
public final class TokenStore {
    public final Store store = new Store();
    /** Read and written under this object's lock. */
    public boolean syncRunning;
    /** The operations the syncs performed, in order. */
    public final List<String> performed = new ArrayList<>();

    /** Starts a sync on the background executor after delayMillis; it performs every pending operation. */
    public synchronized void syncWithDelay(long delayMillis) {
        syncRunning = true;
        BackgroundExecutors.EXECUTOR.execute(() -> {
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            for (String operation; (operation = store.poll()) != null; ) {
                synchronized (performed) {
                    performed.add(operation);
                }
            }
            synchronized (TokenStore.this) {
                syncRunning = false;
            }
        });
    }

    /** Pending topic operations, such as "S!news" (subscribe) or "U!news" (unsubscribe). */
    public static final class Store {
        private final Deque<String> operations = new ArrayDeque<>();

        public synchronized void add(String operation) {
            operations.add(operation);
        }

        /** The next pending operation, or null when none is pending. */
        public synchronized String nextOperation() {
            return operations.peek();
        }

        synchronized String poll() {
            return operations.poll();
        }
    }
}
