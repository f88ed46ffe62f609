/*
 * Runs InstallPingTask by kind. Kind 0 passes SQL and arguments to a query callback, kind 1 loads
 * a native ad into a NativeAdsView, and kind 2 records an app install: it stores the time under
 * the app id plus "pingForOnDevice" in the named preferences, once per id, and logs a
 * MOBILE_APP_INSTALL event. The crash reporter, event log and ad fill are static, so reset clears
 * them after each test.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.amazic.ads.util.Admob;
import com.amazic.ads.view.NativeAdsView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import appevents.EventLogger;
import appevents.InstallTracker;
import crash.CrashReporter;

@RunWith(RobolectricTestRunner.class)
public class InstallPingTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("pings", 0);

    @After
    public void reset() {
        CrashReporter.handled.clear();
        EventLogger.INSTANCE.events.clear();
        Admob.fillEnabled = false;
    }

    @Test
    public void kindZeroHandsSqlAndArgsToCallback() {
        List<Object> seen = new ArrayList<>();
        DataQueryHolder holder = new DataQueryHolder();
        holder.query = (sql, args) -> { seen.add(sql); seen.add(args); };
        new InstallPingTask(holder, "DELETE FROM history", List.of(1), 0).run();
        assertEquals(List.of("DELETE FROM history", List.of(1)), seen);
    }

    @Test
    public void kindOneLoadsNativeAdIntoView() {
        Admob.fillEnabled = true;
        NativeAdsView view = new NativeAdsView(context, null);
        new InstallPingTask(view, "native-unit", "native_small", 1).run();
        // Idling the main looper runs the queued work that places the ad view.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, view.getChildCount());
        assertTrue(view.getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void recordsInstallOncePerApplicationId() {
        new InstallPingTask(context, "pings", "app1", 2).run();
        long first = prefs.getLong("app1pingForOnDevice", 0);
        // A second ping for app1 neither rewrites its time nor logs again, while app2 gets its own
        // entry.
        new InstallPingTask(context, "pings", "app1", 2).run();
        new InstallPingTask(context, "pings", "app2", 2).run();
        assertTrue(first > 0);
        assertEquals(first, prefs.getLong("app1pingForOnDevice", 0));
        assertEquals(List.of(new EventLogger.Event(EventLogger.EventType.MOBILE_APP_INSTALL, "app1", collections.Defaults.EMPTY),
                new EventLogger.Event(EventLogger.EventType.MOBILE_APP_INSTALL, "app2", collections.Defaults.EMPTY)),
                EventLogger.INSTANCE.events);
    }

    @Test
    public void failedLoggingStillWritesTimeAndFailedPingStopsLaterPings() {
        // A null app id makes event logging fail with a NullPointerException, reported under
        // EventLogger, yet the time is still written under "nullpingForOnDevice".
        new InstallPingTask(context, "pings", null, 2).run();
        assertTrue(CrashReporter.handled.get(EventLogger.class) instanceof NullPointerException);
        assertTrue(prefs.getLong("nullpingForOnDevice", 0) > 0);
        new InstallPingTask(context, "pings", "app1", 2).run();
        assertTrue(prefs.getLong("app1pingForOnDevice", 0) > 0);
        // After that logging failure, later pings still save their time but log no event.
        assertTrue(EventLogger.INSTANCE.events.isEmpty());

        // A null context fails the ping itself, reported under InstallTracker; from then on no
        // ping writes its time.
        new InstallPingTask(null, "pings", "app2", 2).run();
        assertTrue(CrashReporter.isCrashing(InstallTracker.class));
        new InstallPingTask(context, "pings", "app3", 2).run();
        assertEquals(0, prefs.getLong("app3pingForOnDevice", 0));
    }
}
