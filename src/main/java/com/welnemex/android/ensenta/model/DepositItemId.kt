/*
 * Composite key: a parent deposit's id paired with the item's number.
 */
package com.welnemex.android.ensenta.model

data class DepositItemId(
  val depositId: DepositId,
  val itemNumber: Int
)
