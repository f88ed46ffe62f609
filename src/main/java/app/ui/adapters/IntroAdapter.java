/*
 * Displays intro pages, each an image resource with a title, as RecyclerView rows. The constructor
 * reads the screen width from the hosting Activity. Each bind first decodes only the image bounds,
 * then derives a subsampling factor from the width ratio and decodes the scaled-down bitmap into
 * the row.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltelor.scrolling.text.led.textrepeater.R;

import java.util.ArrayList;

import model.IntroItem;

public class IntroAdapter extends RecyclerView.Adapter {
    public Context mContext;
    public ArrayList<IntroItem> items;
    /**
     * The starting value of 500 is replaced in the constructor with the real screen width.
     */
    public int mScreenWidth = 500;

    public IntroAdapter(Context context, ArrayList<IntroItem> items) {
        this.mContext = context;
        this.items    = items;

        // The context must be an Activity, or the cast below throws ClassCastException.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_intro, parent, false);
        return new IntroViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IntroViewHolder introHolder = (IntroViewHolder) holder;
        IntroItem item = items.get(position);
        Resources resources = introHolder.itemView.getContext().getResources();

        int resourceId  = item.imageRes;
        int targetWidth = mScreenWidth;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode returns no bitmap; it just fills outWidth for the scale
        // calculation.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resourceId, options);

        int originalWidth = options.outWidth;

        int scale = 1;
        if (originalWidth > targetWidth) {
            // For a 2160-pixel image on a 1080-pixel screen the factor is 2, which halves the
            // width. A 1440-pixel image gives 1.33, which rounds to 1, so it is not subsampled.
            // The decoder may lower a factor that is not a power of two.
            scale = Math.round((float) originalWidth / targetWidth);
        }

        options.inSampleSize      = scale;
        // This must be reset, or the second decode would again return only bounds.
        options.inJustDecodeBounds = false;

        Bitmap scaledDown = BitmapFactory.decodeResource(resources, resourceId, options);
        introHolder.image.setImageBitmap(scaledDown);
        introHolder.title.setText(item.title);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class IntroViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public IntroViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_bg_intro);
            title = itemView.findViewById(R.id.tv_title_intro);
        }
    }
}
