/*
 * Submits one more check to an existing batch, polls until the batch reports the new item as
 * processed, then reads that item's status and maps it to an AddSubsequentCheckResult. Only a
 * SuccessfulSubmission from the add call goes on, and its item id drives both the polling loop and
 * the item-status lookup. A failure or expired session at the add, poll or lookup stage ends the
 * call at once with the matching Error or EnsentaSessionExpired result.
 */
package com.welnemex.android.ensenta.deposit.add.usecase

import com.welnemex.android.ensenta.deposit.common.presentation.Check
import com.welnemex.android.ensenta.model.Batch
import com.welnemex.android.ensenta.usecase.AddBatchItemResult
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusResult
import com.welnemex.android.ensenta.usecase.GetBatchItemStatusUseCase
import com.welnemex.android.ensenta.usecase.GetBatchStatusResult
import com.welnemex.android.ensenta.usecase.GetBatchStatusUseCase
import com.welnemex.android.utils.SingleUseCase
import kotlinx.coroutines.delay
import java.math.BigDecimal

/**
 * Pause before each batch-status check, in milliseconds.
 */
private const val POLLING_DELAY_MS = 2000L

class AddSubsequentCheckSingleUseCase(
    private val addBatchItemUseCase: SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>,
    private val getBatchStatusUseCase: GetBatchStatusUseCase,
    private val getBatchItemStatusUseCase: GetBatchItemStatusUseCase
) : AddSubsequentCheckUseCase {
    override suspend fun addSubsequentCheck(
        batch: Batch,
        checkAmount: String,
        checkFrontBytes: ByteArray,
        checkBackBytes: ByteArray
    ): AddSubsequentCheckResult {
        // BigDecimal throws NumberFormatException unless checkAmount is a plain decimal string
        // such as "12.50", so the amount must be valid before this call.
        val params = AddBatchItemUseCaseParams(
            batch = batch,
            amount = BigDecimal(checkAmount),
            checkFrontImageBytes = checkFrontBytes,
            checkBackImageBytes = checkBackBytes
        )
        // Only SuccessfulSubmission falls through, keeping its itemId; every other outcome returns
        // here.
        val addBatchItemResult = when (val result = addBatchItemUseCase.run(params)) {
            is AddBatchItemResult.SuccessfulSubmissionAndProcessing -> {
                return AddSubsequentCheckResult.Error
            }
            is AddBatchItemResult.SuccessfulSubmission -> result
            AddBatchItemResult.Failure -> return AddSubsequentCheckResult.Error
            AddBatchItemResult.EnsentaSessionExpired -> {
                return AddSubsequentCheckResult.EnsentaSessionExpired
            }
        }

        // Poll the batch status, waiting before each check, until the new item has been processed
        var batchStatusResult = getBatchStatusUseCase.getBatchStatus(batch.id)
        // The loop exits only when the item id appears in processedItemNumbers or a status request
        // stops returning Success. The delay comes before the check, so even an item already
        // processed on the first request waits at least 2000 ms.
        while (batchStatusResult is GetBatchStatusResult.Success) {
            delay(POLLING_DELAY_MS)
            if (batchStatusResult.processedItemNumbers.contains(addBatchItemResult.itemId)) {
                break
            }
            batchStatusResult = getBatchStatusUseCase.getBatchStatus(batch.id)
        }
        // After the loop, Success means the item was found, and any other status is returned as
        // the matching result.
        when (batchStatusResult) {
            is GetBatchStatusResult.Success -> {} // item has been processed
            GetBatchStatusResult.Failure -> return AddSubsequentCheckResult.Error
            GetBatchStatusResult.EnsentaSessionExpired -> {
                return AddSubsequentCheckResult.EnsentaSessionExpired
            }
        }

        return when (
            val batchItemStatusResult = getBatchItemStatusUseCase.getBatchItemStatus(
                batch.id,
                addBatchItemResult.itemId
            )
        ) {
            is GetBatchItemStatusResult.Success -> {
                // The check keeps the caller's original amount string, not an amount read back
                // from the item status.
                val check = Check(
                    id = batchItemStatusResult.itemId,
                    checkAmount = checkAmount,
                    checkImages = batchItemStatusResult.result.checkImages
                )
                val riskFactors = batchItemStatusResult.result.riskFactors
                // A null and an empty risk factor list both count as a plain success.
                if (riskFactors.isNullOrEmpty()) {
                    AddSubsequentCheckResult.Success(
                        check = check,
                        fundsAvailabilityText = batchItemStatusResult.result.fundsAvailabilityText
                    )
                } else {
                    // isFixable is true only if no factor is rejected: factors A (not rejected)
                    // and B (rejected) give false. The descriptions keep the order of riskFactors.
                    AddSubsequentCheckResult.SuccessWithRiskFactors(
                        check = check,
                        isFixable = riskFactors.none { it.rejected },
                        riskFactors = riskFactors.map { it.description },
                        fundsAvailabilityText = batchItemStatusResult.result.fundsAvailabilityText
                    )
                }
            }
            GetBatchItemStatusResult.Failure -> AddSubsequentCheckResult.Error
            GetBatchItemStatusResult.EnsentaSessionExpired -> {
                AddSubsequentCheckResult.EnsentaSessionExpired
            }
        }
    }
}
