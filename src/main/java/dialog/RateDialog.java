/*
 * Builds a rating dialog entirely from a Builder's public fields. The constructor inflates
 * dialog_rate, copies the texts, icon, title size and star count into the views, tints the stars,
 * and paints the positive button with a rounded left-to-right gradient. It then applies one
 * typeface to all four text views. Builder does no work itself, and callers set its fields
 * directly before passing it in. Both click listeners receive the dialog itself.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jaltelor.scrolling.text.led.textrepeater.R;

import app.ui.listeners.DialogActionClickListener;
import app.ui.listeners.ThemeRateClickListener;
import rating.RatingHost;

/**
 * Asks the user for a star rating. The positive button submits it (ThemeRateClickListener), the
 * negative one closes the dialog (DialogActionClickListener).
 */
public class RateDialog extends Dialog {
    public final Builder config;
    public final Context context;
    public final RatingBar ratingBar;

    public RateDialog(Context context, Builder config) {
        super(context);
        this.context = context;
        this.config = config;
        // Must precede setContentView, because Android rejects window features requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate);

        ((ImageView) findViewById(R.id.iv_rate_icon)).setImageResource(config.icon);
        TextView title = findViewById(R.id.tv_rate_title);
        title.setText(config.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.titleSize);
        TextView message = findViewById(R.id.tv_rate_message);
        message.setText(config.message);

        ratingBar = findViewById(R.id.rating_bar);
        ratingBar.setNumStars(5);
        ratingBar.setRating(config.starCount);
        // Color.parseColor throws IllegalArgumentException on a malformed string, so starColor,
        // startColor and endColor must all be set to valid colours; an unset (null) one fails too.
        ratingBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor(config.starColor)));

        Button positive = findViewById(R.id.btn_rate_positive);
        positive.setText(config.positiveText);
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor(config.startColor), Color.parseColor(config.endColor)});
        // 24 dp converted to pixels: at density 2.0 the corner radius is 48 px.
        gradient.setCornerRadius(24 * context.getResources().getDisplayMetrics().density);
        positive.setBackground(gradient);
        positive.setOnClickListener(new ThemeRateClickListener(this, 1));

        Button negative = findViewById(R.id.btn_rate_negative);
        negative.setText(config.negativeText);
        negative.setOnClickListener(new DialogActionClickListener(this, 1));

        for (TextView view : new TextView[]{title, message, positive, negative}) {
            view.setTypeface(config.regularFont);
        }
    }

    /**
     * What the dialog shows and whom it reports to. Colours are "#rrggbb" strings.
     */
    public static class Builder {
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public String startColor;
        public String endColor;
        public int icon;
        /** In sp. */
        public int titleSize;
        public String starColor;
        /** Stars filled when the dialog opens, of 5. */
        public int starCount;
        /** A rating at or above this also asks for the in-app review. */
        public int requiredStars;
        public Typeface regularFont;
        public RatingHost onRateListener;

        /**
         * The context argument is not stored, so every field keeps its Java default (null or 0)
         * until the caller sets it; starCount 0 opens with no stars filled.
         */
        public Builder(Context context) {
        }
    }
}
