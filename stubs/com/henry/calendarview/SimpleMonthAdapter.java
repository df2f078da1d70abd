// Stand-in for the henry CalendarView date-range picker (com.henry:calendarview), which no
// registry here serves: the adapter behind DayPickerView (one month grid per row) that keeps the
// picked range, and CalendarDay, the day it hands to the caller.
package com.henry.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Draws one month per row, starting at yearStart/monthStart: a title, a Sunday-first weekday
 * header, then day cells in rows of seven, with blank cells padding the first and last rows. The
 * constructor turns invalidDays, busyDays and tags into lookups keyed by year*10000+month*100+day,
 * the same key that CalendarDay's equality and ordering use. A tap on a refused day (closed,
 * before today, after lastDate, or busy) reports a FailEven. Otherwise the first tap sets the
 * start. A later tap on or after the start checks each day in between and the day-count limits,
 * tags the days, redraws all months and reports the range. Days before today get no tap handler.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_SELECTED = 0xFFFF8A00;
    private static final int COLOR_IN_RANGE = 0x33FF8A00;
    private static final int COLOR_DISABLED = 0xFFCCCCCC;
    private static final int COLOR_NORMAL = 0xFF333333;

    /** A day of the calendar; month is counted from 0. */
    public static class CalendarDay implements Serializable, Comparable<CalendarDay> {
        public int year;
        public int month;
        public int day;
        public String tag;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /** Midnight (local time) at the start of this day. */
        public Date getDate() {
            return new GregorianCalendar(year, month, day).getTime();
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        int key() {
            return year * 10000 + month * 100 + day;
        }

        @Override
        public int compareTo(CalendarDay other) {
            return Integer.compare(key(), other.key());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CalendarDay && ((CalendarDay) o).key() == key();
        }

        @Override
        public int hashCode() {
            return key();
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
        }
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        MonthHolder(View itemView) {
            super(itemView);
        }
    }

    private final Context context;
    private final DayPickerView.DataModel model;
    private final DatePickerController controller;
    private final Set<Integer> invalidKeys = new HashSet<>();
    private final Set<Integer> busyKeys = new HashSet<>();
    private final Map<Integer, String> tagByKey = new HashMap<>();
    private CalendarDay rangeStart;
    private CalendarDay rangeEnd;

    public SimpleMonthAdapter(Context context, DayPickerView.DataModel model, DatePickerController controller) {
        this.context = context;
        this.model = model;
        this.controller = controller;
        if (model.invalidDays != null) {
            for (CalendarDay day : model.invalidDays) {
                invalidKeys.add(day.key());
            }
        }
        if (model.busyDays != null) {
            for (CalendarDay day : model.busyDays) {
                busyKeys.add(day.key());
            }
        }
        if (model.tags != null) {
            for (CalendarDay day : model.tags) {
                tagByKey.put(day.key(), day.tag);
            }
        }
    }

    @Override
    public int getItemCount() {
        return Math.max(0, model.monthCount);
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout month = new LinearLayout(context);
        month.setOrientation(LinearLayout.VERTICAL);
        month.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MonthHolder(month);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        LinearLayout month = (LinearLayout) holder.itemView;
        month.removeAllViews();
        Calendar calendar = new GregorianCalendar(model.yearStart, model.monthStart, 1);
        calendar.add(Calendar.MONTH, position);
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int firstWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        TextView title = new TextView(context);
        title.setText(year + "年" + (monthOfYear + 1) + "月");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(0, dp(10), 0, dp(10));
        month.addView(title);

        LinearLayout weekRow = newRow();
        for (String name : WEEK_DAYS) {
            TextView cell = newCell();
            cell.setText(name);
            cell.setTextColor(COLOR_DISABLED);
            weekRow.addView(cell, cellParams(dp(24)));
        }
        month.addView(weekRow);

        int today = todayKey();
        LinearLayout row = null;
        for (int i = 0; i < firstWeekDay + daysInMonth; i++) {
            if (i % 7 == 0) {
                row = newRow();
                month.addView(row);
            }
            TextView cell = newCell();
            if (i >= firstWeekDay) {
                bindDay(cell, new CalendarDay(year, monthOfYear, i - firstWeekDay + 1), today);
            }
            row.addView(cell, cellParams(dp(48)));
        }
        while (row != null && row.getChildCount() < 7) {
            row.addView(newCell(), cellParams(dp(48)));
        }
    }

    private void bindDay(TextView cell, final CalendarDay day, int today) {
        int key = day.key();
        String tag = tagByKey.containsKey(key) ? tagByKey.get(key) : model.defTag;
        if (busyKeys.contains(key)) {
            tag = "已租";
        }
        cell.setText(tag == null || tag.isEmpty() ? String.valueOf(day.day) : day.day + "\n" + tag);
        cell.setContentDescription(day.toString());
        if (key < today) {
            cell.setTextColor(COLOR_DISABLED);
            return;
        }
        boolean isEnd = day.equals(rangeStart) || day.equals(rangeEnd);
        boolean inRange = rangeStart != null && rangeEnd != null
                && day.compareTo(rangeStart) > 0 && day.compareTo(rangeEnd) < 0;
        if (isEnd) {
            cell.setBackgroundColor(COLOR_SELECTED);
            cell.setTextColor(Color.WHITE);
        } else {
            if (inRange) {
                cell.setBackgroundColor(COLOR_IN_RANGE);
            }
            cell.setTextColor(isClosed(day) || busyKeys.contains(key) ? COLOR_DISABLED : COLOR_NORMAL);
        }
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDayClick(day);
            }
        });
    }

    /** First tap (or a tap before the start, or after a full range) starts a range; the next ends it. */
    void onDayClick(CalendarDay day) {
        DatePickerController.FailEven fail = refusal(day);
        if (fail != null) {
            controller.alertSelectedFail(fail);
            return;
        }
        if (rangeStart == null || rangeEnd != null || day.compareTo(rangeStart) < 0) {
            rangeStart = day;
            rangeEnd = null;
            notifyDataSetChanged();
            controller.onDayOfMonthSelected(day);
            return;
        }
        List<CalendarDay> range = new ArrayList<>();
        Calendar calendar = new GregorianCalendar(rangeStart.year, rangeStart.month, rangeStart.day);
        CalendarDay current = rangeStart;
        while (current.compareTo(day) <= 0) {
            fail = refusal(current);
            if (fail != null) {
                controller.alertSelectedFail(fail);
                return;
            }
            range.add(current);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            current = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
        if (range.size() < model.leastDaysNum) {
            controller.alertSelectedFail(DatePickerController.FailEven.NO_REACH_LEAST_DAYS);
            return;
        }
        if (model.mostDaysNum > 0 && range.size() > model.mostDaysNum) {
            controller.alertSelectedFail(DatePickerController.FailEven.BEYOND_MOST_DAYS);
            return;
        }
        for (CalendarDay each : range) {
            each.tag = tagByKey.containsKey(each.key()) ? tagByKey.get(each.key()) : model.defTag;
        }
        rangeEnd = day;
        notifyDataSetChanged();
        controller.onDateRangeSelected(range);
    }

    private DatePickerController.FailEven refusal(CalendarDay day) {
        if (isClosed(day)) {
            return DatePickerController.FailEven.CONTAIN_INVALID;
        }
        if (busyKeys.contains(day.key())) {
            return DatePickerController.FailEven.CONTAIN_BUSY;
        }
        return null;
    }

    private boolean isClosed(CalendarDay day) {
        return invalidKeys.contains(day.key()) || day.key() < todayKey()
                || (model.lastDate != null && day.compareTo(model.lastDate) > 0);
    }

    private static int todayKey() {
        Calendar now = Calendar.getInstance();
        return new CalendarDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).key();
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private TextView newCell() {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return cell;
    }

    private static LinearLayout.LayoutParams cellParams(int height) {
        return new LinearLayout.LayoutParams(0, height, 1f);
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
