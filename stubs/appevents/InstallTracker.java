package appevents;

/**
 * Stand-in for the Facebook SDK's install-ping owner, as app.tasks.InstallPingTask names it: the
 * class the crash reporter flags when a ping fails.
 */
public final class InstallTracker {
    public static final InstallTracker INSTANCE = new InstallTracker();

    private InstallTracker() {
    }
}
