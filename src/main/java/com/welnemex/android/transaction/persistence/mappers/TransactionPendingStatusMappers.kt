/*
 * Converts transaction pending statuses to and from the integers stored in the database. The two
 * functions must stay in step so that a status written by toDatabase reads back as the same
 * status.
 */
package com.welnemex.android.transaction.persistence.mappers

import com.welnemex.android.transaction.model.TransactionPendingStatus

internal fun Int.toTransactionPendingStatus(): TransactionPendingStatus =
    when (this) {
        0 -> TransactionPendingStatus.INSTITUTION_PENDING
        1 -> TransactionPendingStatus.WELNEMEX_PENDING
        2 -> TransactionPendingStatus.RECONCILED
        // Both 3 and any unrecognised integer, such as -1 or 4, read back as NEVER_PENDING, so
        // decoding never throws.
        3 -> TransactionPendingStatus.NEVER_PENDING
        else -> TransactionPendingStatus.NEVER_PENDING
    }

internal fun TransactionPendingStatus.toDatabase(): Int =
    when (this) {
        TransactionPendingStatus.INSTITUTION_PENDING -> 0
        TransactionPendingStatus.WELNEMEX_PENDING -> 1
        TransactionPendingStatus.RECONCILED -> 2
        TransactionPendingStatus.NEVER_PENDING -> 3
    }
