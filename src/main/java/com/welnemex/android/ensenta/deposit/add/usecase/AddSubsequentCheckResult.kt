/*
 * Outcomes of adding a subsequent check. The sealed hierarchy lets a when expression over it be
 * exhaustive, so each of the four cases must be handled.
 */
package com.welnemex.android.ensenta.deposit.add.usecase

import com.welnemex.android.ensenta.deposit.common.presentation.Check

sealed class AddSubsequentCheckResult {
    data class Success(val check: Check, val fundsAvailabilityText: String?) :
        AddSubsequentCheckResult()

    data class SuccessWithRiskFactors(
        val check: Check,
        val isFixable: Boolean,
        val riskFactors: List<String>,
        val fundsAvailabilityText: String?
    ) : AddSubsequentCheckResult()

    /**
     * Kept apart from Error so a caller can branch on an expired session separately.
     */
    object EnsentaSessionExpired : AddSubsequentCheckResult()

    object Error : AddSubsequentCheckResult()
}
