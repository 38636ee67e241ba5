/*
 * Keeps transactions on one month and day of the year that is current when the predicate is built.
 * The field initializer reads that year once, not on each call.
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Predicate;

import java.util.Date;

import javax.annotation.Nonnull;

public class MatchingDayOfMonth implements Predicate<Transaction> {
    private int year = DateUtil.currentYear();
    private int month;
    private int day;

    public MatchingDayOfMonth(@Nonnull DateUtil.Month month, int day) {
        // Converted with DateUtil.getJavaDateMonth so invoke can compare it directly with
        // Date.getMonth.
        this.month = DateUtil.getJavaDateMonth(month);
        this.day = day;
    }

    @Nonnull
    public Boolean invoke(@Nonnull Transaction transaction) {
        Date date = new Date(transaction.date());
        return DateUtil.getJavaDateYear(date) == year
                && date.getMonth() == month
                && date.getDate() == day;
    }
}
