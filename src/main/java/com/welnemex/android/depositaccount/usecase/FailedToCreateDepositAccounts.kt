/*
 * Error value returned by CreateRdcAccountsUseCase for non-200 responses or unparseable bodies.
 */
package com.welnemex.android.depositaccount.usecase

object FailedToCreateDepositAccounts
