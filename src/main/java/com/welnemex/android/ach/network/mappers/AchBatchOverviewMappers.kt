/*
 * Converts a network batch overview into the domain model. It carries the same identifying fields
 * and BigDecimal totals as the detail mapping, without offset accounts or pre-initiation fields.
 */
package com.welnemex.android.ach.network.mappers

import com.welnemex.android.ach.model.AchBatchOverview
import com.welnemex.android.ach.network.NetworkAchBatchOverview
import java.math.BigDecimal

internal fun NetworkAchBatchOverview.toDomain() = AchBatchOverview(
    batchId = batchId,
    name = name,
    code = code,
    companyName = companyName,
    totalDebits = BigDecimal(totalDebits),
    totalCredits = BigDecimal(totalCredits),
)
