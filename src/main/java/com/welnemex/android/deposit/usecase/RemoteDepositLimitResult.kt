/*
 * Outcome of a deposit-limit request: Success carries the limits, while Failure carries no error
 * detail.
 */
package com.welnemex.android.deposit.usecase

import com.welnemex.android.deposit.model.RemoteDepositLimit

sealed class RemoteDepositLimitResult {
    data class Success(val remoteDepositLimit: RemoteDepositLimit) : RemoteDepositLimitResult()
    object Failure : RemoteDepositLimitResult()
}
