package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.k_2;

import com.google.android.play.core.review.ReviewInfo;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

import b9.PlayTask;
import b9.TaskCompleteListener;
import u8.ReviewManagerHelper;

public class ReviewInfoCallback implements TaskCompleteListener<ReviewInfo> {
    public final k_2 reviewManager;
    public final Context context;

    public ReviewInfoCallback(MainActivity mainActivity, k_2 manager, Context context) {
        this.reviewManager = manager;
        this.context = context;
    }

    @Override
    public void onTaskComplete(PlayTask task) {
        // On failure nothing happens, so the review prompt is skipped without any message.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Log.e("ReviewInfo", "" + reviewInfo.toString());
            // context is cast to Activity; a non-Activity context throws ClassCastException here.
            reviewManager.e((Activity) context, reviewInfo).addCompleteListener(new ReviewManagerHelper(this));
        }
    }
}
