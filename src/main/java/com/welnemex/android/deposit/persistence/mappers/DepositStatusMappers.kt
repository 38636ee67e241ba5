/*
 * Stores deposit status as the integer code 0, 1 or 2 and reads it back, so changing a code would
 * misread rows that are already saved.
 */
package com.welnemex.android.deposit.persistence.mappers

import com.welnemex.android.deposit.model.DepositStatus

/**
 * Any other stored number throws IllegalArgumentException.
 */
fun Int.toDepositStatus(): DepositStatus = when (this) {
    0 -> DepositStatus.PROCESSING
    1 -> DepositStatus.REJECTED
    2 -> DepositStatus.ACCEPTED
    else -> throw IllegalArgumentException("Corresponding enum does not exist for value $this")
}

fun DepositStatus.toDatabase(): Int = when(this) {
    DepositStatus.PROCESSING -> 0
    DepositStatus.REJECTED -> 1
    DepositStatus.ACCEPTED -> 2
}
