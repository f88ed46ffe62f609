package helper;

import android.graphics.Color;

import java.util.List;

public class ColorListUtils {
    /**
     * Parses a "#rrggbb" colour and appends it to the list.
     */
    public static void addColor(String hex, List<Integer> list) {
        list.add(Color.parseColor(hex));
    }
}
