// Stand-in for the colour-picker library's positive-button listener (the library is not served).
package colordialog;

import android.content.DialogInterface;

/**
 * Receives the selected colour when the picker dialog is confirmed.
 */
public interface ColorDialogPositiveListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
