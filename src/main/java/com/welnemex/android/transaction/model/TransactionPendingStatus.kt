package com.welnemex.android.transaction.model

/**
 * Separates institution pending from WELNEMEX pending, and reconciled from never pending.
 */
enum class TransactionPendingStatus {
    INSTITUTION_PENDING,
    WELNEMEX_PENDING,
    RECONCILED,
    NEVER_PENDING
}
