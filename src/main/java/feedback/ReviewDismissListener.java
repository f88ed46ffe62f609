package feedback;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import dialog.RateDialog;

/**
 * Launches the in-app review once it is ready, then dismisses the rate dialog. The dialog is
 * dismissed when the request fails too.
 */
public class ReviewDismissListener implements OnCompleteListener<ReviewInfo> {
    public final RateDialog dialog;
    public final ReviewManager manager;
    public final Context context;

    public ReviewDismissListener(RateDialog dialog, ReviewManager manager, Context context) {
        this.dialog = dialog;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            manager.launchReviewFlow((Activity) context, task.getResult());
        }
        dialog.dismiss();
    }
}
