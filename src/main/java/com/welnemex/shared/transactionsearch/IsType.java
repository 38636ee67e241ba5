/*
 * Classifies a transaction as a withdrawal or a deposit by the sign of its amount, after negating
 * amounts on the given credit accounts. A zero amount is neither, so it fails both types.
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Predicate;

import java.math.BigDecimal;
import java.util.Set;

import javax.annotation.Nonnull;

class IsType implements Predicate<Transaction> {
    public enum Type { WITHDRAWAL, DEPOSIT }

    @Nonnull private Type type;
    @Nonnull private Set<String> creditAccountIds;

    public IsType(@Nonnull Type type, @Nonnull Set<String> creditAccountIds) {
        this.type = type;
        this.creditAccountIds = creditAccountIds;
    }

    @Nonnull
    public Boolean invoke(@Nonnull Transaction transaction) {
        BigDecimal amount = new BigDecimal(transaction.amount());
        // Amounts on credit accounts carry the opposite sign
        if (creditAccountIds.contains(transaction.accountId())) {
            // For example, "-25.00" on a credit account becomes 25.00 and counts as a deposit.
            amount = amount.negate();
        }
        switch (type) {
            case WITHDRAWAL:
                return amount.compareTo(BigDecimal.ZERO) < 0;
            case DEPOSIT:
                return amount.compareTo(BigDecimal.ZERO) > 0;
        }
        // Java needs a statement after a switch with no default. With the current two constants,
        // this line is reached only if a constant is added without a case.
        throw new IllegalStateException("Missing case for type: " + type);
    }
}
