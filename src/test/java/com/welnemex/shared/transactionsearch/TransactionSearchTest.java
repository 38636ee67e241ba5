/*
 * Checks how TransactionSearch parses a query into search terms and filters a fixed list of three
 * transactions. The ids helper runs a query and returns the matching ids in list order. The tests
 * cover operators (tag:, has:, type: and amount comparison) mixed with free text, quoted phrases
 * kept whole, and operator-like text that fails to parse and is searched as plain text. They also
 * cover capitalized operator names and values.
 */
package com.welnemex.shared.transactionsearch;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class TransactionSearchTest {

    /**
     * Every stub shares the account, date, missing check number and missing images. Tags come from
     * the varargs, so a call without tags gives an empty list.
     */
    private static Transaction transaction(String id, String amount, String name, String note, String... tags) {
        return new Transaction() {
            public String id() { return id; }
            public String amount() { return amount; }
            public String accountId() { return "checking"; }
            public long date() { return 1_600_000_000_000L; }
            public String displayName() { return name; }
            public String note() { return note; }
            public String checkNumber() { return null; }
            public List<String> tags() { return Arrays.asList(tags); }
            public Boolean hasImages() { return false; }
        };
    }

    /**
     * Only Grocery Mart has a note containing "weekly", only Payroll has a positive amount, and
     * Payroll has no tags.
     */
    private static final List<Transaction> TRANSACTIONS = Arrays.asList(
            transaction("1", "-4.50", "Corner Coffee", null, "food"),
            transaction("2", "-120.00", "Grocery Mart", "weekly shop", "food", "home"),
            transaction("3", "2500.00", "Payroll", null));

    private static List<String> ids(String query) {
        List<String> ids = new ArrayList<>();
        for (Transaction t : TransactionSearch.filter(query, TRANSACTIONS, Collections.<String>emptySet())) ids.add(t.id());
        return ids;
    }

    @Test
    public void operatorsAndFullTextCombine() {
        assertEquals(Arrays.asList("1", "2"), ids("tag:food"));
        // tag:food narrows the list to 1 and 2, and the free word "weekly" then matches only the
        // note of 2.
        assertEquals(Collections.singletonList("2"), ids("tag:food weekly"));
        // Only 3 matches, although -120.00 has a magnitude of 120, so the comparison is made on
        // the signed amount.
        assertEquals(Collections.singletonList("3"), ids(">100"));
        // An empty query keeps every transaction.
        assertEquals(Arrays.asList("1", "2", "3"), ids(""));
    }

    @Test
    public void hasTagsFindsTaggedTransactions() {
        // Payroll is left out because its tag list is empty.
        assertEquals(Arrays.asList("1", "2"), ids("has:tags"));
    }

    @Test
    public void quotedTermsStayWholeAndInvalidOperatorsSearchAsText() {
        List<SearchTerm> terms = TransactionSearch.getSearchTerms("\"corner coffee\" has:nothing");
        assertEquals(2, terms.size());
        // The raw text keeps the quotes, while the value drops them and keeps the inner space.
        assertEquals(new SearchTerm("\"corner coffee\"", SearchTerm.Operator.FULL_TEXT_SEARCH, "corner coffee"), terms.get(0));
        assertEquals(SearchTerm.Operator.FULL_TEXT_SEARCH, terms.get(1).operator);
        assertEquals("has:nothing", terms.get(1).value);
        // getSearchQuery joins the terms back into the query they came from.
        assertEquals("\"corner coffee\" has:nothing", TransactionSearch.getSearchQuery(terms));
    }

    @Test
    public void aLoneAmountMatchesThatAmount() {
        List<SearchTerm> terms = TransactionSearch.getSearchTerms("$4.50");
        assertEquals(SearchTerm.Operator.MATCHING_AMOUNT, terms.get(0).operator);
    }

    @Test
    public void aCapitalizedTypeValueFiltersByType() {
        // type:Credit keeps only the positive amount, 2500.00, even with a capital C.
        assertEquals(Collections.singletonList("3"), ids("type:Credit"));
    }

    @Test
    public void aCapitalizedOperatorFiltersRatherThanSearchingText() {
        // Tag: filters exactly like tag: and gives the same two ids.
        assertEquals(Arrays.asList("1", "2"), ids("Tag:food"));
    }

    @Test
    public void aDateWithAWrongSeparatorSearchesAsText() {
        List<SearchTerm> terms = TransactionSearch.getSearchTerms("from:2020-01/15");
        // A date that mixes a dash and a slash does not parse as a date operator, so the whole
        // term becomes free text.
        assertEquals(SearchTerm.Operator.FULL_TEXT_SEARCH, terms.get(0).operator);
    }
}
