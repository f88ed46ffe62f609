/*
 * Shows a single-line text view that draws its text turned 90 degrees and scrolls it vertically
 * with a linear Scroller, reading play state, direction and speed from static fields on
 * MainActivity. startMarquee picks a start offset and distance from those fields, makes the view
 * visible and invalidates. computeScroll calls startMarquee again whenever the scroller has
 * finished and the static idle flag is false, so each pass restarts the next. onMeasure swaps the
 * measured size, and onDraw translates by the pre-swap values and rotates, so the text runs along
 * the display height.
 */
package com.jaltelor.scrolling.text.led.textrepeater.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

public class MeuMarquee extends AppCompatTextView {

    /**
     * Static, so every instance shares it; startMarquee sets it false once a scroll is started,
     * which is the state computeScroll needs before it restarts the loop.
     */
    public static boolean idle;
    public final Rect textBounds = new Rect();
    public Scroller scroller;
    /**
     * Duration in milliseconds for each startScroll call; 10000 gives ten seconds per pass.
     */
    public int rndDuration = 10000;
    /**
     * Hold the sizes from super.onMeasure before they are swapped; onDraw translates the canvas by
     * them.
     */
    public int measuredHeight;
    public int measuredWidth;
    public int pausedOffset = 0;

    /**
     * Setting idle true here lets the first startMarquee call build a scroller.
     */
    public MeuMarquee(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        idle = true;
        init();
        init();
    }

    /**
     * Single line with no ellipsis keeps the whole text on one line so its full width can scroll;
     * the view stays invisible until startMarquee shows it.
     */
    void init() {
        setSingleLine();
        setEllipsize(null);
        setVisibility(View.INVISIBLE);
    }

    public void startMarquee() {
        Log.e("a", "startText: ");

        // Start offset is minus the display width, e.g. -1080 on a display 1080 pixels wide.
        pausedOffset = getWidthDevice() * -1;
        // Because idle is reset here, each inner if (idle) branch below always runs.
        idle = true;
        if (MainActivity.isPlaying) {
            if (MainActivity.scrollDirection == 0) {
                if (idle) {

                    setHorizontallyScrolling(true);
                    scroller = new Scroller(getContext(), new LinearInterpolator());
                    setScroller(scroller);

                    int scrollingLen = getScrollingLength();
                    int distance = scrollingLen - (getHeight() + pausedOffset);

                    System.out.println("resumeScroll distance: " + distance);
                    System.out.println("resumeScroll scrollingLen: " + scrollingLen);
                    System.out.println("resumeScroll getWidth(): " + getWidth());
                    System.out.println("resumeScroll mXPaused: " + pausedOffset);

                    Log.e("TAG", "runBotToTop: "+pausedOffset );
                    System.out.println("resumeScroll duration: " + pausedOffset);

                    setVisibility(View.VISIBLE);


                    TextPaint txtPaint = getPaint();
                    txtPaint.setColor(getTextColors().getDefaultColor());

                    // Speed index 1 parks the scroll at half the display height with zero
                    // distance, so the text holds still for rndDuration before computeScroll
                    // restarts it.
                    if (MainActivity.speedIndex == 1) {
                        scroller.startScroll(0, getHeightDevice() / 2, 0, 0, rndDuration);
                    } else {
                        // Scrolls y forward from pausedOffset by the scrolling length plus
                        // pxToDp(500); with width 1080, text width 600, height 1920 and density 2,
                        // it starts at -1080, moves 600 + 1920 + 250 = 2770 and ends at 1690.
                        scroller.startScroll(0, pausedOffset, 0, (int) (getScrollingLength() + pxToDp(getContext(),500)), rndDuration);
                    }
                    invalidate();
                    idle = false;
                }
                Log.e("a", "startTextR: ");

            } else if (MainActivity.scrollDirection == 1) {


                if (idle) {

                    setHorizontallyScrolling(true);
                    scroller = new Scroller(getContext(), new LinearInterpolator());
                    setScroller(scroller);

                    int scrollingLen = getScrollingLength();
                    int distance = scrollingLen - (getHeight() + pausedOffset);

                    System.out.println("resumeScroll distance: " + distance);
                    System.out.println("resumeScroll scrollingLen: " + scrollingLen);
                    System.out.println("resumeScroll getWidth(): " + getWidth());
                    System.out.println("resumeScroll mXPaused: " + pausedOffset);

                    System.out.println("resumeScroll duration: " + pausedOffset);

                    setVisibility(View.VISIBLE);

                    String txt = getText().toString();
                    Log.e("TAG", "runLeftToRight: " + txt.length());

                    TextPaint txtPaint = getPaint();
                    txtPaint.setColor(getTextColors().getDefaultColor());

                    if (MainActivity.speedIndex == 1) {
                        scroller.startScroll(0, getHeightDevice() / 2, 0, 0, rndDuration);
                    } else {

                        // Runs the same path in reverse: with the same numbers it starts at -1080
                        // + 2520 + 250 = 1690 and moves -2770, ending at -1080.
                        scroller.startScroll(0, (int) (pausedOffset + getScrollingLength() + pxToDp(getContext(),500)), 0, (int) (-getScrollingLength() - pxToDp(getContext(),500)), rndDuration);
                    }

                    Log.e("TAG", "runLeftToRight: " + getWidthDevice());
                    invalidate();
                    idle = false;
                }
                Log.e("a", "startTextL: ");
            }
        } else {
            // When not playing, a zero-distance, zero-duration scroll at the current scrollY keeps
            // the text where it is; the scroller is then finished with idle false, so the next
            // computeScroll call runs startMarquee again and re-reads MainActivity.isPlaying.
            if (idle) {
                setHorizontallyScrolling(true);
                scroller = new Scroller(getContext(), new LinearInterpolator());
                Log.e("TAG", "StopText22: " + scroller);
                setScroller(scroller);
                Log.e("TAG", "StopTextac:" + getScrollY());

                int scrollingLen = getScrollingLength();
                Log.e("TAG", "StopText: " + (scrollingLen - (getHeightDevice() + pausedOffset)));
                Log.e("TAG", "StopText1: " + pausedOffset);
                Log.e("TAG", "StopText2: " + scrollingLen);


                setVisibility(View.VISIBLE);

                String txt = getText().toString();
                Log.e("TAG", "runLeftToRight: " + txt.length());

                scroller.startScroll(0, getScrollY(), 0, 0, 0);

                Log.e("TAG", "runLeftToRight: " + getWidthDevice());
                invalidate();
                idle = false;
            }
        }

    }

    /**
     * The cast requires the view to be created with an Activity context, otherwise it throws
     * ClassCastException; returns the default display's height in pixels.
     */
    private int getHeightDevice() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private int getWidthDevice() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    

    /**
     * Divides by the display density: 500 at density 2.0 gives 250.
     */
    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }


    /**
     * super.computeScroll advances the scroll position from the scroller passed to setScroller;
     * the check after it starts the next pass once that scroller is done.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller != null) {
            if (scroller.isFinished() && !idle) {
                startMarquee();

            }
        }
    }

    public int getRndDuration() {
        return rndDuration;
    }


    /**
     * startScroll takes the duration when it starts, so a new value only applies from the next
     * startMarquee call.
     */
    public void setRndDuration(int rndDuration) {
        this.rndDuration = rndDuration;
    }

    /**
     * The length is the text's pixel width plus the display height, so the text can travel from
     * one edge fully past the other; empty text gives a bounds width of 0 and a length equal to
     * the display height.
     */
    public final int getScrollingLength() {

        TextPaint txtPaint = getPaint();
        Rect rect = new Rect();
        String text = getText().toString();
        txtPaint.getTextBounds(text, 0, text.length(), rect);
        int scrollingLen = rect.width() + getHeightDevice();
        System.out.println("rect.width(): " + rect.width());
        System.out.println("getWidth(): " + getWidth());

        return scrollingLen;
    }

    public final String getTextString() {
        return super.getText().toString();
    }

    /**
     * super.onDraw is not called, so this replaces the text view's own drawing; after the
     * translate, rotate(90) turns the canvas clockwise, so the text's x axis runs down the screen.
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(measuredHeight, measuredWidth);
        canvas.rotate(90);
        TextPaint txtPaint = getPaint();
        txtPaint.setColor(getTextColors().getDefaultColor());
        Rect bounds = new Rect();
        String text = getTextString();
        txtPaint.getTextBounds(text, 0, text.length(), bounds);
        int textHeight = bounds.height();
        txtPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Horizontal start in the rotated frame is half of the text-bounds height minus
        // measuredHeight, using integer division.
        int textOffsetX = (textBounds.height() - measuredHeight) / 2;
        int halfScreen = getHeightDevice() / 2;
        // Baseline is textHeight/2 - textHeight/8 plus half the display height; textHeight 80 on a
        // 1920-pixel-high display gives 40 - 10 + 960 = 990.
        canvas.drawText(text, textOffsetX, (textHeight / 2) - (textHeight / 8) + halfScreen, txtPaint);
        canvas.restore();
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Area times 4 bytes per pixel is compared with the maximum drawing cache size; a larger
        // view drops its layer so no cache bitmap is made for it.
        if ((bottom - top) * (right - left) * 4 > ViewConfiguration.get(getContext()).getScaledMaximumDrawingCacheSize()) {
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        // Width and height are swapped because the text is drawn rotated by 90 degrees.
        setMeasuredDimension(measuredHeight, measuredWidth);
    }

}
