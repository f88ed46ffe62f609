package app.ui.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.amazic.ads.util.AppOpenManager;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class ImportBackgroundClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ImportBackgroundClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Index 0 is set and the selection UI refreshed on every click, even when the picker is
        // blocked.
        activity.backgroundIndex = 0;

        // isPickerOpening blocks a second picker while one is opening. It is cleared 1000 ms after every
        // click, whether or not a picker started.
        if (!activity.isPickerOpening) {
            // AppOpenManager's app-resume handling is disabled for MainActivity before the app is
            // left for the picker.
            AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
            Intent pickImageIntent = new Intent();
            pickImageIntent.setType("image/*");
            pickImageIntent.setAction(Intent.ACTION_PICK);
            // Request code 101 lets the activity's onActivityResult recognise this pick.
            activity.startActivityForResult(Intent.createChooser(pickImageIntent, "Select picture using"), 101);

            Bundle params = new Bundle();
            AdmobEvent.logEvent(activity, "edit_background_import_click", params);

            activity.isPickerOpening = true;
        }

        // A no-argument Handler posts to the clicking thread, here the UI thread, so the flag
        // reset runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.isPickerOpening = false;
            }
        }, 1000);

        activity.updateBackgroundSelection();
    }
}
