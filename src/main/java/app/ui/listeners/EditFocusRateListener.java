/*
 * Counts how often the text field gains focus and uses that count to decide when to ask for a
 * rating. Each focus gain logs an analytics event and adds one to the rate counter in the private
 * "data" preferences. While the rated flag there is still false, it disables AppOpenManager's
 * app-resume handling for MainActivity and shows the activity's rating dialog on selected counts.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.amazic.ads.util.AppOpenManager;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public  class EditFocusRateListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public EditFocusRateListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus does nothing, so only entries into the field are counted.
        if (hasFocus) {
            Bundle bundle = new Bundle();
            AdmobEvent.logEvent(activity, "text_led_edit_click", bundle);
            Log.e("TAG", "onClick: edt");
            SharedPreferences sharedPref = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("rate", sharedPref.getInt("rate", 0) + 1);
            // commit writes synchronously, so the read below sees the new count; for example, the
            // first focus gain turns 0 into 1.
            editor.commit();
            if (!activity.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("rated", false)) {
                // The counter keeps rising past 7, even after rated is set, so from the eighth
                // focus gain on no count matches and no prompt appears.
                int rate = activity.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("rate", 0);
                Log.e("TAG", "onBackPressed: " + rate);
                // ask for a rating on the 3rd, 5th and 7th edit
                if (rate == 3 || rate == 5 || rate == 7) {
                    AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
                    activity.ratingDialog.show();
                    AdmobEvent.logEvent(activity, "rate_show", new Bundle());
                }
            }
        }
    }
}
