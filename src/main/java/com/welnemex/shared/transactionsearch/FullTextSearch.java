/*
 * Fuzzy full-text predicate over a transaction's display name and note. An empty query matches
 * every transaction; otherwise either field must be non-empty and pass FuzzySearch.compare.
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.FuzzySearch;
import com.welnemex.shared.Predicate;

import javax.annotation.Nonnull;

public class FullTextSearch implements Predicate<Transaction> {
    @Nonnull private String query;
    private boolean isQueryEmpty;

    public FullTextSearch(@Nonnull String query) {
        this.query = query;
        // Cached once, so invoke can return true before it reads any transaction field.
        isQueryEmpty = query.isEmpty();
    }

    @Nonnull
    public Boolean invoke(@Nonnull Transaction transaction) {
        String displayName = transaction.displayName();
        String note = transaction.note();
        // Null or empty fields are skipped before compare is called, so compare only ever receives
        // non-empty text.
        return isQueryEmpty
                || ((displayName != null) && !displayName.isEmpty() && FuzzySearch.compare(query, displayName)
                    || ((note != null) && !note.isEmpty() && FuzzySearch.compare(query, note)));
    }
}
