/*
 * Opens a colour-picker dialog for the blink colour, starting from the current
 * MainActivity.blinkColorHex. Confirming stores the picked colour as a hex string, sets
 * blinkColorIndex to 11, refreshes the blink selection UI and logs an event. Cancelling only
 * dismisses. The extra listener on the picker view only logs, so nothing is stored until the
 * positive button is pressed.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

import colordialog.ColorDialogPositiveListener;
import colordialog.ColorPickerBuilder;
import colorpicker.ColorSelectedListener;

public class BlinkColorPickerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BlinkColorPickerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A blinkColorHex containing a comma holds several colours and cannot be parsed as one, so
        // the picker starts from white.
        int currentColor = !MainActivity.blinkColorHex.contains(",")
                ? Color.parseColor(MainActivity.blinkColorHex)
                : Color.WHITE;

        // Uses the same dialog theme, title and button texts as the font colour picker.
        ColorPickerBuilder builder = new ColorPickerBuilder(activity, R.style.my_dialog_theme1);
        builder.setTitle(activity.selectColorTitle);
        builder.setInitialColor(currentColor);
        // Picker type 1 and density 12 go straight to the picker library;
        // FontColorPickerClickListener passes the same values.
        builder.setPickerType(1);
        builder.pickerView.setDensity(12);

        ColorSelectedListener logListener = new ColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                Log.e("TAG", "onColorSelected: " + color);
            }
        };
        // Fires on each colour change inside the dialog and only logs it; the stored blink colour
        // is untouched until OK.
        builder.pickerView.colorSelectedListeners.add(logListener);

        builder.setPositiveButton(activity.okText, new ColorDialogPositiveListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                activity.blinkColorIndex = 11;
                // The alpha byte is masked off, so the stored value is always "#" plus six hex
                // digits and never holds a comma. For example, an opaque 0xFF3366CC is saved as
                // "#3366CC".
                MainActivity.blinkColorHex = String.format("#%06X", selectedColor & 0xFFFFFF);
                activity.updateBlinkColorSelection();

                Bundle params = new Bundle();
                params.putString("text_color_blink_number", "custom_gradient_color");
                AdmobEvent.logEvent(activity, "edit_text_color_blink_click", params);
            }
        });

        builder.setNegativeButton(activity.cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.build().show();
    }
}
