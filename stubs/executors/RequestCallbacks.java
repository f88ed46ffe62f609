package executors;

/** Stand-in for the Facebook SDK's request callbacks, as app.tasks.DispatchTask names them. */
public final class RequestCallbacks {
    private RequestCallbacks() {
    }

    /** The request a deferred task belongs to. */
    public interface RequestHandle {
    }
}
