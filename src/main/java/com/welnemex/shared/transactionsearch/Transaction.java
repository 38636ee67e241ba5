/*
 * Read-only view of a transaction that the filters in this package read. The amount is decimal
 * text parsed with BigDecimal, and the date is epoch milliseconds passed to new Date.
 */
package com.welnemex.shared.transactionsearch;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import jsinterop.annotations.JsType;

@JsType
public interface Transaction {
    @Nonnull String id();
    @Nonnull String amount();
    @Nonnull String accountId();
    long date();

    @Nullable String displayName();
    @Nullable String note();
    @Nullable String checkNumber();

    @Nonnull List<String> tags();
    @Nonnull Boolean hasImages();
}
