// Stand-in for the kizitonwose CalendarView 1.x library (not served in that version).
package com.kizitonwose.calendarview.utils;

/** Size in pixels of a day cell. */
public class Size {
    private final int mWidth;
    private final int mHeight;

    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
