/*
 * Starts a fade-in or fade-out animation on a view and sets its final visibility in the same call;
 * the control and panel variants all delegate to show and hide.
 */
package util;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.jaltelor.scrolling.text.led.textrepeater.R;

/**
 * Fades views in (VISIBLE) or out (GONE).
 */
public class UiAnimHelper {
    public static void show(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fadein));
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(Context context, View view) {
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fadeout));
        // Visibility changes as soon as the fade starts, not when it ends, so getVisibility
        // reports GONE at once.
        view.setVisibility(View.GONE);
    }

    public static void showControl(Context context, View view) {
        show(context, view);
    }

    public static void hideControl(Context context, View view) {
        hide(context, view);
    }

    public static void showPanel(Context context, View view) {
        show(context, view);
    }

    public static void hidePanel(Context context, View view) {
        hide(context, view);
    }
}
