/*
 * Keeps transactions in a given month of an explicit year. The year is checked against
 * DateUtil.getJavaDateYear of the transaction date, and the month against Date.getMonth after
 * conversion by DateUtil.getJavaDateMonth.
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Predicate;

import java.util.Date;

import javax.annotation.Nonnull;

public class MatchingMonthOfYear implements Predicate<Transaction> {
    private int year;
    private int month;
    public MatchingMonthOfYear(@Nonnull DateUtil.Month month, int year) {
        this.year = year;
        this.month = DateUtil.getJavaDateMonth(month);
    }

    @Nonnull
    public Boolean invoke(@Nonnull Transaction transaction) {
        Date date = new Date(transaction.date());
        return DateUtil.getJavaDateYear(date) == year && date.getMonth() == month;
    }
}
