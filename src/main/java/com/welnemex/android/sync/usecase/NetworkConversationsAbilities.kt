/*
 * Holds two boolean flags for conversations, one named accounts and one named transactions.
 */
package com.welnemex.android.sync.usecase

data class NetworkConversationsAbilities(
  val accounts: Boolean,
  val transactions: Boolean
)
