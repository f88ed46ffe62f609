/*
 * Serves two kinds of button through one listener, chosen by actionType. With 0 the target is a
 * ThemeActivity: the chosen theme is saved as JSON and the first-choice flag is set. The user then
 * goes to MainActivity, through ThemeDoneAction and possibly an interstitial when Wi-Fi or mobile
 * data is connected. Any other value treats the target as a RateDialog: the star rating picks a
 * toast, a feedback email or an in-app review request, then the rating is logged and the dialog is
 * dismissed or passed to a second review flow.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.amazic.ads.event.AdmobEvent;
import com.amazic.ads.service.AdmobApi;
import com.amazic.ads.util.AppOpenManager;
import com.google.gson.Gson;
import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;
import com.jaltelor.scrolling.text.led.textrepeater.activity.ThemeActivity;

import java.util.Objects;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import config.AdFlags;
import callback.IntroNextAction;
import dialog.RateDialog;
import feedback.ReviewDismissListener;
import model.ThemeChoice;
import util.AdTimer;
import utils.AppRatingHelper;

public final class ThemeRateClickListener implements View.OnClickListener {
    /**
     * 0 selects the theme-choice branch; every other value selects the rating branch.
     */
    public final int actionType;
    /**
     * Cast in onClick to ThemeActivity or RateDialog to match actionType; a mismatched pair throws
     * ClassCastException.
     */
    public final Object target;

    public ThemeRateClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                // Theme chosen: save it and go on to the main screen
                ThemeActivity themeActivity = (ThemeActivity) target;
                Objects.requireNonNull(themeActivity);
                // The choice is read from the static ThemeActivity.selectedTheme. While it is null nothing is
                // saved, and the user only gets a toast.
                if (ThemeActivity.selectedTheme != null) {
                    Bundle params = new Bundle();
                    Objects.requireNonNull(ThemeActivity.selectedTheme);
                    params.putString("theme_number", "theme_1");
                    AdmobEvent.logEvent(themeActivity, "theme_choose_click", params);

                    ThemeChoice selectedTheme = ThemeActivity.selectedTheme;
                    // Both writes go to the private "data" preferences file. commit() writes
                    // synchronously, so the theme JSON and firstChooseTheme = 1 are stored before
                    // the screen changes.
                    SharedPreferences.Editor prefs = themeActivity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                    prefs.putString("themeModel", new Gson().toJson(selectedTheme));
                    prefs.commit();

                    SharedPreferences.Editor themePrefs = themeActivity.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                    themePrefs.putInt("firstChooseTheme", 1);
                    themePrefs.commit();

                    // Each flag becomes 1 when any WIFI or MOBILE network reports connected; other
                    // network types are ignored.
                    int isWifiOn = 0, isMobileDataOn = 0;
                    ConnectivityManager connectivityManager = (ConnectivityManager) themeActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    for (NetworkInfo network : connectivityManager.getAllNetworkInfo()) {
                        if (network.getTypeName().equalsIgnoreCase("WIFI") && network.isConnected())
                            isWifiOn = 1;
                        if (network.getTypeName().equalsIgnoreCase("MOBILE") && network.isConnected())
                            isMobileDataOn = 1;
                    }
                    if (isWifiOn != 0 || isMobileDataOn != 0) {
                        IntroNextAction action = new ThemeDoneAction(themeActivity);
                        // The interstitial is skipped when the inter_choose flag is off or too
                        // little time has passed. For example, with an interval of 30000 and the
                        // last ad 10000 ms ago, 10000 < 30000, so onNext runs at once.
                        if (!AdFlags.isEnabled(themeActivity, "inter_choose") || System.currentTimeMillis() - AdTimer.lastShownTime < AdTimer.interval) {
                            action.onNext();
                        } else {
                            // InterAdCallback runs the same ThemeDoneAction once the ad flow
                            // reaches its next action.
                            AdmobApi.getInstance().showInterAll(themeActivity, new InterAdCallback(themeActivity, action));
                        }
                    } else {
                        // Offline, MainActivity is started without the loadTheme broadcast or the
                        // ThemeSettingsHelper.apply call that ThemeDoneAction makes.
                        themeActivity.finishAffinity();
                        themeActivity.startActivity(new Intent(themeActivity, MainActivity.class));
                    }
                } else {
                    Toast.makeText(themeActivity, themeActivity.getString(R.string.Please_choose_any_theme), Toast.LENGTH_SHORT).show();
                }
                return;

            default:
                // Rating submitted from the rate dialog
                RateDialog rateDialog = (RateDialog) target;
                // The dialog's onRateListener is cast to ActivityHolder, whose activity field
                // supplies the MainActivity used for toasts, intents and broadcasts.
                ActivityHolder parent = (ActivityHolder) rateDialog.config.onRateListener;
                float ratingValue = rateDialog.ratingBar.getRating();

                Objects.requireNonNull(parent);
                if (ratingValue <= 0.0f) {
                    Toast.makeText(parent.activity, parent.activity.getString(R.string.Please_Rate), Toast.LENGTH_SHORT).show();
                    // The dialog stays open, so the user can still rate.
                    return;
                } else if (ratingValue < 4.0f) {
                    // A rating above 0 but below 4, such as 2.5, is marked as rated and opens an
                    // email chooser for feedback.
                    AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
                    AppRatingHelper.markRated(parent.activity);

                    // The body begins with the rating, for example "Rate : 2.5", followed by a
                    // Content line for the user's text.
                    Uri emailData = Uri.parse(String.format("mailto:%s?subject=%s&body=%s", "feedback@developer.example", "Text Led", "Rate : " + ratingValue + "\nContent: "));
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                    emailIntent.setData(emailData);
                    parent.activity.startActivity(Intent.createChooser(emailIntent, "Send Email"));
                    // "gone_rate" is broadcast locally on both rated paths to tell receivers that
                    // a rating was given.
                    LocalBroadcastManager.getInstance(parent.activity).sendBroadcast(new Intent("gone_rate"));
                } else {
                    AppRatingHelper.markRated(parent.activity);
                    LocalBroadcastManager.getInstance(parent.activity).sendBroadcast(new Intent("gone_rate"));

                    MainActivity mainActivity = parent.activity;
                    Objects.requireNonNull(mainActivity);
                    ReviewManager manager = ReviewManagerFactory.create(mainActivity);
                    // Ratings of 4 and above request the in-app review flow; ReviewInfoCallback
                    // receives the activity and manager to act when the request completes.
                    manager.requestReviewFlow().addOnCompleteListener(new ReviewInfoCallback(mainActivity, manager, mainActivity));
                }

                // This event is logged for every rated submit.
                AdmobEvent.logEvent(parent.activity, "rate_submit", new Bundle());

                // The threshold check is separate from the 4.0 split above. Any rating under
                // config.requiredStars just dismisses the dialog.
                if (rateDialog.ratingBar.getRating() >= rateDialog.config.requiredStars) {
                    // With requiredStars of 4, a 4.5 rating gets the ReviewInfoCallback request
                    // above and then this ReviewDismissListener request. A 3.0 rating gets the
                    // email and then an immediate dismiss.
                    Context context = rateDialog.context;
                    ReviewManager manager = ReviewManagerFactory.create(context);
                    manager.requestReviewFlow().addOnCompleteListener(new ReviewDismissListener(rateDialog, manager, context));
                } else {
                    rateDialog.dismiss();
                }
                return;
        }
    }
}
