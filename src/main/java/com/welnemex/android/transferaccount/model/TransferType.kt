/*
 * Lists the kinds of payment a transfer can be, with a fallback for unrecognized values.
 */
package com.welnemex.android.transferaccount.model

enum class TransferType {
    INTEREST_PAYMENT,
    PRINCIPAL_PAYMENT,
    REGULAR_PAYMENT,
    NOT_RECOGNIZED_BY_CLIENT
}
