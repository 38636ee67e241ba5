package com.welnemex.shared.transactionsearch;

import java.util.Date;

import javax.annotation.Nonnull;

/**
 * Month names and local-time dates for the date terms of a query. Built on java.util.Date, which
 * J2CL also translates.
 */
class DateUtil {
    enum Month {
        JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE,
        JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER
    }

    private DateUtil() {
    }

    static int currentYear() {
        return getJavaDateYear(new Date());
    }

    /** The full year of [date] in local time, e.g. 2020. */
    static int getJavaDateYear(@Nonnull Date date) {
        return date.getYear() + 1900;
    }

    /** The month as Date.getMonth() counts it, 0 for January to 11 for December. */
    static int getJavaDateMonth(@Nonnull Month month) {
        return month.ordinal();
    }

    /**
     * The month named by [name], ignoring case: the full name or its first three letters, so
     * "March", "mar" and "MAR" give MARCH. Any other name throws IllegalArgumentException.
     */
    @Nonnull
    static Month getMonthFromName(@Nonnull String name) {
        String lowerName = name.toLowerCase();
        for (Month month : Month.values()) {
            String monthName = month.name().toLowerCase();
            if (lowerName.equals(monthName) || lowerName.equals(monthName.substring(0, 3))) {
                return month;
            }
        }
        throw new IllegalArgumentException("Invalid month: " + name);
    }

    /** True when the first word of [query] names a month, as in "March 5, 2020". */
    static boolean startsWithMonth(@Nonnull String query) {
        try {
            getMonthFromName(query.trim().split(" ")[0]);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Midnight local time of the given day; [month] runs from 1 to 12. A day that does not exist,
     * such as February 30, throws IllegalArgumentException.
     */
    @Nonnull
    static Date createDate(int year, int month, int day) {
        Date date = new Date(year - 1900, month - 1, day);
        if (getJavaDateYear(date) != year || date.getMonth() != month - 1 || date.getDate() != day) {
            throw new IllegalArgumentException("Invalid date: " + year + "-" + month + "-" + day);
        }
        return date;
    }

    /** As createDate, with the month given by name as getMonthFromName reads it. */
    @Nonnull
    static Date createDayWithMonthName(int year, @Nonnull String monthName, int day) {
        return createDate(year, getJavaDateMonth(getMonthFromName(monthName)) + 1, day);
    }
}
