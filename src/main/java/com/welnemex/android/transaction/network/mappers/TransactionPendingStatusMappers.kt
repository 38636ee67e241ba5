/*
 * Converts pending-status strings between the server format and TransactionPendingStatus.
 */
package com.welnemex.android.transaction.network.mappers

import com.welnemex.android.transaction.model.TransactionPendingStatus

/**
 * Matching is exact and case-sensitive, and any unrecognized string falls back to NEVER_PENDING,
 * so "reconciled" in lower case yields NEVER_PENDING.
 */
fun String.pendingStatusToDomain(): TransactionPendingStatus {
    return when (this) {
        "Reconciled" -> TransactionPendingStatus.RECONCILED
        "NoReconciliation" -> TransactionPendingStatus.NEVER_PENDING
        "InstitutionPending" -> TransactionPendingStatus.INSTITUTION_PENDING
        "WelnemexPending" -> TransactionPendingStatus.WELNEMEX_PENDING
        else -> TransactionPendingStatus.NEVER_PENDING
    }
}

/**
 * Exhaustive over the enum; because of the fallback above, an unknown incoming status is sent back
 * as "NoReconciliation".
 */
fun TransactionPendingStatus.toNetwork(): String {
    return when (this) {
        TransactionPendingStatus.INSTITUTION_PENDING -> "InstitutionPending"
        TransactionPendingStatus.WELNEMEX_PENDING -> "WelnemexPending"
        TransactionPendingStatus.RECONCILED -> "Reconciled"
        TransactionPendingStatus.NEVER_PENDING -> "NoReconciliation"
    }
}
