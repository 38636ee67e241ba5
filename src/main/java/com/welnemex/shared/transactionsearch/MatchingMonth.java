/*
 * Keeps transactions in a given month of the year that is current at construction.
 * DateUtil.currentYear is read once by the field initializer, so the year stays fixed for this
 * object's life.
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Predicate;

import java.util.Date;

import javax.annotation.Nonnull;

public class MatchingMonth implements Predicate<Transaction> {
    private int year = DateUtil.currentYear();
    private int month;

    public MatchingMonth(@Nonnull DateUtil.Month month) {
        this.month = DateUtil.getJavaDateMonth(month);
    }

    @Nonnull
    public Boolean invoke(@Nonnull Transaction transaction) {
        Date date = new Date(transaction.date());
        return DateUtil.getJavaDateYear(date) == year && date.getMonth() == month;
    }
}
