package com.welnemex.android.transaction.model

/**
 * Server id of a transaction; equal when the id strings match.
 */
data class TransactionId(val id: String)
