package com.welnemex.android.deposit.model

/**
 * Server id of a remote deposit; Java callers read it through getId().
 */
data class DepositId(val id: String)
