/*
 * Adapts one owner object to several Google Play services task and callback interfaces, casting
 * the owner to whatever type each method expects. The kind code picks the branch only in execute
 * and onComplete. The Task continuation passes a finished task's outcome into a completion source.
 * Completion runs either an action callback or splash-screen ad setup. Success starts a messaging
 * topic sync when one is pending.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import com.amazic.ads.service.AdmobApi;
import com.amazic.ads.util.Admob;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.activity.SplashScreenActivity;

import java.util.Objects;

import app.ui.listeners.SplashAppOpenCallback;
import app.ui.listeners.SplashReadyCallback;

import messaging.ActionHolder;
import messaging.TokenStore;

import remote.RemoteValues;
import remote.SplashAds;

public final class CallbackAdapter
        implements
        androidx.arch.core.util.Function,
        guard.SyncGuard.GuardedWork,
        Continuation,
        OnSuccessListener,
        OnCompleteListener,
        SuccessContinuation {
    /**
     * Each method casts this to a different type, so a mismatched owner throws ClassCastException
     * only when that method runs.
     */
    public final Object owner;
    public final int kind;

    public CallbackAdapter(Object owner, int kind) {
        this.kind=kind;
        this.owner = owner;

    }

    @Override
    public Object execute() {
        // Kind 1 fetches from the owner, and every other value loads from it.
        switch (kind) {
            case 1:
                return ((storage.Fetchable)owner).fetch();
            default:
                return ((storage.Loadable)owner).load();
        }
    }

    @Override
    public Object apply(Object input) {
        androidx.sqlite.db.SupportSQLiteDatabase database = ((androidx.sqlite.db.SupportSQLiteDatabase)owner);
        db.QueryCallback cb = (db.QueryCallback) input;
        database.beginTransaction();
        return null;
    }

    /**
     * Wraps the owner's fetch response in an already completed task, so a chained success
     * continuation gets it as its result straight away.
     */
    @Override
    public Task then(Object token) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse)owner;

        config.ConfigSnapshot snapshot = (config.ConfigSnapshot) token;
        return Tasks.forResult(fetchResponse);
    }

    /* Forwards the task's result or exception to the completion source */
    @Override
    public Object then(Task task) {
        TaskCompletionSource target = (TaskCompletionSource) owner;
        if (task.isSuccessful()) {
            target.setResult(task.getResult());
        } else {
            Exception e = task.getException();
            // A failed task is expected to carry an exception; if it is null, this throws instead
            // of handing null to the completion source.
            Objects.requireNonNull(e);
            target.setException(e);
        }
        // The continuation's own result is null; the real outcome reaches callers only through the
        // completion source.
        return null;
    }

    @Override
    public void onComplete(Task task) {
        // Kind 5 finishes an action callback, and any other kind treats the owner as the splash
        // activity.
        switch (kind) {
            case 5:
                ActionHolder.ActionCallback callback = (ActionHolder.ActionCallback)owner;
                callback.finish();
                return;
            default:
                SplashScreenActivity activity = (SplashScreenActivity)owner;
                Objects.requireNonNull(activity);
                // The result is unboxed only after a success check; a failed or false result skips
                // the splash ad load but still runs the ad setup below.
                if (task.isSuccessful() && (Boolean)task.getResult()) {
                    SplashAds.load(activity, "open_splash", RemoteValues.isEnabled("open_splash"));
                }

                activity.appOpenCallback = new SplashAppOpenCallback(activity);
                AdmobApi.getInstance().init(
                        activity,
                        "http://ads-config.example",
                        activity.getString(R.string.app_id),
                        new SplashReadyCallback(activity));
                long interval = RemoteValues.getLong("interval_between_interstitial");
                // The remote value is multiplied by 1000: 30 becomes 30000, and a negative value
                // falls back to 20000.
                Admob.getInstance().setTimeInterval(interval >= 0L ? interval * 1000L : 20000L);


        }
    }

    /* Starts a topic sync when auto-init is on, an operation is pending and no sync is running */
    @Override
    public void onSuccess(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) owner;
        TokenStore tokenStore = (TokenStore) result;

        // Both auto-init and a pending store operation are needed before a sync is considered.
        if (firebaseMessaging.autoInit.isEnabled() && tokenStore.store.nextOperation() != null) {
            boolean running;
            // The running flag is read under the token store's monitor, so this thread sees the
            // value other threads set under that lock.
            synchronized (tokenStore) {
                running = tokenStore.syncRunning;
            }
            if (!running) {
                tokenStore.syncWithDelay(0L);
            }
        }
    }
}
