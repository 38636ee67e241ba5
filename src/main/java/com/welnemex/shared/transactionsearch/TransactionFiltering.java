/*
 * Turns parsed search terms into transaction predicates. buildFilters maps each SearchTerm through
 * filterForTerm, which switches on the operator, parses the value text with ParserUtils or
 * DateUtil, and builds the matching predicate class. A malformed value raises
 * IllegalArgumentException instead of producing a predicate. creditAccountIds is passed through
 * only to IsType, for TYPE terms.
 */
package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.Function;
import com.welnemex.shared.ListUtils;
import com.welnemex.shared.Predicate;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

class TransactionFiltering {
    /**
     * Yields one predicate per term. creditAccountIds is final so the anonymous Function can
     * capture it.
     */
    static List<Predicate<Transaction>> buildFilters(@Nonnull List<SearchTerm> searchTerms,
                                                     @Nonnull final Set<String> creditAccountIds) {
        return ListUtils.map(searchTerms, new Function<SearchTerm, Predicate<Transaction>>() {
            @Nonnull
            @Override
            public Predicate<Transaction> invoke(@Nonnull SearchTerm searchTerm) {
                return filterForTerm(searchTerm, creditAccountIds);
            }
        });
    }
    /**
     * Picks the predicate for one term by its operator. Values that fail to parse are reported as
     * IllegalArgumentException carrying the raw value.
     */
    private static Predicate<Transaction> filterForTerm(@Nonnull SearchTerm term,
                                                        @Nonnull Set<String> creditAccountIds) {
        switch (term.operator) {
            case FULL_TEXT_SEARCH:
                return new FullTextSearch(term.value);
            case HAS:
                // These are substring tests, run in this order. "images" and "has image" both pick
                // HasImages, and a value that contains both "image" and "note" also picks
                // HasImages, because that test comes first.
                if (term.value.toLowerCase().contains("image")) {
                    return new HasImages();
                } else if (term.value.toLowerCase().contains("note")) {
                    return new HasNote();
                } else if (term.value.toLowerCase().contains("tag")) {
                    return new Predicate<Transaction>() {
                        @Nonnull
                        @Override
                        public Boolean invoke(@Nonnull Transaction transaction) {
                            // Any non-empty tag list matches; no particular tag is required.
                            return !transaction.tags().isEmpty();
                        }
                    };
                } else {
                    throw new IllegalArgumentException("Invalid HAS value: " + term.value);
                }
            case TYPE:
                // Exact, case-insensitive match; "credit" means deposit and "debit" means
                // withdrawal, after the credit-account sign flip in IsType.
                if (term.value.equalsIgnoreCase("credit")) {
                    return new IsType(IsType.Type.DEPOSIT, creditAccountIds);
                } else if (term.value.equalsIgnoreCase("debit")) {
                    return new IsType(IsType.Type.WITHDRAWAL, creditAccountIds);
                } else {
                    throw new IllegalArgumentException("Invalid TYPE value: " + term.value);
                }
            case TAG:
                // ContainsTag compares tags without regard to case.
                return new ContainsTag(term.value);
            case GREATER_THAN: {
                // safeParseBigDecimal strips "$", so a value of "$20" parses as 20.
                BigDecimal amount = ParserUtils.safeParseBigDecimal(term.value);
                if (amount == null) {
                    throw new IllegalArgumentException("Invalid amount: " + term.value);
                } else {
                    return new HasAmountGreaterThan(amount);
                }
            }
            case LESS_THAN: {
                BigDecimal amount = ParserUtils.safeParseBigDecimal(term.value);
                if (amount == null) {
                    throw new IllegalArgumentException("Invalid amount: " + term.value);
                } else {
                    return new HasAmountLessThan(amount);
                }
            }
            case GREATER_THAN_OR_EQUAL_TO: {
                BigDecimal amount = ParserUtils.safeParseBigDecimal(term.value);
                if (amount == null) {
                    throw new IllegalArgumentException("Invalid amount: " + term.value);
                } else {
                    return new HasAmountGreaterThanOrEqualTo(amount);
                }
            }
            case LESS_THAN_OR_EQUAL_TO: {
                BigDecimal amount = ParserUtils.safeParseBigDecimal(term.value);
                if (amount == null) {
                    throw new IllegalArgumentException("Invalid amount: " + term.value);
                } else {
                    return new HasAmountLessThanOrEqualTo(amount);
                }
            }
            case MATCHING_AMOUNT: {
                // The parsed scale is kept, and MatchingAmount uses it as the precision: "12.3" is
                // compared to one decimal place.
                BigDecimal amount = ParserUtils.safeParseBigDecimal(term.value);
                if (amount == null) {
                    throw new IllegalArgumentException("Invalid amount: " + term.value);
                } else {
                    return new MatchingAmount(amount);
                }
            }
            case MATCHING_MONTH:
                // DateUtil resolves the month name; MatchingMonth fixes the year itself when it is
                // constructed.
                return new MatchingMonth(DateUtil.getMonthFromName(term.value));
            case MATCHING_MONTH_OF_YEAR: {
                // Expects a month name and a year separated by a single space. A value with no
                // space has no index 1, so the array access throws before the year check runs.
                String[] monthNameAndYear = term.value.split(" ");
                DateUtil.Month month = DateUtil.getMonthFromName(monthNameAndYear[0]);
                Integer year = ParserUtils.safeParseInteger(monthNameAndYear[1]);
                // Only the year is checked here; the month name is left to
                // DateUtil.getMonthFromName.
                if (year == null ) {
                    throw new IllegalArgumentException("Invalid year: " + term.value);
                }
                return new MatchingMonthOfYear(month, year);
            }
            case MATCHING_DAY_OF_MONTH: {
                // Expects a month name then a day number; the year comes from MatchingDayOfMonth
                // itself.
                String[] monthNameAndDay = term.value.split(" ");
                DateUtil.Month month = DateUtil.getMonthFromName(monthNameAndDay[0]);
                Integer day = ParserUtils.safeParseInteger(monthNameAndDay[1]);
                if (day == null ) {
                    throw new IllegalArgumentException("Invalid day: " + term.value);
                }
                return new MatchingDayOfMonth(month, day);
            }
            case MATCHING_DATE: {
                // Expects the month name, the day followed by a comma, and the year, split on
                // spaces. The comma is dropped from the day token, so "5," gives 5. The month name
                // at index 0 goes to DateUtil.createDayWithMonthName without being parsed here.
                String[] monthNameAndDayAndYear = term.value.split(" ");
                Integer day = ParserUtils.safeParseInteger(monthNameAndDayAndYear[1].replace(",",""));
                Integer year = ParserUtils.safeParseInteger(monthNameAndDayAndYear[2]);
                if (day == null || year == null) {
                    throw new IllegalArgumentException("Invalid date: " + term.value);
                }
                return new MatchingDate(DateUtil.createDayWithMonthName(year, monthNameAndDayAndYear[0], day));
            }
            case CHECK_START: {
                // Check numbers must pass Integer.parseInt, so a value such as "1001.5" is
                // rejected.
                Integer checkNumber = ParserUtils.safeParseInteger(term.value);
                if (checkNumber == null) {
                    throw new IllegalArgumentException("Invalid amount: " + term.value);
                } else {
                    return new FromCheckNumber(checkNumber);
                }
            }
            case CHECK_END: {
                Integer checkNumber = ParserUtils.safeParseInteger(term.value);
                if (checkNumber == null) {
                    throw new IllegalArgumentException("Invalid amount: " + term.value);
                } else {
                    return new ToCheckNumber(checkNumber);
                }
            }
            // This case has no braces, so toDate stays in scope for the rest of the switch; FROM
            // uses a different variable name, which keeps the two from clashing.
            case TO:
                // Values must have the yyyy-MM-dd shape that safeParseDate checks.
                Date toDate = ParserUtils.safeParseDate(term.value);
                if (toDate == null) {
                    throw new IllegalArgumentException("Invalid date: " + term.value);
                } else {
                    return new ToDate(toDate);
                }
            case FROM:
                // Same format as TO; the resulting FromDate bound includes the day itself.
                Date fromDate = ParserUtils.safeParseDate(term.value);
                if (fromDate == null) {
                    throw new IllegalArgumentException("Invalid date: " + term.value);
                } else {
                    return new FromDate(fromDate);
                }
            default:
                // Reached only by an operator constant added without a case, since each of the
                // seventeen current constants has one.
                throw new IllegalArgumentException("Unhandled Operator (Did you forget to add handling for it?): " + term.operator);
        }
    }
}
