package model;

/**
 * A theme: a font resource with a text and a background colour. Saved as JSON (Gson) under
 * "themeModel" in prefs "data".
 */
public class ThemeChoice {
    public int fontResId;
    public int textColor;
    public int backgroundColor;

    public ThemeChoice(int fontResId, int textColor, int backgroundColor) {
        this.fontResId = fontResId;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }
}
