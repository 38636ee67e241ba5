/*
 * Keeps transactions whose hasImages flag is true; TransactionFiltering builds it for HAS terms
 * that mention "image".
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Predicate;

import javax.annotation.Nonnull;

class HasImages implements Predicate<Transaction> {
    @Nonnull
    public Boolean invoke(@Nonnull Transaction transaction) {
        return transaction.hasImages();
    }
}
