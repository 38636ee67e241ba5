/*
 * Keeps transactions whose check number parses as an integer at or above the bound. A null or
 * non-numeric check number, such as "A12", parses to null and never matches.
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Predicate;

import javax.annotation.Nonnull;

class FromCheckNumber implements Predicate<Transaction> {
    private int checkNumber;

    public FromCheckNumber(int checkNumber) {
        this.checkNumber = checkNumber;
    }

    @Nonnull
    public Boolean invoke(@Nonnull Transaction transaction) {
        Integer transactionCheckNumber = ParserUtils.safeParseInteger(transaction.checkNumber());
        return transactionCheckNumber != null && transactionCheckNumber>= checkNumber;
    }
}
