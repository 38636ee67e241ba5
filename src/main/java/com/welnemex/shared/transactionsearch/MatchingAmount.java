/*
 * Compares a transaction amount with a query only to the precision the query was typed with,
 * chosen by the query's BigDecimal scale.
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Predicate;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.annotation.Nonnull;

public class MatchingAmount implements Predicate<Transaction> {
    @Nonnull private BigDecimal amount;
    public MatchingAmount(@Nonnull BigDecimal amount) {
        this.amount = amount;
    }

    @Nonnull
    public Boolean invoke(@Nonnull Transaction transaction) {
        int scale = amount.scale();
        BigDecimal transactionAmount = new BigDecimal(transaction.amount());
        // Compare only as many decimal places as the query specifies
        switch (scale) {
            case 2:
                return transactionAmount.compareTo(amount) == 0;
            case 1:
                // For example, "12.37" floors to 12.3 and matches a query of 12.3.
                return transactionAmount.setScale(1, RoundingMode.FLOOR).compareTo(amount) == 0;
            case 0:
                // intValue drops the fraction, so "12.99" matches a query of 12.
                return transactionAmount.intValue() == amount.intValue();
            default:
                // Queries with three or more decimals, or with a negative scale such as "1E+2",
                // match nothing.
                return false;
        }
    }
}
