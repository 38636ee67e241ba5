package com.welnemex.shared.transactionsearch;

import com.welnemex.shared.ListUtils;
import com.welnemex.shared.Predicate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

class TransactionQueryParser {

    private static final String WHITESPACE_CHARS = " \f\n\r\t\u000b\u00a0\u1680\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u2028\u2029\u202f\u205f\u3000\ufeff";

    private static final Map<Character, String> QUOTATION_DELIMITERS = new HashMap<>();

    private static final Map<String, SearchTerm.Operator> OPERATOR_MAP = new HashMap<>();

    static {
        QUOTATION_DELIMITERS.put('"', "\"");
        QUOTATION_DELIMITERS.put('\'', "'");

        // things that look similar to an apostrophe
        QUOTATION_DELIMITERS.put('`', "`´");
        QUOTATION_DELIMITERS.put('´', "`´");

        // smart quotes
        QUOTATION_DELIMITERS.put('\u2018', "\u2018\u2019");
        QUOTATION_DELIMITERS.put('\u2019', "\u2018\u2019");
        QUOTATION_DELIMITERS.put('\u201C', "\u201C\u201D");
        QUOTATION_DELIMITERS.put('\u201D', "\u201C\u201D");

        OPERATOR_MAP.put("type:", SearchTerm.Operator.TYPE);
        OPERATOR_MAP.put("is:", SearchTerm.Operator.TYPE);
        OPERATOR_MAP.put("tag:", SearchTerm.Operator.TAG);
        OPERATOR_MAP.put(">", SearchTerm.Operator.GREATER_THAN);
        OPERATOR_MAP.put(">=", SearchTerm.Operator.GREATER_THAN_OR_EQUAL_TO);
        OPERATOR_MAP.put("<", SearchTerm.Operator.LESS_THAN);
        OPERATOR_MAP.put("<=", SearchTerm.Operator.LESS_THAN_OR_EQUAL_TO);
        OPERATOR_MAP.put("check-start:", SearchTerm.Operator.CHECK_START);
        OPERATOR_MAP.put("check-end:", SearchTerm.Operator.CHECK_END);
        OPERATOR_MAP.put("from:", SearchTerm.Operator.FROM);
        OPERATOR_MAP.put("to:", SearchTerm.Operator.TO);
        OPERATOR_MAP.put("has:", SearchTerm.Operator.HAS);
    }

    static List<SearchTerm> parseQuery(@Nonnull String query) {

        List<SearchTerm> searchTerms = new ArrayList<>();

        /***************************************************************************************
         * NOTE: the query is read from left to right. Characters are collected into *searchTerm*, and every
         * character that is not a closing delimiter (including quote characters) is also collected into
         * *originalString*. An opening quote switches the active delimiter from whitespace to the matching
         * closing quote characters, so text inside quotes, including whitespace and other kinds of quotes,
         * stays in one term. When the active delimiter is reached, the collected term is built and all
         * state is reset.
         *
         * While collecting, if there is no *operator* yet and no quote is active, the lowercased *searchTerm*
         * is checked against the known operators, like "from:" or "tag:". If it matches, it becomes the
         * *operator* and *searchTerm* starts over empty, so the operator text itself is not searched for.
         * Once an operator exists, *originalString* is checked the same way, so a longer operator
         * (for example ">=" after ">") can replace it.
         ***************************************************************************************/

        // the term as typed, including any quote characters
        String originalString = "";
        // this is what we use to store the term
        String searchTerm = "";
        // operator is whatever operator was typed prior to the current search term
        String operator = null;
        // whitespaceQuotationCharacter is the character or character sequence used to delimit quoted search terms
        // Initially, things are delimited by whitespace (meaning there is no quote active), but this is reset every
        // time we finish a search term
        String whitespaceQuotationCharacter = WHITESPACE_CHARS;
        for (int i = 0; i < query.length(); i++) {
            char currentChar = query.charAt(i);
            String delimitingCharString = Character.toString(currentChar);
            if (whitespaceQuotationCharacter.indexOf(currentChar) >= 0) {
                if (operator != null || searchTerm.length() != 0) {
                    if (!whitespaceQuotationCharacter.equals(WHITESPACE_CHARS)) {
                        originalString += Character.toString(currentChar);
                    }
                    SearchTerm parsedSearchTerm = buildSearchTerm(operator, originalString, searchTerm);
                    if (parsedSearchTerm != null) {
                        searchTerms.add(parsedSearchTerm);
                    }

                    // reset params:
                    operator = null;
                    searchTerm = "";
                    originalString = "";
                    whitespaceQuotationCharacter = WHITESPACE_CHARS;
                }
            } else if (QUOTATION_DELIMITERS.containsKey(currentChar) && searchTerm.length() == 0) {
                whitespaceQuotationCharacter = QUOTATION_DELIMITERS.get(currentChar);
                originalString += delimitingCharString;
            } else {
                searchTerm += delimitingCharString;
                originalString += delimitingCharString;
                if (operator == null
                        && whitespaceQuotationCharacter.equals(WHITESPACE_CHARS)
                        && isValidOperator(searchTerm)) {
                    operator = searchTerm;
                    searchTerm = "";
                } else {
                    String potentialOperator = operator != null ? originalString : null;
                    if (operator != null
                            && isValidOperator(potentialOperator)) {
                        searchTerm = "";
                        operator = potentialOperator;
                    }
                }
            }
        }

        SearchTerm parsedSearchTerm = buildSearchTerm(operator, originalString, searchTerm);
        if (parsedSearchTerm != null) {
            searchTerms.add(parsedSearchTerm);
        }

        if (shouldSearchForSpecialFilters(searchTerms)) {
            SearchTerm specialSearchFilterTerm = findSpecialFilter(query);
            if (specialSearchFilterTerm != null) {
                return ListUtils.listOf(specialSearchFilterTerm);
            }
        }

        return searchTerms;
    }

    private static boolean shouldSearchForSpecialFilters(List<SearchTerm> searchTerms) {
        return ListUtils.all(searchTerms, new Predicate<SearchTerm>() {
            @Nonnull
            @Override
            public Boolean invoke(@Nonnull SearchTerm searchTerm) {
                return searchTerm.operator == SearchTerm.Operator.FULL_TEXT_SEARCH;
            }
        });
    }

    @Nullable
    private static SearchTerm buildSearchTerm(@Nullable String operator, @Nonnull String originalString, @Nonnull String searchTerm) {
        if (searchTerm.length() == 0 && operator == null) {
            return null;
        }

        if (operator != null && searchTerm.length() == 0) {
            return new SearchTerm(originalString, SearchTerm.Operator.FULL_TEXT_SEARCH, operator);
        }

        if (operator != null) {
            boolean isValidOperator = isValidOperator(operator.toLowerCase(), searchTerm.toLowerCase());
            if (isValidOperator) {
                return new SearchTerm(originalString, toTypedOperator(operator.toLowerCase()), searchTerm);
            } else {
                String fullTextSearch = operator + searchTerm;
                return new SearchTerm(originalString, SearchTerm.Operator.FULL_TEXT_SEARCH, fullTextSearch);
            }
        }

        return new SearchTerm(originalString, SearchTerm.Operator.FULL_TEXT_SEARCH, searchTerm);
    }

    private static boolean isValidOperator(@Nonnull String operator) {
        return isValidOperator(operator.toLowerCase(), null);
    }

    private static boolean isValidOperator(@Nonnull String operator, @Nullable String searchTerm) {
        if (operator.equals("has:")) {
            return searchTerm == null
                    || searchTerm.equals("image")
                    || searchTerm.equals("note")
                    || searchTerm.equals("tag")
                    || searchTerm.equals("images")
                    || searchTerm.equals("notes")
                    || searchTerm.equals("tags");
        } else if (operator.equals("type:") || operator.equals("is:")) {
            return searchTerm == null
                    || searchTerm.equals("credit")
                    || searchTerm.equals("debit");
        } else if (operator.equals("to:") || operator.equals("from:")) {
            return searchTerm == null || ParserUtils.safeParseDate(searchTerm) != null;
        } else if (operator.equals(">") || operator.equals(">=") || operator.equals("<") || operator.equals("<=")) {
            return searchTerm == null || ParserUtils.safeParseBigDecimal(searchTerm) != null;
        } else if (operator.equals("tag:")) {
            return searchTerm == null || searchTerm.length() > 0;
        } else if (operator.equals("check-start:") || operator.equals("check-end:")) {
            return searchTerm == null || ParserUtils.safeParseInteger(searchTerm) != null;
        } else {
            return false;
        }
    }

    @Nonnull
    private static SearchTerm.Operator toTypedOperator(@Nullable String operator) {
        SearchTerm.Operator typedOperator = OPERATOR_MAP.get(operator);
        if (typedOperator == null) {
            return SearchTerm.Operator.FULL_TEXT_SEARCH;
        }
        return typedOperator;
    }

    @Nullable
    private static SearchTerm findSpecialFilter(@Nonnull String query) {
        boolean isAmount = query.startsWith("$") || query.startsWith("-$");

        if (isAmount) {
            BigDecimal amount = ParserUtils.safeParseBigDecimal(query);
            if (amount != null) {
                return new SearchTerm(query, SearchTerm.Operator.MATCHING_AMOUNT, amount.toString());
            }
            return null;
        }

        if (DateUtil.startsWithMonth(query)) {
            String[] components = query.split(" ");
            Integer day = null;
            Integer year = null;
            if (components.length == 2) {
                String second = components[1].replace(",", "");
                int secondLength = second.length();
                if (secondLength == 4) {
                    year = ParserUtils.safeParseInteger(second);
                } else if (secondLength == 1 || secondLength == 2) {
                    day = ParserUtils.safeParseInteger(second);
                }
            } else if (components.length == 3) {
                String second = components[1].replace(",", "");
                int secondLength = second.length();
                String third = components[2];
                int thirdLength = third.length();

                if (secondLength == 1 || secondLength == 2) {
                    day = ParserUtils.safeParseInteger(second);
                }
                if (thirdLength == 4) {
                    year = ParserUtils.safeParseInteger(third);
                }
            }

            SearchTerm.Operator operator = SearchTerm.Operator.MATCHING_MONTH;
            if (year != null && day != null) {
                operator = SearchTerm.Operator.MATCHING_DATE;
            } else if (year != null) {
                operator = SearchTerm.Operator.MATCHING_MONTH_OF_YEAR;
            } else if (day != null) {
                operator = SearchTerm.Operator.MATCHING_DAY_OF_MONTH;
            }

            return new SearchTerm(query, operator, query);
        }

        return null;
    }
}
