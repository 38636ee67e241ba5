/*
 * Pairs a transaction id with the id of one of its user images.
 */
package com.welnemex.android.transaction.usecase

import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.model.UserImageId

data class GetTransactionImageEvent(val transactionId: TransactionId, val imageId: UserImageId)
