/*
 * Runs one of four deferred actions chosen by kind, casting its three untyped arguments when it
 * runs. Kind 0 sends a query's SQL and bound argument list to a Room query callback. Kind 1
 * validates its inputs, fetches gatekeeper values, parses and caches a non-empty result in shared
 * preferences, then notifies callbacks and clears the loading flag. Kind 2 wraps a runnable with
 * its request handle and submits it to a held executor. Any other kind passes an intent and
 * completion source to the intent handler.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first, second, third;
    public DispatchTask(Object first, Object second, Object third, int kind) { this.kind=kind;this.first=first; this.second=second; this.third=third; }

    // kind selects which deferred action runs; the three objects are its arguments
    @Override public void run() {
        switch (kind) {
            case 0: {
                DataQueryHolder holder = (DataQueryHolder) first;
                androidx.sqlite.db.SupportSQLiteQuery query = (androidx.sqlite.db.SupportSQLiteQuery) second;
                ListHolder list = (ListHolder) third;
                holder.query.onQuery(query.getSql(), list.items);
                return;
            }
            case 1:
                String applicationId=(String) first;
                Context context = (Context)second;
                String gatekeeperStoreKey = (String)third;
                checks.ValidationUtils.checkParameter(applicationId, "$applicationId");
                checks.ValidationUtils.checkParameter(context, "$context");
                checks.ValidationUtils.checkParameter(gatekeeperStoreKey, "$gateKeepersKey");
                gatekeepers.GateKeeperStore gatekeeperStore = gatekeepers.GateKeeperStore.INSTANCE;
                JSONObject resultJSONObject = gatekeeperStore.fetch();

                // An empty fetch skips parsing, caching and the timestamp, but callbacks are still
                // notified and the loading flag is still cleared below.
                if (resultJSONObject.length() != 0) {
                    gatekeepers.GateKeeperStore.parse(applicationId, resultJSONObject);

                    SharedPreferences sharedPreferences = context.getSharedPreferences(
                            "com.facebook.internal.preferences.APP_GATEKEEPERS",
                            Context.MODE_PRIVATE);

                    sharedPreferences
                            .edit()
                            .putString(gatekeeperStoreKey, resultJSONObject.toString())
                            .apply();

                     // The fetch time is set only after a non-empty result has been stored.
                     gatekeepers.GateKeeperStore.lastFetchTime = System.currentTimeMillis();
                }
                gatekeeperStore.notifyCallbacks();
                gatekeepers.GateKeeperStore.isLoading.set(false);

                return;
            case 2:
                executors.ExecutorHolder executorHolder = ((executors.ExecutorHolder) first);
                Runnable runnable = (Runnable) second;
                executors.RequestCallbacks.RequestHandle requestHandle = (executors.RequestCallbacks.RequestHandle) third;

                // The wrapper is built with kind 6, which ties the request handle to the submitted
                // runnable.
                executorHolder.executor.execute(new runnables.ExecutableTask(runnable, requestHandle, 6));

                return;
            default:
                messaging.IntentHandler.handle((messaging.IntentHandler) first, (Intent) second, (com.google.android.gms.tasks.TaskCompletionSource) third);
                return;
        }
    }
}
