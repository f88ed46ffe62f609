/*
 * Reads the theme's elevation overlay switch, overlay color, overlay accent color and surface
 * color, plus the display density, once in the constructor. It stores them as final fields so
 * callers can read them without querying the Context again.
 */
package app.elevation;

import android.content.Context;

import com.jaltelor.scrolling.text.led.textrepeater.R;

import colors.ThemeColors;

import attrs.AttrUtils;

public class ElevationOverlayParams {
    /**
     * Math.round of this literal gives 5, so the constant holds 5.
     */
    public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int color;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    /**
     * Each theme lookup is given false or 0 as its default. Density is the display scale factor,
     * for example 2.0 on a 320 dpi screen.
     */
    public ElevationOverlayParams(Context context) {
        boolean parameterEnabled = AttrUtils.getBoolean(context, R.attr.elevationOverlayEnabled, false);
        int parameterColor =
                ThemeColors.getColor(
                        context, R.attr.elevationOverlayColor, 0);
        int parameterAccentColor =
                ThemeColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int parameterSurfaceColor = ThemeColors.getColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;

        this.enabled = parameterEnabled;
        this.color = parameterColor;
        this.accentColor = parameterAccentColor;
        this.surfaceColor = parameterSurfaceColor;
        this.density = density;
    }
}
