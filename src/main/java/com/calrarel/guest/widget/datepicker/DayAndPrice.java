/*
 * A plain Serializable day record that CalendarView looks up by year, month and day, and rewrites
 * through setIsRent and setPrice.
 */
package com.calrarel.guest.widget.datepicker;

import java.io.Serializable;

/**
 * One day of a price calendar: month is 1-based; isRent is 0 rentable (with a price), 1 closed,
 * 2 booked.
 */
public class DayAndPrice implements Serializable {
    /**
     * These fields are public as well as behind getters; CalendarView reads them directly.
     */
    public int year;
    public int month;
    public int day;
    private String price;
    private int isRent;

    public int getYear() {
        return year;
    }

    /**
     * Takes an Integer but stores an int, so a null argument throws on unboxing.
     */
    public void setYear(Integer year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIsRent() {
        return isRent;
    }

    public void setIsRent(int isRent) {
        this.isRent = isRent;
    }
}
