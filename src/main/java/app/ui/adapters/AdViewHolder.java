/*
 * Holder for ad rows; it looks up its FrameLayout container once, when the holder is created.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.scrolling.text.led.textrepeater.R;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout adContainer;

    public AdViewHolder(View itemView) {
        super(itemView);

        adContainer = itemView.findViewById(R.id.fr_ads);
    }
}
