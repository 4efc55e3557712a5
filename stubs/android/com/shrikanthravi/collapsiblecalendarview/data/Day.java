// A small stand-in for the CollapsibleCalendarView library's Day
// (com.shrikanthravi.collapsiblecalendarview.data), written for this project (not the library's
// code). A calendar day; the month counts from 0 as in java.util.Calendar.
package com.shrikanthravi.collapsiblecalendarview.data;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

public class Day {
    private final int year;
    private final int month;
    private final int day;

    public Day(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** This day formatted with a SimpleDateFormat pattern, e.g. "yyyy-MM-dd". */
    public String getDatetime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault())
                .format(new GregorianCalendar(year, month, day).getTime());
    }
}
