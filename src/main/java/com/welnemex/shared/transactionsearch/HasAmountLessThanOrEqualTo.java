/*
 * Keeps transactions whose parsed amount is at or below the bound.
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Predicate;

import java.math.BigDecimal;

import javax.annotation.Nonnull;

class HasAmountLessThanOrEqualTo implements Predicate<Transaction> {
    @Nonnull private BigDecimal amount;

    public HasAmountLessThanOrEqualTo(@Nonnull BigDecimal amount) {
        this.amount = amount;
    }

    @Nonnull
    public Boolean invoke(@Nonnull Transaction transaction) {
        // compareTo returns -1, 0 or 1, so "< 1" means at or below; "9.99" against 10 passes.
        return new BigDecimal(transaction.amount()).compareTo(amount) < 1;
    }
}
