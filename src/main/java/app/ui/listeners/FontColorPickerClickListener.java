/*
 * Opens a colour-picker dialog for the text colour, starting from MainActivity.backgroundColorHex,
 * or from white when that value is a comma-separated list. On OK it sets textColorIndex to 11 and
 * saves the picked colour as a six-digit hex string. It then applies that colour as a flat
 * two-stop text gradient, refreshes the selection UI and logs a custom_solid_color event. Cancel
 * only dismisses, and the picker view's extra listener only logs colour changes.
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

public class FontColorPickerClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FontColorPickerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A comma in backgroundColorHex marks a multi-colour value that Color.parseColor cannot
        // read, so white is used as the starting colour.
        int currentColor = !MainActivity.backgroundColorHex.contains(",")
                ? Color.parseColor(MainActivity.backgroundColorHex)
                : Color.WHITE;

        ColorPickerBuilder builder = new ColorPickerBuilder(activity, R.style.my_dialog_theme1);
        builder.setTitle(activity.selectColorTitle);
        builder.setInitialColor(currentColor);
        builder.setPickerType(1);
        builder.pickerView.setDensity(12);

        ColorSelectedListener logListener = new ColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                Log.e("TAG", "onColorSelected: " + color);
            }
        };
        // Runs on every colour move in the picker; it only logs and leaves the stored colour
        // unchanged until OK.
        builder.pickerView.colorSelectedListeners.add(logListener);

        builder.setPositiveButton(activity.okText, new ColorDialogPositiveListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                activity.textColorIndex = 11;
                // The alpha mask turns, for example, 0x80FF0000 into 0xFF0000, saved as "#FF0000".
                // Parsing that string below yields an opaque colour, so any picked transparency is
                // dropped.
                MainActivity.backgroundColorHex = String.format("#%06X", selectedColor & 0xFFFFFF);

                // The gradient is built from the saved string rather than from selectedColor, so
                // the preview and the stored value agree.
                activity.applyTextGradient(new int[]{
                        Color.parseColor(MainActivity.backgroundColorHex),
                        Color.parseColor(MainActivity.backgroundColorHex)
                });

                activity.updateTextColorSelection();

                Bundle params = new Bundle();
                params.putString("font_color_number", "custom_solid_color");
                AdmobEvent.logEvent(activity, "edit_font_color_click", params);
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
