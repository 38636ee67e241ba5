/*
 * Immutable value for one parsed search term: the raw text, the operator that TransactionFiltering
 * uses to pick a filter, and the operator's argument text. @JsType exposes the class and its enum
 * to JavaScript through JsInterop.
 */
package com.welnemex.shared.transactionsearch;

import java.util.Objects;

import javax.annotation.Nonnull;

import jsinterop.annotations.JsType;

@JsType
public class SearchTerm {
    @JsType
    public enum Operator {
        FULL_TEXT_SEARCH,
        HAS,
        TYPE,
        TAG,
        GREATER_THAN,
        LESS_THAN,
        GREATER_THAN_OR_EQUAL_TO,
        LESS_THAN_OR_EQUAL_TO,
        MATCHING_AMOUNT,
        MATCHING_MONTH,
        MATCHING_MONTH_OF_YEAR,
        MATCHING_DAY_OF_MONTH,
        MATCHING_DATE,
        CHECK_START,
        CHECK_END,
        TO,
        FROM
    }

    /**
     * Raw text the term came from. It is part of equality, so two terms with the same operator and
     * value but different source text are not equal.
     */
    @Nonnull public final String originalString;
    @Nonnull public final Operator operator;
    /**
     * Argument text, not yet interpreted; each operator parses it in its own way, for example as
     * an amount, a yyyy-MM-dd date or a month name.
     */
    @Nonnull public final String value;

    public SearchTerm(@Nonnull String originalString,
                      @Nonnull Operator operator,
                      @Nonnull String value) {
        this.originalString = originalString;
        this.operator = operator;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchTerm that = (SearchTerm) o;
        return originalString.equals(that.originalString) &&
                operator == that.operator &&
                value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(originalString, operator, value);
    }

    @Override
    public String toString() {
        return "SearchTerm{" +
                "originalString='" + originalString + '\'' +
                ", operator=" + operator +
                ", value='" + value + '\'' +
                '}';
    }
}
