/*
 * Keeps transactions whose check number parses as an integer at or below the bound. A null or
 * non-numeric check number never matches.
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Predicate;

import javax.annotation.Nonnull;

class ToCheckNumber implements Predicate<Transaction> {
    private int checkNumber;

    public ToCheckNumber(int checkNumber) {
        this.checkNumber = checkNumber;
    }

    @Nonnull
    public Boolean invoke(@Nonnull Transaction transaction) {
        Integer transactionCheckNumber = ParserUtils.safeParseInteger(transaction.checkNumber());
        return transactionCheckNumber != null && transactionCheckNumber <= checkNumber;
    }
}
