/*
 * Keeps transactions whose parsed amount is strictly below the bound. Amount text that is not a
 * number makes the BigDecimal constructor throw NumberFormatException.
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Predicate;

import java.math.BigDecimal;

import javax.annotation.Nonnull;

class HasAmountLessThan implements Predicate<Transaction> {
    @Nonnull private BigDecimal amount;

    public HasAmountLessThan(@Nonnull BigDecimal amount) {
        this.amount = amount;
    }

    @Nonnull
    public Boolean invoke(@Nonnull Transaction transaction) {
        return new BigDecimal(transaction.amount()).compareTo(amount) < 0;
    }
}
