/*
 * Wraps a MainActivity in a final field so it can be passed where a RatingHost is expected.
 */
package app.ui.listeners;

import com.jaltelor.scrolling.text.led.textrepeater.activity.MainActivity;

import rating.RatingHost;

public class ActivityHolder implements RatingHost {
    public final MainActivity activity;
    public ActivityHolder(MainActivity activity) { this.activity = activity; }
}
