/*
 * Tests whether any tag on a transaction equals the query tag, ignoring case. Both sides are
 * lower-cased, the query only once, in the constructor.
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Predicate;

import javax.annotation.Nonnull;

class ContainsTag implements Predicate<Transaction> {
    @Nonnull private String queryTag;

    public ContainsTag(@Nonnull String queryTag) {
        this.queryTag = queryTag.toLowerCase();
    }

    @Nonnull
    public Boolean invoke(@Nonnull Transaction transaction) {
        // An empty tag list falls through to false.
        for (String tag : transaction.tags()) {
            if (tag.toLowerCase().equals(queryTag)) {
                return true;
            }
        }
        return false;
    }
}
