// Stand-in for the colour-picker library's picker view (the library is not served): a grid of
// density x density colours; a tap selects one and tells the listeners.
package colordialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import colorpicker.ColorSelectedListener;

public class ColorPickerView extends View {
    public final List<ColorSelectedListener> colorSelectedListeners = new ArrayList<>();
    public int density = 10;
    public int selectedColor = Color.WHITE;
    public int pickerType;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    /**
     * The colour of a cell: each column but the last is a hue, light at the top and dark at the
     * bottom; the last column runs from white to black.
     */
    public int colorAt(int row, int column) {
        if (column == density - 1) {
            int level = 255 - 255 * row / Math.max(1, density - 1);
            return Color.rgb(level, level, level);
        }
        float hue = 360f * column / Math.max(1, density - 1);
        float saturation = Math.min(1f, 2f * (row + 1) / density);
        float value = Math.min(1f, 2f * (density - row) / density);
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (240 * getResources().getDisplayMetrics().density);
        int size = Math.min(resolveSize(fallback, widthMeasureSpec), resolveSize(fallback, heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / density;
        for (int row = 0; row < density; row++) {
            for (int column = 0; column < density; column++) {
                int color = colorAt(row, column);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                canvas.drawRect(column * cell, row * cell, (column + 1) * cell, (row + 1) * cell, paint);
                if (color == selectedColor) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(cell / 8);
                    paint.setColor(Color.luminance(color) > 0.5f ? Color.BLACK : Color.WHITE);
                    canvas.drawRect(column * cell, row * cell, (column + 1) * cell, (row + 1) * cell, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            float cell = (float) getWidth() / density;
            int column = Math.min(density - 1, Math.max(0, (int) (event.getX() / cell)));
            int row = Math.min(density - 1, Math.max(0, (int) (event.getY() / cell)));
            selectedColor = colorAt(row, column);
            invalidate();
            for (ColorSelectedListener listener : colorSelectedListeners) {
                listener.onColorSelected(selectedColor);
            }
        }
        return true;
    }
}
