/*
 * Logs when the in-app review flow ends, with success and failure treated alike; the stored
 * callback is kept but never read.
 */
package feedback;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.ui.listeners.ReviewInfoCallback;

/**
 * Completion of the in-app review flow that a ReviewInfoCallback launched.
 */
public class ReviewFlowCompleteListener implements OnCompleteListener<Void> {
    public final ReviewInfoCallback callback;

    public ReviewFlowCompleteListener(ReviewInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<Void> task) {
        Log.e("ReviewInfo", "review flow finished");
    }
}
