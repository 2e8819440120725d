// Stand-in for the kizitonwose CalendarView 1.x library (not served in that version).
package com.kizitonwose.calendarview.model;

import java.time.YearMonth;
import java.util.List;

/** One page of the calendar: some or all week rows of a month. */
public class CalendarMonth {
    private final YearMonth mYearMonth;
    private final List<List<CalendarDay>> mWeekDays;

    public CalendarMonth(YearMonth yearMonth, List<List<CalendarDay>> weekDays) {
        mYearMonth = yearMonth;
        mWeekDays = weekDays;
    }

    public List<List<CalendarDay>> getWeekDays() {
        return mWeekDays;
    }

    public int getYear() {
        return mYearMonth.getYear();
    }

    public int getMonth() {
        return mYearMonth.getMonthValue();
    }
}
