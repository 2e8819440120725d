// Stand-in for the kizitonwose CalendarView 1.x library (not served in that version).
package com.kizitonwose.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.model.DayOwner;
import com.kizitonwose.calendarview.model.InDateStyle;
import com.kizitonwose.calendarview.model.OutDateStyle;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;
import com.kizitonwose.calendarview.utils.Size;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A RecyclerView of calendar pages. Each page (a {@link CalendarMonth}) holds up to maxRowCount
 * week rows of one month, drawn as an optional header (cv_monthHeaderResource) over rows of seven
 * day views (cv_dayViewResource), and is bound through the day and month header binders. The
 * month-scroll listener gets the first visible page once scrolling settles. Only the layout with
 * month boundaries is implemented (hasBoundaries = true, as the app sets it).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class CalendarView extends RecyclerView {

    private int mDayViewResource;
    private int mMonthHeaderResource;
    private int mOrientation = RecyclerView.VERTICAL;
    private boolean mPaged;

    private DayBinder mDayBinder;
    private MonthHeaderFooterBinder mMonthHeaderBinder;
    private Function1<? super CalendarMonth, Unit> mMonthScrollListener;

    private InDateStyle mInDateStyle = InDateStyle.ALL_MONTHS;
    private OutDateStyle mOutDateStyle = OutDateStyle.END_OF_ROW;
    private int mMaxRowCount = 6;
    private Size mDaySize;

    private YearMonth mStartMonth;
    private YearMonth mEndMonth;
    private DayOfWeek mFirstDayOfWeek;
    private final List<CalendarMonth> mMonths = new ArrayList<>();
    private final MonthAdapter mAdapter = new MonthAdapter();
    /** Bumped whenever the page structure (resources, binders, sizes, rows) must be rebuilt. */
    private int mGeneration;
    private CalendarMonth mVisibleMonth;
    /** Page asked for by a scroll call and not yet reached by a layout or a settled scroll. */
    private int mPendingPosition = NO_POSITION;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            // Only four attributes are read here, matched by name alone; cv_monthFooterResource,
            // cv_inDateStyle, cv_outDateStyle, cv_maxRowCount and cv_hasBoundaries, which the
            // library also reads from XML, are ignored in this stub, so in-dates, out-dates and
            // the row count come only from the field defaults or from updateMonthConfiguration.
            switch (attrs.getAttributeName(i)) {
                case "cv_dayViewResource":
                    mDayViewResource = attrs.getAttributeResourceValue(i, 0);
                    break;
                case "cv_monthHeaderResource":
                    mMonthHeaderResource = attrs.getAttributeResourceValue(i, 0);
                    break;
                case "cv_orientation":
                    mOrientation = attrs.getAttributeIntValue(i, RecyclerView.VERTICAL);
                    break;
                case "cv_scrollMode":
                    mPaged = attrs.getAttributeIntValue(i, 0) == 1;
                    break;
            }
        }
        setLayoutManager(new LinearLayoutManager(context, mOrientation, false));
        if (mPaged) {
            new PagerSnapHelper().attachToRecyclerView(this);
        }
        setItemAnimator(null);
    }

    public void setDayBinder(DayBinder<?> dayBinder) {
        mDayBinder = dayBinder;
        invalidatePages();
    }

    public void setMonthHeaderBinder(MonthHeaderFooterBinder<?> monthHeaderBinder) {
        mMonthHeaderBinder = monthHeaderBinder;
        invalidatePages();
    }

    public void setMonthScrollListener(Function1<? super CalendarMonth, Unit> listener) {
        mMonthScrollListener = listener;
    }

    public void setDaySize(Size daySize) {
        mDaySize = daySize;
        invalidatePages();
    }

    public void updateMonthConfiguration(InDateStyle inDateStyle, OutDateStyle outDateStyle, int maxRowCount, boolean hasBoundaries) {
        mInDateStyle = inDateStyle;
        mOutDateStyle = outDateStyle;
        mMaxRowCount = Math.max(1, Math.min(6, maxRowCount));
        if (mStartMonth != null) {
            setup(mStartMonth, mEndMonth, mFirstDayOfWeek);
        } else {
            invalidatePages();
        }
    }

    public void setup(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek) {
        mStartMonth = startMonth;
        mEndMonth = endMonth;
        mFirstDayOfWeek = firstDayOfWeek;
        mMonths.clear();
        for (YearMonth ym = startMonth; !ym.isAfter(endMonth); ym = ym.plusMonths(1)) {
            List<List<CalendarDay>> weeks = weeksOf(ym, ym.equals(startMonth));
            for (int i = 0; i < weeks.size(); i += mMaxRowCount) {
                mMonths.add(new CalendarMonth(ym, weeks.subList(i, Math.min(i + mMaxRowCount, weeks.size()))));
            }
        }
        mVisibleMonth = null;
        mPendingPosition = NO_POSITION;
        mGeneration++;
        if (getAdapter() == null) {
            setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        post(this::notifyMonthScrollListenerIfNeeded);
    }

    public void scrollToDay(CalendarDay day) {
        int position = positionOf(day);
        if (position == NO_POSITION) return;
        mPendingPosition = position;
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        post(this::notifyMonthScrollListenerIfNeeded);
    }

    public void scrollToDate(LocalDate date) {
        scrollToDay(new CalendarDay(date, DayOwner.THIS_MONTH));
    }

    public void smoothScrollToDate(LocalDate date) {
        int position = positionOf(new CalendarDay(date, DayOwner.THIS_MONTH));
        if (position == NO_POSITION) return;
        mPendingPosition = position;
        smoothScrollToPosition(position);
    }

    /** Rebinds every page, so the day binder runs again for all the days on screen. */
    public void notifyCalendarChanged() {
        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
    }

    /** The first day of the first visible page, or null before any page is shown. */
    public CalendarDay findFirstVisibleDay() {
        int position = firstVisiblePosition();
        return position == NO_POSITION ? null : mMonths.get(position).getWeekDays().get(0).get(0);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            mPendingPosition = NO_POSITION;
            notifyMonthScrollListenerIfNeeded();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0 && getScrollState() == SCROLL_STATE_IDLE) {
            mPendingPosition = NO_POSITION;
        }
    }

    private int firstVisiblePosition() {
        if (mPendingPosition != NO_POSITION) return mPendingPosition;
        int position = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        return position < mMonths.size() ? position : NO_POSITION;
    }

    private void notifyMonthScrollListenerIfNeeded() {
        int position = firstVisiblePosition();
        if (position == NO_POSITION || mMonths.get(position) == mVisibleMonth) return;
        mVisibleMonth = mMonths.get(position);
        if (mMonthScrollListener != null) {
            mMonthScrollListener.invoke(mVisibleMonth);
        }
    }

    private int positionOf(CalendarDay day) {
        for (int i = 0; i < mMonths.size(); i++) {
            for (List<CalendarDay> week : mMonths.get(i).getWeekDays()) {
                if (week.contains(day)) return i;
            }
        }
        return NO_POSITION;
    }

    /** The week rows of a month, with in-dates and out-dates as configured. */
    private List<List<CalendarDay>> weeksOf(YearMonth ym, boolean firstMonth) {
        List<List<CalendarDay>> weeks = new ArrayList<>();
        List<CalendarDay> week = new ArrayList<>();
        LocalDate date = ym.atDay(1);
        if (mInDateStyle == InDateStyle.ALL_MONTHS || (mInDateStyle == InDateStyle.FIRST_MONTH && firstMonth)) {
            for (LocalDate d = date; d.getDayOfWeek() != mFirstDayOfWeek; ) {
                d = d.minusDays(1);
                week.add(0, new CalendarDay(d, DayOwner.PREVIOUS_MONTH));
            }
        }
        for (; !date.isAfter(ym.atEndOfMonth()); date = date.plusDays(1)) {
            if (date.getDayOfWeek() == mFirstDayOfWeek && !week.isEmpty()) {
                weeks.add(week);
                week = new ArrayList<>();
            }
            week.add(new CalendarDay(date, DayOwner.THIS_MONTH));
        }
        if (mOutDateStyle != OutDateStyle.NONE) {
            int rows = mOutDateStyle == OutDateStyle.END_OF_GRID ? 6 : weeks.size() + 1;
            while (weeks.size() < rows) {
                while (week.size() < 7) {
                    week.add(new CalendarDay(date, DayOwner.NEXT_MONTH));
                    date = date.plusDays(1);
                }
                weeks.add(week);
                week = new ArrayList<>();
            }
        } else {
            weeks.add(week);
        }
        return weeks;
    }

    private void invalidatePages() {
        mGeneration++;
        if (getAdapter() != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private static class PageHolder extends RecyclerView.ViewHolder {
        int mGeneration = -1;
        View mHeader;
        ViewContainer mHeaderContainer;
        final List<LinearLayout> mRows = new ArrayList<>();

        PageHolder(View itemView) {
            super(itemView);
        }
    }

    private class MonthAdapter extends RecyclerView.Adapter<PageHolder> {

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout page = new LinearLayout(parent.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER_HORIZONTAL);
            boolean wrapWidth = mOrientation == RecyclerView.HORIZONTAL && !mPaged;
            page.setLayoutParams(new RecyclerView.LayoutParams(wrapWidth ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new PageHolder(page);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            if (holder.mGeneration != mGeneration) {
                build(holder);
            }
            CalendarMonth month = mMonths.get(position);
            if (holder.mHeader != null && mMonthHeaderBinder != null) {
                if (holder.mHeaderContainer == null) {
                    holder.mHeaderContainer = mMonthHeaderBinder.create(holder.mHeader);
                }
                mMonthHeaderBinder.bind(holder.mHeaderContainer, month);
            }
            List<List<CalendarDay>> weeks = month.getWeekDays();
            for (int r = 0; r < holder.mRows.size(); r++) {
                LinearLayout row = holder.mRows.get(r);
                row.setVisibility(r < weeks.size() ? View.VISIBLE : View.GONE);
                for (int c = 0; c < 7 && r < weeks.size(); c++) {
                    FrameLayout cell = (FrameLayout) row.getChildAt(c);
                    CalendarDay day = c < weeks.get(r).size() ? weeks.get(r).get(c) : null;
                    cell.setVisibility(day != null ? View.VISIBLE : View.INVISIBLE);
                    if (day == null || mDayBinder == null) continue;
                    if (cell.getTag() == null) {
                        cell.setTag(mDayBinder.create(cell.getChildAt(0)));
                    }
                    mDayBinder.bind((ViewContainer) cell.getTag(), day);
                }
            }
        }

        @Override
        public int getItemCount() {
            return mMonths.size();
        }

        /** (Re)creates the header and the week rows of day views from the current settings. */
        private void build(PageHolder holder) {
            LinearLayout page = (LinearLayout) holder.itemView;
            LayoutInflater inflater = LayoutInflater.from(page.getContext());
            page.removeAllViews();
            holder.mRows.clear();
            holder.mHeaderContainer = null;
            holder.mHeader = mMonthHeaderResource != 0 ? inflater.inflate(mMonthHeaderResource, page, false) : null;
            if (holder.mHeader != null) {
                page.addView(holder.mHeader);
            }
            for (int r = 0; r < mMaxRowCount; r++) {
                LinearLayout row = new LinearLayout(page.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                page.addView(row, new LinearLayout.LayoutParams(mDaySize != null ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                for (int c = 0; c < 7; c++) {
                    FrameLayout cell = new FrameLayout(page.getContext());
                    cell.addView(inflater.inflate(mDayViewResource, cell, false));
                    // With no day size set, the seven cells share the row width evenly and take
                    // their day view's own height, so they are not squared; the library's default
                    // size instead makes each cell square, with its height equal to its width.
                    row.addView(cell, mDaySize != null
                            ? new LinearLayout.LayoutParams(mDaySize.getWidth(), mDaySize.getHeight())
                            : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                }
                holder.mRows.add(row);
            }
            holder.mGeneration = mGeneration;
        }
    }
}
