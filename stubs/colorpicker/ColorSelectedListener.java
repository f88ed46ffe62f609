// Stand-in for the colour-picker library's colour-selected listener (the library is not served).
package colorpicker;

/**
 * Told the colour the user taps in a ColorPickerView.
 */
public interface ColorSelectedListener {
    void onColorSelected(int color);
}
