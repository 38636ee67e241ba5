package com.welnemex.android.transferaccount.model

/**
 * Server id of a transfer account; used as a map key, so equality is by the id string.
 */
data class TransferAccountId(val id: String)
