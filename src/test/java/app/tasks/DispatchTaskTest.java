/*
 * Runs DispatchTask, which takes three objects and a kind and does one job per kind when run. Kind
 * 0 passes a query's SQL and a list's items to a query callback; kind 1 finishes a gatekeeper load
 * for an app; kind 2 runs a runnable on a holder's executor; other kinds hand an intent to a
 * handler and complete a task source. GateKeeperStore is static and shared, so reset restores it
 * after each test.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import executors.ExecutorHolder;
import gatekeepers.GateKeeperStore;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    @After
    public void reset() {
        GateKeeperStore.gateKeepers.clear();
        GateKeeperStore.lastFetchTime = 0;
        GateKeeperStore.isLoading.set(false);
        GateKeeperStore.INSTANCE.source = new JSONObject();
        GateKeeperStore.INSTANCE.callbacks.clear();
    }

    @Test
    public void kindZeroHandsQuerySqlAndItemsToCallback() {
        DataQueryHolder holder = new DataQueryHolder();
        holder.query = (sql, args) -> { seen.add(sql); seen.add(args); };
        ListHolder list = new ListHolder();
        list.items = List.of("hello", 3);
        // The callback receives the SimpleSQLiteQuery's SQL string and the ListHolder's items
        // unchanged, in that order.
        new DispatchTask(holder, new SimpleSQLiteQuery("SELECT * FROM history WHERE id = ?"), list, 0).run();
        assertEquals(List.of("SELECT * FROM history WHERE id = ?", List.of("hello", 3)), seen);
    }

    @Test
    public void kindOneStoresFetchedGateKeepersOrOnlyNotifiesOnEmptyFetch() throws Exception {
        // The gatekeeper store writes its JSON to this preferences file, under the key given as
        // the third argument.
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.internal.preferences.APP_GATEKEEPERS", 0);
        // Marks a load as in progress so the run can be seen to clear the flag.
        GateKeeperStore.isLoading.set(true);
        GateKeeperStore.INSTANCE.callbacks.add(() -> seen.add("notified"));
        // With an empty source the run only notifies waiting callbacks and clears the loading
        // flag: nothing is stored, persisted or timestamped.
        new DispatchTask("app1", context, "gk_app1", 1).run();
        assertEquals(List.of("notified"), seen);
        assertFalse(GateKeeperStore.isLoading.get());
        assertTrue(GateKeeperStore.gateKeepers.isEmpty());
        assertNull(prefs.getString("gk_app1", null));
        assertEquals(0, GateKeeperStore.lastFetchTime);

        GateKeeperStore.INSTANCE.source = new JSONObject("{\"new_ui\":true}");
        GateKeeperStore.isLoading.set(true);
        // With {"new_ui":true} the parsed map is stored under the app id, the raw JSON is saved in
        // preferences and the fetch time is set.
        new DispatchTask("app1", context, "gk_app1", 1).run();
        assertEquals(Map.of("new_ui", true), GateKeeperStore.gateKeepers.get("app1"));
        assertEquals("{\"new_ui\":true}", prefs.getString("gk_app1", null));
        assertTrue(GateKeeperStore.lastFetchTime > 0);
        assertFalse(GateKeeperStore.isLoading.get());
    }

    @Test
    public void kindTwoRunsRunnableOnHoldersExecutor() {
        List<Runnable> queued = new ArrayList<>();
        // The executor only queues, so the runnable must not run until the test runs the queued
        // entry.
        new DispatchTask(new ExecutorHolder(queued::add), (Runnable) () -> seen.add("ran"), null, 2).run();
        assertTrue(seen.isEmpty());
        queued.get(0).run();
        assertEquals(List.of("ran"), seen);
    }

    @Test
    public void otherKindsHandIntentToHandlerAndCompleteSource() {
        Intent intent = new Intent("com.example.PUSH");
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        new DispatchTask((messaging.IntentHandler) seen::add, intent, done, 7).run();
        assertEquals(List.of(intent), seen);
        assertTrue(done.getTask().isComplete());
    }
}
