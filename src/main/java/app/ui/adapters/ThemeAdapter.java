/*
 * Binds ThemeChoice items from the base adapter's items list into cards that show each theme's
 * font, text color and background. The static ThemeActivity.selectedTheme decides which cards are
 * marked: every item whose font resource matches it shows the indicator. The first matching
 * position bound while selectedPosition is unset is recorded in that field. Each card gets a
 * ThemeClickListener that reaches back to this adapter through its holder to change the selection.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.activity.ThemeActivity;

import app.tasks.ThemeCallback;

import model.ThemeChoice;

public class ThemeAdapter extends ThemeListAdapter<ThemeAdapter.ThemeViewHolder, ThemeChoice> {

    /**
     * NO_POSITION is -1 and stays so until a matching item is bound or a card is clicked.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public ThemeCallback callback;
    public Context context;

    public ThemeAdapter(Context context, ThemeCallback callback) {
        this.context  = context;
        this.callback = callback;
    }

    @Override
    protected void bindItem(ThemeViewHolder holder, int position) {
        ThemeChoice theme = items.get(position);
        Typeface font    = ResourcesCompat.getFont(context, theme.fontResId);

        holder.title.setTypeface(font);
        holder.title.setTextColor(theme.textColor);

        holder.card.setCardBackgroundColor(theme.backgroundColor);
        holder.itemView.setOnClickListener(new ThemeClickListener(holder,theme));

        // Mark the item whose font matches the selected theme
        if (ThemeActivity.selectedTheme != null && theme.fontResId == ThemeActivity.selectedTheme.fontResId) {
            // Only the first match fills the field. Themes that share a font all show the
            // indicator, but only one position is stored.
            if (selectedPosition < 0) {
                selectedPosition = position;
            }

            holder.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    protected ThemeViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_theme, parent, false);
        return new ThemeViewHolder(itemView);
    }

    /**
     * This is an inner class so that getThemeAdapter can return the enclosing adapter to the click
     * listener.
     */
    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public CardView card;
        public View selectedIndicator;

        public ThemeViewHolder(View itemView) {
            super(itemView);

            title             = itemView.findViewById(R.id.text_theme);
            card              = itemView.findViewById(R.id.lin_item_theme);
            selectedIndicator = itemView.findViewById(R.id.view_selected);
        }

        // The adapter that created this holder
        ThemeAdapter getThemeAdapter() {
            return ThemeAdapter.this;
        }
    }
}
