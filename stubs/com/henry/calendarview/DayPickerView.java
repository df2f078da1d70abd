// Stand-in for the henry CalendarView date-range picker (com.henry:calendarview), which no
// registry here serves: a vertical list of month grids. The first tap picks the start day, the
// second the end day; closed and booked days can't be picked. Only the members this project
// calls, written from what its callers need.
package com.henry.calendarview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.io.Serializable;
import java.util.List;

public class DayPickerView extends RecyclerView {

    /** What the calendar shows and how a range may be picked. */
    public static class DataModel implements Serializable {
        /** First month shown: year, and month counted from 0. */
        public int yearStart;
        public int monthStart;
        /** How many months are shown. */
        public int monthCount;
        /** Closed days: shown grey, can't be picked or lie inside a range. */
        public List<SimpleMonthAdapter.CalendarDay> invalidDays;
        /** Booked days: can't be picked or lie inside a range. */
        public List<SimpleMonthAdapter.CalendarDay> busyDays;
        /** Fewest and most days (start and end included) a range may have; 0 means no limit. */
        public int leastDaysNum;
        public int mostDaysNum;
        /** Days with their own label (CalendarDay.setTag), e.g. a price. */
        public List<SimpleMonthAdapter.CalendarDay> tags;
        /** Label of the other days. */
        public String defTag;
        /** Days after this one are closed; null for no limit. */
        public SimpleMonthAdapter.CalendarDay lastDate;
    }

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setParameter(DataModel dataModel, DatePickerController controller) {
        setAdapter(new SimpleMonthAdapter(getContext(), dataModel, controller));
    }

    /** Unless given an exact height, takes at most 60% of the screen, leaving room below it. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            int cap = (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
            if (MeasureSpec.getMode(heightSpec) == MeasureSpec.AT_MOST) {
                cap = Math.min(cap, MeasureSpec.getSize(heightSpec));
            }
            heightSpec = MeasureSpec.makeMeasureSpec(cap, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
