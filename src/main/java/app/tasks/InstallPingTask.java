/*
 * Runs one of three deferred actions chosen by kind. Kind 0 passes SQL text and an argument list
 * to a Room query callback. Kind 1 loads a native ad into a view using two strings. Any other kind
 * logs a mobile app install event once per application id, and records the time in the named
 * shared preferences so later runs skip it. The crash reporter guards both the install tracker and
 * the event logger, taking any throwable instead of letting it escape the task.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazic.ads.view.NativeAdsView;

import java.util.List;

public final class InstallPingTask implements Runnable {
    public final int kind;
    public final Object first;
    /**
     * Holds the SQL for kind 0, a string passed to the native ad load for kind 1, and the
     * preferences file name otherwise.
     */
    public final String second;
    public final Object third;

    public InstallPingTask(Object first, String second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                DataQueryHolder holder = (DataQueryHolder) first;
                String sql = second;
                List list = (List) third;
                holder.query.onQuery(sql, list);
                return;
            }
            case 1:
                NativeAdsView.loadNative((NativeAdsView)first, second, (String)third);
                return;
            default:
                Context context = (Context) first;
                String preferencesName = second;
                String applicationId = (String)third;
                // When the crash reporter has flagged install tracking, the task does nothing.
                if (crash.CrashReporter.isCrashing(appevents.InstallTracker.class)) {
                    return;
                } else {
                    try {
                        checks.ValidationUtils.checkParameter(context, "$context");
                        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, 0);
                        // The key joins the application id with a fixed suffix, so each id keeps
                        // its own marker in the same file.
                        String pingKey = checks.ValidationUtils.concat(applicationId, "pingForOnDevice");
                        // Report the install only once per application id
                        if (sharedPreferences.getLong(pingKey, 0L)== 0L) {
                            appevents.EventLogger eventLogger = appevents.EventLogger.INSTANCE;

                            // A failure while logging is reported, and execution still reaches the
                            // timestamp write, so the install is not attempted again.
                            if (!crash.CrashReporter.isCrashing(appevents.EventLogger.class)) {
                                try {
                                    checks.ValidationUtils.checkParameter(applicationId, "applicationId");
                                    appevents.EventLogger.EventType eventType = appevents.EventLogger.EventType.MOBILE_APP_INSTALL;
                                    eventLogger.logEvent(eventType, applicationId, collections.Defaults.EMPTY);
                                } catch (Throwable e) {
                                    crash.CrashReporter.handle(e, appevents.EventLogger.class);
                                }
                            }

                            android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
                            // Any nonzero value marks the ping as done; a missing key reads as 0
                            // and counts as not sent.
                            editor.putLong(pingKey, System.currentTimeMillis());
                            editor.apply();
                        }

                    } catch (Throwable t) {
                        crash.CrashReporter.handle(t, appevents.InstallTracker.class);
                    }

                }
        }
    }
}
