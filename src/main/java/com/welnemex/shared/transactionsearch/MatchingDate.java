package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Predicate;

import java.util.Date;

import javax.annotation.Nonnull;

/**
 * Matches transactions on the same day as the given date, in local time; the time of day is
 * ignored.
 */
class MatchingDate implements Predicate<Transaction> {
    @Nonnull private Date date;

    public MatchingDate(@Nonnull Date date) {
        this.date = date;
    }

    @Nonnull
    public Boolean invoke(@Nonnull Transaction transaction) {
        Date transactionDate = new Date(transaction.date());
        return transactionDate.getYear() == date.getYear()
                && transactionDate.getMonth() == date.getMonth()
                && transactionDate.getDate() == date.getDate();
    }
}
