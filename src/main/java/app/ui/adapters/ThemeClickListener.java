/*
 * Selects a theme card when it is tapped. If the holder's current adapter position differs from
 * the stored selection, it records the new position, sets ThemeActivity.selectedTheme and rebinds
 * the old and new positions so that ThemeAdapter redraws the indicators.
 */
package app.ui.adapters;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.ThemeActivity;

import java.util.Objects;

import model.ThemeChoice;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeAdapter.ThemeViewHolder holder;
    public final ThemeChoice                  theme;

    public ThemeClickListener(ThemeAdapter.ThemeViewHolder holder, ThemeChoice theme) {
        this.holder = holder;
        this.theme = theme;
    }

    @Override
    public final void onClick(View v) {
        ThemeAdapter                 adapter  = holder.getThemeAdapter();
        // The position is read from the holder at click time instead of being captured at bind
        // time.
        if (adapter.selectedPosition != holder.getAdapterPosition()) {
            int previousPosition  = adapter.selectedPosition;
            adapter.selectedPosition = holder.getAdapterPosition();

            // Throws NullPointerException if the adapter has no callback; this happens after
            // selectedPosition has changed but before selectedTheme is assigned.
            Objects.requireNonNull(adapter.callback);
            ThemeActivity.selectedTheme = theme;

            adapter.notifyItemChanged(previousPosition);
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
    }
}
