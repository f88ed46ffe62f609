/*
 * Builds ElevationOverlayParams from a ContextThemeWrapper over the application with AppTheme and
 * checks that it reports the overlay off, all three colours zero and the display density.
 */
package app.elevation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.ContextThemeWrapper;

import com.jaltelor.scrolling.text.led.textrepeater.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's own theme sets none of the overlay attributes, so only the absent case can be read. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ElevationOverlayParamsTest {
    @Test
    public void readsDefaultsFromThemeWithoutAttrsAndDisplayDensity() {
        ElevationOverlayParams params =
                new ElevationOverlayParams(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        assertFalse(params.enabled);
        assertEquals(0, params.color);
        assertEquals(0, params.accentColor);
        assertEquals(0, params.surfaceColor);
        // The xhdpi qualifier in the config fixes the display density at 2, which the params
        // report as is.
        assertEquals(2f, params.density, 0f);
    }
}
