package crash;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Facebook SDK's crash shield, as app.tasks.InstallPingTask uses it: handle
 * remembers the throwable and flags its owner class, whose work is then skipped.
 */
public final class CrashReporter {
    /** The last throwable handled for each flagged class. */
    public static final Map<Class<?>, Throwable> handled = new ConcurrentHashMap<>();

    private CrashReporter() {
    }

    public static boolean isCrashing(Class<?> owner) {
        return handled.containsKey(owner);
    }

    public static void handle(Throwable t, Class<?> owner) {
        handled.put(owner, t);
    }
}
