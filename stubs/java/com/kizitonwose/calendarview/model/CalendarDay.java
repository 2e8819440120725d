// Stand-in for the kizitonwose CalendarView 1.x library (not served in that version).
package com.kizitonwose.calendarview.model;

import java.time.LocalDate;
import java.util.Objects;

/** A day cell: its date and the month that owns it. Equal when both match. */
public class CalendarDay {
    private final LocalDate mDate;
    private final DayOwner mOwner;

    public CalendarDay(LocalDate date, DayOwner owner) {
        mDate = date;
        mOwner = owner;
    }

    public LocalDate getDate() {
        return mDate;
    }

    public int getDay() {
        return mDate.getDayOfMonth();
    }

    /** Kotlin data-class accessor for the date. */
    public LocalDate component1() {
        return mDate;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDay)) return false;
        CalendarDay other = (CalendarDay) o;
        return mDate.equals(other.mDate) && mOwner == other.mOwner;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mDate, mOwner);
    }
}
