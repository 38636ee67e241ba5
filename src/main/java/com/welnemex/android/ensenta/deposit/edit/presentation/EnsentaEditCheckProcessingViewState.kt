/*
 * Models the edit-check processing screen as a closed set of states: ready, processing, two
 * success forms carrying the processed Check, session expiry and a generic error.
 */
package com.welnemex.android.ensenta.deposit.edit.presentation

import com.welnemex.android.ensenta.deposit.common.presentation.Check

sealed class EnsentaEditCheckProcessingViewState {
    object ReadyToProcess : EnsentaEditCheckProcessingViewState()
    object Processing : EnsentaEditCheckProcessingViewState()
    data class Success(val check: Check) : EnsentaEditCheckProcessingViewState()
    /**
     * A success that also carries risk factor strings and an isFixable flag alongside the Check.
     */
    data class SuccessWithRiskFactors(
        val check: Check,
        val isFixable: Boolean,
        val riskFactors: List<String>,
    ) : EnsentaEditCheckProcessingViewState()
    object EnsentaSessionExpired : EnsentaEditCheckProcessingViewState()
    object Error : EnsentaEditCheckProcessingViewState()
}
