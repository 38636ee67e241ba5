/*
 * Converts serialized ACH batch records and their paged responses into domain models: amount
 * strings become BigDecimal, ids are wrapped in typed id classes, and status and company-type
 * strings become enums. Each response mapper converts its result list one record at a time,
 * keeping the order, and copies the paging fields unchanged.
 */
package com.welnemex.android.ach

import com.welnemex.android.ach.model.AchBatchHistoryEventId
import com.welnemex.android.ach.model.AchBatchId
import com.welnemex.android.ach.model.AchCompanyType
import com.welnemex.android.ach.model.ActiveAchBatch
import com.welnemex.android.ach.model.ActiveAchBatchStatus
import com.welnemex.android.ach.model.HistoricalAchBatch
import com.welnemex.android.ach.network.ActiveAchBatchPagingResult
import com.welnemex.android.ach.network.HistoricalAchBatchPagingResult
import com.welnemex.android.utils.datetime.toLocalDate
import java.math.BigDecimal

/**
 * Amounts use BigDecimal's string constructor, so "1250.50" keeps its exact scale. A blank or
 * non-numeric string throws NumberFormatException and fails the whole mapping.
 */
internal fun NetworkActiveAchBatch.toDomain(): ActiveAchBatch = ActiveAchBatch(
    achBatchId = AchBatchId(id),
    totalDebits = BigDecimal(totalDebits),
    totalCredits = BigDecimal(totalCredits),
    batchName = batchName,
    secCode = secCode,
    batchDescription = batchDescription,
    achCompanyName = achCompanyName,
    achCompanyId = achCompanyId,
    companyType = companyType.toAchCompanyType(),
    status = status.toActiveAchBatchStatus(),
    discretionaryData = discretionaryData,
)

internal fun NetworkActiveAchBatchResponse.toDomain(): ActiveAchBatchPagingResult = ActiveAchBatchPagingResult(
    results = results.map { it.toDomain() },
    hasMoreResults = hasMoreResults,
    totalNumberOfAvailableResults = totalNumberOfAvailableResults,
)

/**
 * Matching is exact and case-sensitive, so "offset" or "Balance " becomes NotRecognizedByClient
 * instead of throwing.
 */
internal fun String.toAchCompanyType(): AchCompanyType = when (this) {
    "Offset" -> AchCompanyType.Offset
    "Difference" -> AchCompanyType.Difference
    "Balance" -> AchCompanyType.Balance
    else -> AchCompanyType.NotRecognizedByClient
}

/**
 * The wire value "PendingApproval" maps to Pending_Approval. Any unlisted string, including one
 * with different casing, becomes Unknown.
 */
internal fun String.toActiveAchBatchStatus(): ActiveAchBatchStatus = when (this) {
    "PendingApproval" -> ActiveAchBatchStatus.Pending_Approval
    "Ready" -> ActiveAchBatchStatus.Ready
    "Processed" -> ActiveAchBatchStatus.Processed
    "Initiated" -> ActiveAchBatchStatus.Initiated
    else -> ActiveAchBatchStatus.Unknown
}

/**
 * processedDate goes through toLocalDate, and the amounts are parsed the same way as in the
 * active-batch mapper.
 */
internal fun NetworkHistoricalAchBatch.toDomain(): HistoricalAchBatch = HistoricalAchBatch(
    id = AchBatchHistoryEventId(id),
    batchId = AchBatchId(batchId),
    batchName = batchName,
    achCompanyName = achCompanyName,
    secCode = secCode,
    processedDate = processedDate.toLocalDate(),
    totalDebits = BigDecimal(totalDebits),
    totalCredits = BigDecimal(totalCredits),
    batchDescription = batchDescription,
)

internal fun NetworkHistoricalAchBatchResponse.toDomain(): HistoricalAchBatchPagingResult = HistoricalAchBatchPagingResult(
    results = results.map { it.toDomain() },
    hasMoreResults = hasMoreResults,
    totalNumberOfAvailableResults = totalNumberOfAvailableResults,
)
