package appevents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Facebook SDK's app-event logger, as app.tasks.InstallPingTask uses it: records
 * each logged event, in order.
 */
public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();

    public enum EventType {
        MOBILE_APP_INSTALL
    }

    public record Event(EventType type, String applicationId, Map<String, ?> params) {
    }

    public final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private EventLogger() {
    }

    public void logEvent(EventType type, String applicationId, Map<String, ?> params) {
        events.add(new Event(type, applicationId, params));
    }
}
