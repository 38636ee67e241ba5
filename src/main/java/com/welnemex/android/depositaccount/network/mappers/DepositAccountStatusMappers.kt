package com.welnemex.android.depositaccount.network.mappers

import com.welnemex.android.depositaccount.model.DepositAccountStatus

/**
 * Matching is exact and case-sensitive, so "pending" or null also yields PENDING; keep strings in
 * step with toNetwork.
 */
fun String?.toDepositAccountStatus(): DepositAccountStatus =
    when (this) {
        "Pending" -> DepositAccountStatus.PENDING
        "Approved" -> DepositAccountStatus.APPROVED
        "Rejected" -> DepositAccountStatus.REJECTED
        else -> DepositAccountStatus.PENDING // TODO: We should use a value that represents an unknown state for this
    }

fun DepositAccountStatus.toNetwork(): String =
    when (this) {
        DepositAccountStatus.PENDING -> "Pending"
        DepositAccountStatus.APPROVED -> "Approved"
        DepositAccountStatus.REJECTED -> "Rejected"
    }
