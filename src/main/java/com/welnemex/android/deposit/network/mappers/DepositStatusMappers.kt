/*
 * Translates deposit status between the API's capitalised strings and the DepositStatus enum in
 * both directions, so the two functions must stay mirror images.
 */
package com.welnemex.android.deposit.network.mappers

import com.welnemex.android.deposit.model.DepositStatus

/**
 * Matching is exact and case-sensitive, so "processing" throws.
 */
fun String.toDepositStatus(): DepositStatus = when (this) {
    "Processing" -> DepositStatus.PROCESSING
    "Rejected" -> DepositStatus.REJECTED
    "Accepted" -> DepositStatus.ACCEPTED
    else -> throw IllegalArgumentException("Corresponding enum does not exist for value $this")
}

fun DepositStatus.toNetwork(): String = when(this) {
    DepositStatus.PROCESSING -> "Processing"
    DepositStatus.REJECTED -> "Rejected"
    DepositStatus.ACCEPTED -> "Accepted"
}
