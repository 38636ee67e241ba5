package com.welnemex.android.transfer.account.model

/**
 * Server id of a transfer-only account; equal when the id strings match.
 */
data class TransferOnlyAccountId(val id: String)
