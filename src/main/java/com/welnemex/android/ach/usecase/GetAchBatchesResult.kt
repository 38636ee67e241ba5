/*
 * Outcome of fetching ACH batches: either the batch overviews with their effective dates, or an
 * error that carries no details.
 */
package com.welnemex.android.ach.usecase

import com.welnemex.android.ach.model.AchBatchOverview
import org.joda.time.LocalDate

sealed class GetAchBatchesResult {
    data class Success(
        val batches: List<AchBatchOverview>,
        val effectiveDates: List<LocalDate>
    ) : GetAchBatchesResult()

    object Error : GetAchBatchesResult()
}
