/*
 * Lists the outcomes the create-transfer use case reports; each value other than SUCCESS and
 * GENERIC_ERROR matches one server error type.
 */
package com.welnemex.android.membertransfer.usecase

enum class MemberTransferResult {
    SUCCESS,
    TO_ACCOUNT_VALIDATION_FAILED,
    OVERDUE_LOAN,
    INSUFFICIENT_FUNDS,
    INVALID_TRANSFER_AMOUNT,
    TRANSFER_NOT_ALLOWED,
    INVALID_FROM_ACCOUNT,
    FROM_ACCOUNT_MAX_DEBITS_REACHED,
    UNABLE_TO_CONFIRM,
    GENERIC_ERROR
}
