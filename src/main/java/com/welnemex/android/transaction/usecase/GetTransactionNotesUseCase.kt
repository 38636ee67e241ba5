/*
 * Reads the notes of a locally stored transaction, returning an empty string when the transaction
 * or its notes are absent.
 */
package com.welnemex.android.transaction.usecase

import com.welnemex.android.transaction.model.TransactionId
import com.welnemex.android.transaction.persistence.TransactionDao
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class GetTransactionNotesUseCase(
    private val transactionDao: TransactionDao,
    dispatchers: DispatcherProvider
) : SingleUseCase<TransactionId,String>(dispatchers) {

    override suspend fun run(params: TransactionId): String {
        return readTransactionNotes(params).orEmpty()
    }

    private suspend fun readTransactionNotes(transactionId:TransactionId):String? {
        // The transaction lookup and its notes are both optional values. orNull turns either
        // absence into null, which orEmpty in run then maps to "".
        return transactionDao.readTransaction(transactionId).orNull()?.notes?.orNull()
    }
}
