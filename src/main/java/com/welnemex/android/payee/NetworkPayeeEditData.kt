/*
 * Serializable request body carrying a payee's nickname, default pay-from account id and
 * type-specific details.
 */
package com.welnemex.android.payee

import kotlinx.serialization.Serializable

@Suppress("MatchingDeclarationName")
@Serializable
data class NetworkPayeeEditData(
  val nickname: String,
  val defaultPayFromAccount: String, // account id
  val payeeType: NetworkPayeeEditType,
)
