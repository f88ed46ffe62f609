package attrs;

import android.content.Context;
import android.util.TypedValue;

/** Attribute values read from the context's theme. */
public final class AttrUtils {
    private AttrUtils() {
    }

    /** The boolean the theme gives attr, else def. */
    public static boolean getBoolean(Context context, int attr, boolean def) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return def;
    }
}
