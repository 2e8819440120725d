/*
 * A click listener that drops any click arriving within defaultInterval milliseconds of the last
 * accepted one and forwards every other click to performClick.
 */
package it.eldefen.peoplemobile.misc_objects;

import android.os.SystemClock;
import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {

    protected int defaultInterval;
    protected long timeOfPreviousClick;

    public SingleClickListener() {
        this(2000);
    }

    public SingleClickListener(int minInterval) {
        this.defaultInterval = minInterval;
    }

    @Override
    public void onClick(View v) {
        long timeNow = SystemClock.elapsedRealtime();
        // timeOfPreviousClick starts at 0, so the first click passes once the uptime exceeds the
        // interval. The window restarts only on accepted clicks, not on dropped ones.
        if (timeNow - timeOfPreviousClick < defaultInterval) {
            return;
        } else {
            timeOfPreviousClick = timeNow;
            performClick(v);
        }
    }

    public abstract void performClick(View v);

}
