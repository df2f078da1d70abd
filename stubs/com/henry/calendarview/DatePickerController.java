// Stand-in for the henry CalendarView date-range picker (com.henry:calendarview), which no
// registry here serves: what DayPickerView tells its caller about taps on days.
package com.henry.calendarview;

import java.util.List;

public interface DatePickerController {

    /** Why a tap was refused. */
    enum FailEven {
        /** The day, or a day of the range, is closed (invalidDays, past lastDate). */
        CONTAIN_INVALID,
        /** The day, or a day of the range, is already booked (busyDays). */
        CONTAIN_BUSY,
        /** The range has fewer days than leastDaysNum. */
        NO_REACH_LEAST_DAYS,
        /** The range has more days than mostDaysNum. */
        BEYOND_MOST_DAYS
    }

    /** A first day (start of a range) was picked. */
    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay calendarDay);

    /** A range was picked: every day from the start to the end, both included. */
    void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays);

    void alertSelectedFail(FailEven type);
}
