/*
 * Handles a tap on one font row. When the tapped index differs from MainActivity.fontIndex, it
 * moves that static selection, rebinds the previously and newly selected rows, applies the
 * typeface to the marquee preview, refreshes MainActivity's font state and logs an analytics
 * event. Tapping the row that is already selected does nothing.
 */
package app.ui.adapters;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.amazic.ads.event.AdmobEvent;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class FontStyleClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int fontIndex;
    public final Typeface typeface;
    public final FontAdapter.FontViewHolder holder;

    public FontStyleClickListener(FontAdapter adapter, int fontIndex, Typeface typeface, FontAdapter.FontViewHolder holder) {
        this.adapter   = adapter;
        this.fontIndex = fontIndex;
        this.typeface  = typeface;
        this.holder    = holder;
    }

    @Override
    public void onClick(View v) {
        if (fontIndex != MainActivity.fontIndex) {
            // The old index is saved before it is overwritten so that both rows can be rebound.
            int previousIndex = MainActivity.fontIndex;
            MainActivity.fontIndex = fontIndex;

            adapter.notifyItemChanged(previousIndex);
            adapter.notifyItemChanged(MainActivity.fontIndex);

            MainActivity.marqueePreview.setTypeface(typeface);
            MainActivity.updateFontSelection();

            Bundle bundle = new Bundle();
            // The index is zero-based, so fontIndex 0 is logged as font_style_1.
            String fontStyle = "font_style_" + (fontIndex + 1);
            bundle.putString("font_style_number", fontStyle);
            AdmobEvent.logEvent(holder.itemView.getContext(), "edit_font_style_click", bundle);
        }
    }
}
