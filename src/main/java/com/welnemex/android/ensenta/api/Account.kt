/*
 * Serializable account as received, with the balance kept as text; a missing sortIndex decodes as
 * null.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
data class Account(
  val accountId: String,
  val accountIndex: Int,
  val maskedAccountNumber: String,
  val accountName: String,
  val availableBalance: String,
  val sortIndex: Int? = null
)
