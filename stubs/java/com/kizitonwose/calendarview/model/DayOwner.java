// Stand-in for the kizitonwose CalendarView 1.x library (not served in that version).
package com.kizitonwose.calendarview.model;

/** Which month a day cell belongs to: in-dates are PREVIOUS_MONTH, out-dates NEXT_MONTH. */
public enum DayOwner {
    PREVIOUS_MONTH, THIS_MONTH, NEXT_MONTH
}
