// Stand-in for the kizitonwose CalendarView 1.x library (not served in that version).
package com.kizitonwose.calendarview.model;

/** How the last row of a month is filled with days of the next month. */
public enum OutDateStyle {
    END_OF_ROW, END_OF_GRID, NONE
}
