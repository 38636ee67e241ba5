/*
 * Image reference by id and URL; amount and check number may be absent.
 */
package com.welnemex.android.transaction.model

import java.math.BigDecimal

data class ProviderImage(
  val id: ProviderImageId,
  val url: String,
  val amount: BigDecimal?,
  val checkNumber: String?,
)
