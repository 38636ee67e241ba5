/*
 * Wire form of a transaction amount, where amount stays a decimal string until it is mapped.
 */
package com.welnemex.conversations.noun.network

data class NetworkTransactionAmount(
    val amount: String,
    val accountType: String,
    val pending: Boolean
)
