/*
 * Exercises CallbackAdapter, built from one target object and an integer kind, through each of its
 * callback methods. then forwards a task's result or exception into a TaskCompletionSource, or
 * answers a fetch response; apply opens a transaction on a SQLite database; execute picks fetch or
 * load by kind; onComplete finishes an action callback; onSuccess decides whether
 * FirebaseMessaging syncs a token store's pending operations.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.jaltelor.scrolling.text.led.textrepeater.database.TextLedDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import background.BackgroundExecutors;
import messaging.TokenStore;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    @Test
    public void thenForwardsResultOrExceptionToSource() {
        TaskCompletionSource<Object> ok = new TaskCompletionSource<>(), failed = new TaskCompletionSource<>();
        IllegalStateException error = new IllegalStateException("offline");
        // With a completion source and kind 0, the finished task's outcome is copied: a result
        // becomes the source's result, and an exception becomes its exception as the same object.
        new CallbackAdapter(ok, 0).then(Tasks.forResult("done"));
        new CallbackAdapter(failed, 0).then(Tasks.forException(error));
        assertEquals("done", ok.getTask().getResult());
        assertSame(error, failed.getTask().getException());
    }

    @Test
    public void successContinuationAnswersOwner() {
        ConfigFetchHandler.FetchResponse response = new ConfigFetchHandler.FetchResponse();
        // Given a config snapshot rather than a task, the continuation returns a completed task
        // whose result is the response the adapter was built with.
        Task<?> task = new CallbackAdapter(response, 0).then((Object) new config.ConfigSnapshot());
        assertSame(response, task.getResult());
    }

    @Test
    public void applyBeginsTransactionOnDatabase() {
        TextLedDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TextLedDatabase.class).build();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // apply returns null and leaves the transaction open, so the test ends it before closing
        // the in-memory database.
        assertNull(new CallbackAdapter(sql, 0).apply(new DataQueryHolder()));
        assertTrue(sql.inTransaction());
        sql.endTransaction();
        db.close();
    }

    @Test
    public void executeFetchesForKindOneElseLoads() {
        class Both implements storage.Fetchable, storage.Loadable {
            public Object fetch() { return "fetched"; }
            public Object load() { return "loaded"; }
        }
        // The target offers both interfaces, so the kind alone decides: 1 calls fetch, 3 calls
        // load.
        assertEquals("fetched", new CallbackAdapter(new Both(), 1).execute());
        assertEquals("loaded", new CallbackAdapter(new Both(), 3).execute());
    }

    @Test
    public void onCompleteKindFiveFinishesAction() {
        boolean[] finished = {false};
        new CallbackAdapter((messaging.ActionHolder.ActionCallback) () -> finished[0] = true, 5).onComplete(Tasks.forResult(null));
        assertTrue(finished[0]);
    }

    @Test
    public void onSuccessSyncsPendingOperationOnlyWhenAutoInitOnAndIdle() throws Exception {
        TokenStore off = store(), running = store(), idle = store();
        running.syncRunning = true;
        // Three stores each hold one pending "S!news" entry; only the one with auto-init on and no
        // sync running gets it performed.
        new CallbackAdapter(new FirebaseMessaging(false), 0).onSuccess(off);
        new CallbackAdapter(new FirebaseMessaging(true), 0).onSuccess(running);
        new CallbackAdapter(new FirebaseMessaging(true), 0).onSuccess(idle);
        // Waiting on an empty task sent to the same background executor lets the sync that
        // onSuccess queued there finish before the checks.
        BackgroundExecutors.EXECUTOR.submit(() -> { }).get();
        assertEquals(List.of("S!news"), idle.performed);
        assertTrue(off.performed.isEmpty() && running.performed.isEmpty());
        assertFalse(idle.syncRunning);
    }

    private static TokenStore store() {
        TokenStore store = new TokenStore();
        store.store.add("S!news");
        return store;
    }
}
