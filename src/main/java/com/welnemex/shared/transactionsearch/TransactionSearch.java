/*
 * Filters transactions by a typed search query. TransactionQueryParser splits the query into
 * SearchTerm values, TransactionFiltering turns those terms and the user's tag filters into
 * transaction predicates, and Predicates.matchAll combines them into the one test each transaction
 * must pass. getSearchQuery goes the other way and rebuilds query text from the terms' original
 * strings. The class is exported to JavaScript through JsInterop.
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Function;
import com.welnemex.shared.ListUtils;
import com.welnemex.shared.Predicate;
import com.welnemex.shared.Predicates;

import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import jsinterop.annotations.JsType;

@JsType
public class TransactionSearch {
    @Nonnull
    public static List<Transaction> filter(@Nonnull String query, @Nonnull List<Transaction> transactions, @Nonnull Set<String> userTagFilters) {
        List<SearchTerm> queryComponents = getSearchTerms(query);
        List<Predicate<Transaction>> predicates = TransactionFiltering.buildFilters(queryComponents, userTagFilters);
        Predicate<Transaction> predicate = buildQueryPredicate(predicates);
        return ListUtils.filter(transactions, predicate);
    }

    @Nonnull
    public static List<SearchTerm> getSearchTerms(@Nonnull String query) {
        return TransactionQueryParser.parseQuery(query);
    }

    @Nonnull
    public static String getSearchQuery(@Nonnull List<SearchTerm> searchParts) {
        // Terms are joined with a single space, so runs of whitespace between terms in the typed
        // query are not reproduced. A quoted term keeps its quote characters because
        // originalString includes them.
        return ListUtils.concat(ListUtils.map(searchParts, new Function<SearchTerm, String>() {
            @Nonnull
            @Override
            public String invoke(@Nonnull SearchTerm searchTerm) {
                return searchTerm.originalString;
            }
        }), " ");
    }

    @Nonnull
    private static Predicate<Transaction> buildQueryPredicate(@Nonnull List<Predicate<Transaction>> matchingPredicates) {
        // With no predicates, the query imposes no condition and filter keeps every transaction.
        if (matchingPredicates.isEmpty()) {
            return Predicates.alwaysTrue();
        } else {
            return Predicates.matchAll(matchingPredicates);
        }
    }
}
