// Stand-in for the kizitonwose CalendarView 1.x library (not served in that version).
package com.kizitonwose.calendarview.ui;

import android.view.View;

/** Holds the view of a day cell or month header between binds. */
public class ViewContainer {
    private final View mView;

    public ViewContainer(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }
}
