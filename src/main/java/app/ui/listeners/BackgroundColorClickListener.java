/*
 * Opens a color picker dialog on each click, seeded with the shared static background color.
 * Confirming writes the picked color back to that static field, paints the marquee preview with
 * it, hides the background image, sets the background index to 11, refreshes the selection state
 * and logs an analytics event. Cancelling only dismisses the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

import colordialog.ColorDialogPositiveListener;
import colordialog.ColorPickerBuilder;
import colorpicker.ColorSelectedListener;

public class BackgroundColorClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BackgroundColorClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ColorPickerBuilder builder =
                new ColorPickerBuilder(
                        activity, R.style.my_dialog_theme1);

        builder.setTitle(activity.selectColorTitle);
        builder.setInitialColor(MainActivity.selectedBackgroundColor);
        builder.setPickerType(1);
        builder.pickerView.setDensity(12);

        // This listener only logs each color the picker reports; nothing in the activity changes
        // until the positive button is pressed.
        builder.pickerView.colorSelectedListeners.add(new ColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                Log.e("TAG", "onColorSelected: " + color);
            }
        });

        builder.setPositiveButton(
                activity.okText,
                new ColorDialogPositiveListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int color, Integer[] allColors) {
                        // Index 11 is paired with the custom_background label logged below. The
                        // index and the static color are both set before the preview and the
                        // selection state are refreshed.
                        activity.backgroundIndex = 11;
                        MainActivity.selectedBackgroundColor = color;
                        MainActivity.marqueePreview.setBackgroundColor(MainActivity.selectedBackgroundColor);
                        // The background image is hidden every time a custom color is confirmed.
                        activity.backgroundImage.setVisibility(View.INVISIBLE);
                        activity.updateBackgroundSelection();
                        Bundle bundle = new Bundle();
                        bundle.putString("bg_color_number", "custom_background");
                        AdmobEvent.logEvent(activity, "edit_background_color_click", bundle);
                    }
                });

        builder.setNegativeButton(
                activity.cancelText,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // build() runs on every click, so each opening gets a new dialog.
        builder.build().show();
    }
}
