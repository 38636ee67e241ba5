package com.welnemex.android.deposit.usecase

/**
 * Signals that a deposit failed to submit.
 */
object FailedToSubmitDeposit
