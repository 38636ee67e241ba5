/*
 * Bundles the payee's name, an optional nickname and the type-specific creation details.
 */
package com.welnemex.android.payee.usecase

data class PayeeCreationData(
  val name: String,
  val nickname: String?,
  val payeeCreationType: PayeeCreationType
)
