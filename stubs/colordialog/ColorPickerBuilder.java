// Stand-in for the colour-picker library's dialog builder (the library is not served): an
// AlertDialog holding a ColorPickerView; OK hands the selected colour to the positive listener.
package colordialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ColorPickerBuilder {
    public final ColorPickerView pickerView;
    private final AlertDialog.Builder builder;

    public ColorPickerBuilder(Context context, int themeRes) {
        builder = new AlertDialog.Builder(context, themeRes);
        pickerView = new ColorPickerView(builder.getContext());
        builder.setView(pickerView);
    }

    public ColorPickerBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerBuilder setInitialColor(int color) {
        pickerView.selectedColor = color;
        return this;
    }

    /** Kept on the view; the stand-in draws one kind of picker, the grid. */
    public ColorPickerBuilder setPickerType(int type) {
        pickerView.pickerType = type;
        return this;
    }

    public ColorPickerBuilder setPositiveButton(String text, ColorDialogPositiveListener listener) {
        builder.setPositiveButton(text, (dialog, which) ->
                listener.onClick(dialog, pickerView.selectedColor, new Integer[]{pickerView.selectedColor}));
        return this;
    }

    public ColorPickerBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        return builder.create();
    }
}
