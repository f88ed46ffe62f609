/*
 * Shows a list of font resource IDs as RecyclerView rows, each label drawn in its own font. The
 * selection is kept in the static MainActivity.fontIndex, not in the adapter. On each bind the
 * position is compared with that index to choose a dark label on the highlighted border or a light
 * label on the plain border. Each row's FontStyleClickListener updates the index and asks the
 * adapter to rebind the old and new rows, which repaints both.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.scrolling.text.led.textrepeater.R;
import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

import java.util.List;

public class FontAdapter extends RecyclerView.Adapter {
    public List<Integer> fonts;
    public Context context;

    public FontAdapter(List<Integer> fonts, Context context) {
        this.fonts   = fonts;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FontViewHolder fontHolder = (FontViewHolder) holder;

        int fontId     = fonts.get(position);
        // The font is loaded from resources on every bind.
        Typeface font = ResourcesCompat.getFont(context, fontId);

        fontHolder.label.setTypeface(font);
        // A new listener is created on each bind and captures this position and the loaded
        // Typeface, so the click applies exactly what the row displays.
        fontHolder.itemView.setOnClickListener(new FontStyleClickListener(this, position, font, fontHolder));

        if (position == MainActivity.fontIndex) {
            fontHolder.label.setTextColor(Color.parseColor("#000000"));
            fontHolder.container.setBackgroundResource(R.drawable.border_btn_choose);
        } else {
            fontHolder.label.setTextColor(Color.parseColor("#ABFFC3"));
            fontHolder.container.setBackgroundResource(R.drawable.border_btn);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_font, parent, false);
        return new FontViewHolder(itemView);
    }

    /**
     * Both views are looked up once per holder, so binding only restyles them.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public LinearLayout container;
        public FontViewHolder(View itemView) {
            super(itemView);
            this.label     = itemView.findViewById(R.id.text_font);
            this.container = itemView.findViewById(R.id.lin_item_font);
        }
    }
}
