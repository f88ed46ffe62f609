package app.tasks;

/**
 * The screen that hosts a ThemeAdapter (ThemeActivity).
 */
public interface ThemeCallback {
}
