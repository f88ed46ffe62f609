package collections;

import java.util.Collections;
import java.util.Map;

/** Stand-in for the Facebook SDK's shared empty values, as app.tasks.InstallPingTask uses them. */
public final class Defaults {
    /** No event parameters. */
    public static final Map<String, Object> EMPTY = Collections.emptyMap();

    private Defaults() {
    }
}
