/*
 * Models what the subsequent-check screen shows: ReadyToProcess before submission, Processing
 * while it runs, then one of four outcomes that match AddSubsequentCheckResult case for case, so
 * each result maps to a state directly.
 */
package com.welnemex.android.ensenta.deposit.add.presentation

import com.welnemex.android.ensenta.deposit.common.presentation.Check

sealed class ProcessSubsequentCheckViewState {
    object ReadyToProcess : ProcessSubsequentCheckViewState()
    object Processing : ProcessSubsequentCheckViewState()
    data class Success(val check: Check, val fundsAvailabilityText: String?) :
        ProcessSubsequentCheckViewState()

    /**
     * The check is returned together with risk factor strings and an isFixable flag;
     * fundsAvailabilityText is nullable here as in Success.
     */
    data class SuccessWithRiskFactors(
        val check: Check,
        val isFixable: Boolean,
        val riskFactors: List<String>,
        val fundsAvailabilityText: String?
    ) : ProcessSubsequentCheckViewState()

    object EnsentaSessionExpired : ProcessSubsequentCheckViewState()
    object Error : ProcessSubsequentCheckViewState()
}
