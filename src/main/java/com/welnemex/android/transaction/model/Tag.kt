/*
 * Immutable value pairing a tag name with its transaction and a global flag.
 */
package com.welnemex.android.transaction.model

data class Tag(val name: String, val transactionId: TransactionId, val isGlobal: Boolean)
