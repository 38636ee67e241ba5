/*
 * Keeps transactions whose note is neither null nor empty. A note of only spaces still counts.
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Predicate;

import javax.annotation.Nonnull;

class HasNote implements Predicate<Transaction> {
    @Nonnull
    public Boolean invoke(@Nonnull Transaction transaction) {
        String note = transaction.note();
        return note != null && !note.isEmpty();
    }
}
