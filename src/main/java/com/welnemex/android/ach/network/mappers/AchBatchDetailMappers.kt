package com.welnemex.android.ach.network.mappers

import com.welnemex.android.ach.model.AchBatchDetail
import com.welnemex.android.ach.network.NetworkAchBatchDetail
import java.math.BigDecimal

/**
 * map keeps the offset accounts in their source order.
 */
internal fun NetworkAchBatchDetail.toDomain() = AchBatchDetail(
    offsetAllowed = offsetAllowed,
    offsetAccounts = offsetAccounts.map { it.toDomain() },
    batchId = batchId,
    name = name,
    code = code,
    companyName = companyName,
    totalDebits = BigDecimal(totalDebits),
    totalCredits = BigDecimal(totalCredits),
    preInitSuccess = preInitSuccess,
    preInitMessage = preInitMessage,
)
