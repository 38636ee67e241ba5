/*
 * States a deposit-processing screen moves through: idle, in progress, two success outcomes
 * carrying the check, its batch and optional funds text, session expired, or failed.
 */
package com.welnemex.android.ensenta.deposit.add.presentation

import com.welnemex.android.ensenta.deposit.common.presentation.Check
import com.welnemex.android.ensenta.model.Batch

sealed class EnsentaDepositProcessingViewState {
    object ReadyToProcess : EnsentaDepositProcessingViewState()
    object Processing : EnsentaDepositProcessingViewState()
    data class Success(
        val check: Check,
        val batch: Batch,
        val fundsAvailabilityText: String?
    ) : EnsentaDepositProcessingViewState()

    /**
     * Adds the risk factors and whether the check can be fixed.
     */
    data class SuccessWithRiskFactors(
        val check: Check,
        val batch: Batch,
        val isFixable: Boolean,
        val riskFactors: List<String>,
        val fundsAvailabilityText: String?
    ) : EnsentaDepositProcessingViewState()

    object EnsentaSessionExpired : EnsentaDepositProcessingViewState()
    object Error : EnsentaDepositProcessingViewState()
}
