package com.welnemex.shared;

import javax.annotation.Nonnull;

/**
 * Loose text matching for searches typed by a user.
 */
public class FuzzySearch {
    private FuzzySearch() {
    }

    /**
     * True when every word of [query] appears somewhere in [text], ignoring case and word order:
     * "coffee star" matches "STARBUCKS COFFEE #12".
     */
    public static boolean compare(@Nonnull String query, @Nonnull String text) {
        String lowerText = text.toLowerCase();
        for (String word : query.toLowerCase().trim().split("\\s+")) {
            if (!lowerText.contains(word)) {
                return false;
            }
        }
        return true;
    }
}
