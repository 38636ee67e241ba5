package com.welnemex.android.transaction.network

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.transaction.model.Transaction
import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.user.model.UserId

interface TransactionNetworkService {
    /**
     * This is the single failure value, so callers learn that a call failed but not why.
     */
    object Error

    /** Perform an edit of the transaction represented by the transactionId and accountId along
     * with the note, tags, images to keep and the new image to upload. */
    suspend fun editTransaction(
        userId: UserId,
        accountId: AccountId,
        transactionId: TransactionId,
        note: String,
        tags: List<String>,
        imageIdsToKeep: List<String>,
        imageToUpload: ImageUpload?,
    ): Either<Error, TransactionEdited>

    /**
     * Pages through results by limit and offset and returns domain Transactions.
     */
    suspend fun getPagedTransactionsForAccount(
        userId: UserId,
        accountId: AccountId,
        limit: Int,
        offset: Int,
    ): Either<Error, List<Transaction>>
}
