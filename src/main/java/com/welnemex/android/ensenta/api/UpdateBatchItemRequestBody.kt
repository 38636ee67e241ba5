/*
 * Serializable update body with the amount as a string and nullable check front and back fields.
 */
package com.welnemex.android.ensenta.api

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateBatchItemRequestBody(
  val amount: String,
  val checkFront: String?,
  val checkBack: String?
)
