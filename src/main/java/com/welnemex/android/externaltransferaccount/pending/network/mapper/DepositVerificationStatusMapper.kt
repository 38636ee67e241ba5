/*
 * Maps a status string from the network to a DepositVerificationStatus by exact, case-sensitive
 * comparison.
 */
package com.welnemex.android.externaltransferaccount.pending.network.mapper

import com.welnemex.android.externaltransferaccount.pending.model.DepositVerificationStatus

internal fun String.toDepositVerificationStatus(): DepositVerificationStatus {
    // Any other value, such as "Pending" with a capital P, becomes NOT_RECOGNIZED_BY_CLIENT
    // instead of throwing.
    return when (this) {
        "pending" -> DepositVerificationStatus.PENDING
        "lockedOut" -> DepositVerificationStatus.LOCKED_OUT
        "verificationFailed" -> DepositVerificationStatus.VERIFICATION_FAILED
        else -> DepositVerificationStatus.NOT_RECOGNIZED_BY_CLIENT
    }
}
