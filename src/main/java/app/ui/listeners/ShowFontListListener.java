/*
 * Swaps the main scroll for the font list. The scroll is removed from layout with GONE, the shared
 * font list layout is shown, and the font adapter is told to rebind its rows so they are current
 * when visible.
 */
package app.ui.listeners;

import android.view.View;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class ShowFontListListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShowFontListListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mainScroll.setVisibility(View.GONE);
        MainActivity.fontListLayout.setVisibility(View.VISIBLE);
        activity.fontAdapter.notifyDataSetChanged();
    }
}
