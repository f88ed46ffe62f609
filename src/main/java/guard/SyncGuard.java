package guard;

/** Work run under a sync guard. */
public final class SyncGuard {
    private SyncGuard() {
    }

    /** The guarded work; its result goes back to the guard's caller. */
    public interface GuardedWork {
        Object execute();
    }
}
