/*
 * Identifies one image by its transaction id and user image id.
 */
package com.welnemex.android.transaction.model

data class GetTransactionImageData(
  val transactionId: TransactionId,
  val transactionImageId: UserImageId,
)
