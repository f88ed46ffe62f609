package gatekeepers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's gatekeeper (feature switch) store, as app.tasks.DispatchTask
 * uses it. fetch answers what its source holds (the server's answer, {"name": true, ...});
 * parse keeps the switches per application id.
 */
public final class GateKeeperStore {
    public static final GateKeeperStore INSTANCE = new GateKeeperStore();
    /** The parsed switches, by application id. */
    public static final Map<String, Map<String, Boolean>> gateKeepers = new HashMap<>();
    /** When gatekeepers were last fetched with data (ms), 0 before. */
    public static long lastFetchTime;
    public static final AtomicBoolean isLoading = new AtomicBoolean(false);

    /** What a fetch answers. */
    public JSONObject source = new JSONObject();
    /** Callbacks waiting for a load to end; each runs once. */
    public final List<Runnable> callbacks = new ArrayList<>();

    public JSONObject fetch() {
        return source;
    }

    public static synchronized void parse(String applicationId, JSONObject json) {
        Map<String, Boolean> parsed = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            parsed.put(key, json.optBoolean(key));
        }
        gateKeepers.put(applicationId, parsed);
    }

    public void notifyCallbacks() {
        List<Runnable> waiting;
        synchronized (callbacks) {
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Runnable callback : waiting) {
            callback.run();
        }
    }
}
