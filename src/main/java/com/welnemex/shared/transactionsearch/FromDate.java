/*
 * Keeps transactions dated on or after a given calendar day. It compares year, then month, then
 * day of month, so the time of day is ignored.
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Predicate;

import java.util.Date;

import javax.annotation.Nonnull;

class FromDate implements Predicate<Transaction> {
    @Nonnull private Date date;

    public FromDate(@Nonnull Date date) {
        this.date = date;
    }

    @Nonnull
    public Boolean invoke(@Nonnull Transaction transaction) {
        Date transactionDate = new Date(transaction.date());
        // The bound day itself passes: with the same year and month, a transaction on day 5
        // against a bound of 5 gives true.
        return transactionDate.getYear() > date.getYear() ||
                (transactionDate.getYear() == date.getYear() && transactionDate.getMonth() > date.getMonth()) ||
                (transactionDate.getYear() == date.getYear() && transactionDate.getMonth() == date.getMonth() && transactionDate.getDate() >= date.getDate());
    }
}
