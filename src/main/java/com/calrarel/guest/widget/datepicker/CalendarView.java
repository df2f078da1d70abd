/*
 * build throws away and recreates every child view whenever the data, the selection or the click
 * setting changes: one title plus rows of seven day cells per month. dayAndPrices supplies each
 * day's state and price, and selectDay marks one highlighted cell. A click updates selectDay,
 * rebuilds, and then calls the DateViewClick, so the listener reads the new day from getSelectDay.
 */
package com.calrarel.guest.widget.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A month grid of day prices, from the current month to the last month in the list. A day shows
 * its price when rentable, "不可租" when closed and "已预订" when booked. With clicks on, tapping
 * a day selects it and calls the DateViewClick.
 */
public class CalendarView extends LinearLayout {

    public interface DateViewClick {
        void dateClick();
    }

    /**
     * Never null, because the setter replaces null with an empty list. The list is held rather
     * than copied, so changes the caller makes to it appear at the next build.
     */
    private List<DayAndPrice> dayAndPrices = new ArrayList<>();
    private DateViewClick dateViewClick;
    private boolean clickable = true;
    /**
     * Null until setTodayToView or a click sets it; only one day is selected at a time.
     */
    private int[] selectDay;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setListDayAndPrice(List<DayAndPrice> list) {
        dayAndPrices = list == null ? new ArrayList<DayAndPrice>() : list;
        build();
    }

    /**
     * Selects today, so that the first month shown is the current one.
     */
    public void setTodayToView() {
        Calendar today = Calendar.getInstance();
        selectDay = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH)};
        build();
    }

    public void setClick(boolean clickable) {
        this.clickable = clickable;
        build();
    }

    public void setDateViewClick(DateViewClick dateViewClick) {
        this.dateViewClick = dateViewClick;
    }

    /**
     * The selected day as {year, month (1-based), day}.
     */
    public int[] getSelectDay() {
        return selectDay;
    }

    /**
     * A linear search: with duplicate days the first match wins, and a null or absent day gives
     * null.
     */
    public DayAndPrice getDayAndPrice(int[] day) {
        if (day == null) {
            return null;
        }
        for (DayAndPrice item : dayAndPrices) {
            if (item.year == day[0] && item.month == day[1] && item.day == day[2]) {
                return item;
            }
        }
        return null;
    }

    /**
     * Sets the given day of the selected month rentable with the price, or closed.
     */
    public void updateDayAndPriceList(boolean isRent, int day, String price) {
        // selectDay must already be set, because it supplies the year and month. A day missing
        // from the list is ignored and nothing is rebuilt.
        DayAndPrice item = getDayAndPrice(new int[]{selectDay[0], selectDay[1], day});
        if (item != null) {
            // Maps the flag to isRent codes: true becomes 0 and false becomes 1. Closing a day
            // keeps its old price.
            item.setIsRent(isRent ? 0 : 1);
            if (isRent) {
                item.setPrice(price);
            }
            build();
        }
    }

    private void build() {
        removeAllViews();
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Months are compared as year * 12 + zero-based month. A list item's 1-based month is
        // shifted down by one to match, so a March item in year Y gives Y * 12 + 2.
        int last = month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH);
        for (DayAndPrice item : dayAndPrices) {
            last = Math.max(last, item.year * 12 + item.month - 1);
        }
        // Starts at the current month, so items in earlier months are never shown; with an empty
        // list only the current month is built.
        while (month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH) <= last) {
            addMonth((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
    }

    private void addMonth(Calendar month) {
        final int year = month.get(Calendar.YEAR);
        final int monthOfYear = month.get(Calendar.MONTH) + 1;
        TextView title = new TextView(getContext());
        title.setText(year + "年" + monthOfYear + "月");
        title.setGravity(Gravity.CENTER);
        addView(title);
        // DAY_OF_WEEK is 1 for Sunday, so weeks start on Sunday. A month starting on a Wednesday
        // gets 3 empty cells, and with 31 days it needs 34 cells in five rows.
        int blanks = month.get(Calendar.DAY_OF_WEEK) - 1;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int cell = 0; cell < blanks + days; cell++) {
            // A new row starts every seventh cell. Cell 0 always creates one, so row is never null
            // when used.
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(7);
                addView(row);
            }
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            row.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (cell < blanks) {
                continue;
            }
            final int day = cell - blanks + 1;
            DayAndPrice item = getDayAndPrice(new int[]{year, monthOfYear, day});
            String state = "";
            if (item != null) {
                // isRent 0 shows the price, 2 shows booked, and any other value shows closed. Only
                // rentable days get the highlight color; the others are gray.
                state = item.getIsRent() == 0 ? "￥" + item.getPrice()
                        : item.getIsRent() == 2 ? "已预订" : "不可租";
                dayView.setTextColor(item.getIsRent() == 0 ? Color.parseColor("#1E8C82")
                        : Color.GRAY);
            }
            // Days absent from the list show just the number.
            dayView.setText(day + "\n" + state);
            if (selectDay != null && selectDay[0] == year && selectDay[1] == monthOfYear
                    && selectDay[2] == day) {
                dayView.setBackgroundColor(Color.parseColor("#FFE0B2"));
            }
            if (clickable) {
                dayView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The grid is rebuilt before the listener runs.
                        selectDay = new int[]{year, monthOfYear, day};
                        build();
                        if (dateViewClick != null) {
                            dateViewClick.dateClick();
                        }
                    }
                });
            }
        }
    }
}
