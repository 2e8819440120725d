// Stand-in for the kizitonwose CalendarView 1.x library (not served in that version).
package com.kizitonwose.calendarview.model;

/** Whether the first row of a month is filled with days of the previous month. */
public enum InDateStyle {
    ALL_MONTHS, FIRST_MONTH, NONE
}
