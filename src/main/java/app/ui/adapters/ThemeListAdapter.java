/*
 * Base RecyclerView adapter that holds a list of models and hands creation and binding of regular
 * rows to subclasses through its two abstract methods. It also handles an ad row type, view type
 * 2, built on AdViewHolder and skipped during binding. Because getItemViewType returns 100 for
 * every position, creation falls through to the subclass.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.scrolling.text.led.textrepeater.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ThemeListAdapter<VH extends RecyclerView.ViewHolder, M>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<M> items = new ArrayList<>();
    public List<Integer> itemIds = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // Every position uses the regular item type.
        return 100;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            return;
        }

        // Positions outside 0 to size minus 1 are ignored rather than used as list indexes.
        if (position > -1 && position < items.size()) {
            // The unchecked cast depends on the subclass's onCreateViewHolder returning VH for
            // every non-ad row.
            bindItem((VH) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new AdViewHolder(layoutInflater.inflate(R.layout.layout_native_item_theme, parent, false));
        }
        return onCreateViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected abstract void bindItem(VH holder, int position);
    protected abstract VH onCreateViewHolder(ViewGroup parent);
}
