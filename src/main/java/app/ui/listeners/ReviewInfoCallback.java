/*
 * Receives the result of a review-info request and, when it succeeded, starts the in-app review
 * flow with that info. Completion of the flow goes to a ReviewFlowCompleteListener built around
 * this callback. A failed task is ignored.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

import feedback.ReviewFlowCompleteListener;

public class ReviewInfoCallback implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager reviewManager;
    public final Context context;

    public ReviewInfoCallback(MainActivity mainActivity, ReviewManager manager, Context context) {
        this.reviewManager = manager;
        this.context = context;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Log.e("ReviewInfo", reviewInfo.toString());
            // context must be an Activity because launchReviewFlow takes one, and any other
            // Context fails the cast.
            reviewManager.launchReviewFlow((Activity) context, reviewInfo).addOnCompleteListener(new ReviewFlowCompleteListener(this));
        }
    }
}
