package com.welnemex.android.transferaccount.usecase

/**
 * Signals that the transfer accounts have been updated.
 */
object TransferAccountsUpdatedEvent
