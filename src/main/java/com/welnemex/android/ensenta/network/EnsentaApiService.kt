/*
 * Declares the suspending remote calls for deposit batches, accounts and deposit history, each
 * returning its own sealed response type with Success and Error cases. Every call takes the userId
 * and an EnsentaTimeProvider. Batch items are addressed by their batch, given as a Batch or its id
 * string, plus an itemNumber. postBatch creates a batch; items are then added, updated or removed
 * by number, and submitBatch sends a chosen list of item numbers.
 */
package com.welnemex.android.ensenta.network

import com.welnemex.android.ensenta.model.Batch
import com.welnemex.android.ensenta.model.BatchItem
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider
import java.math.BigDecimal

interface EnsentaApiService {

    suspend fun postBatch(
        userId: String,
        timeProvider: EnsentaTimeProvider,
        note: String?,
        accountIndex: Int
    ): PostBatchResponse

    suspend fun postBatchItem(
        userId: String,
        batch: Batch,
        batchItem: BatchItem,
        timeProvider: EnsentaTimeProvider
    ): PostBatchItemResponse

    suspend fun deleteBatchItem(
        userId: String,
        batchId: String,
        itemNumber: Int,
        timeProvider: EnsentaTimeProvider
    ): DeleteBatchItemResponse

    suspend fun updateBatchItem(
        userId: String,
        batch: Batch,
        itemNumber: Int,
        amount: BigDecimal,
        checkFrontImageBytes: ByteArray?,
        checkBackImageBytes: ByteArray?,
        timeProvider: EnsentaTimeProvider
    ): UpdateBatchItemResponse

    /**
     * itemNumbers picks which items of the batch are submitted, rather than always the whole
     * batch.
     */
    suspend fun submitBatch(
        userId: String,
        batch: Batch,
        itemNumbers: List<Int>,
        timeProvider: EnsentaTimeProvider
    ): SubmitBatchResponse

    suspend fun getDepositHistory(
        userId: String,
        timeProvider: EnsentaTimeProvider
    ): GetDepositHistoryResponse

    /**
     * The Success set holds item numbers, the same kind of key that getBatchItem takes, so
     * statuses can be followed by per-item fetches.
     */
    suspend fun getBatchStatus(
        userId: String,
        batchId: String,
        timeProvider: EnsentaTimeProvider
    ): GetBatchStatusResponse

    suspend fun getBatchItem(
        userId: String,
        batchId: String,
        itemNumber: Int,
        timeProvider: EnsentaTimeProvider
    ): GetBatchItemResponse

    suspend fun getAccounts(
        userId: String,
        timeProvider: EnsentaTimeProvider
    ): GetAccountsResponse

}
