/*
 * Sends an edited check to the batch-update use case and reports the outcome as a view state.
 * processCheck marks the state Processing, then inside viewModelScope builds a copy of the check
 * with the new amount and runs the use case. It maps the result to a success, success with risk
 * factors, error or session-expired state.
 */
package com.welnemex.android.ensenta.deposit.edit.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.deposit.common.presentation.Check
import com.welnemex.android.ensenta.model.Batch
import com.welnemex.android.ensenta.usecase.UpdateBatchItemResult
import com.welnemex.android.ensenta.usecase.UpdateBatchItemUseCaseParams
import com.welnemex.android.utils.SingleUseCase

import java.math.BigDecimal

import kotlinx.coroutines.launch

class EnsentaEditCheckProcessingViewModel(
    private val updateBatchItemUseCase: SingleUseCase<UpdateBatchItemUseCaseParams, UpdateBatchItemResult>,
) : ViewModel() {
    val viewState = NonNullMutableLiveData<EnsentaEditCheckProcessingViewState>(
        EnsentaEditCheckProcessingViewState.ReadyToProcess,
    )

    fun processCheck(
        batch: Batch,
        originalCheck: Check,
        editedAmount: String,
        editedFrontImage: ByteArray?,
        editedBackImage: ByteArray?,
    ) {
        // This is set synchronously before the coroutine starts, so observers see Processing
        // before the use case runs.
        viewState.value = EnsentaEditCheckProcessingViewState.Processing

        viewModelScope.launch {
            val updatedCheck = originalCheck.copy(checkAmount = editedAmount)

            // The edited amount must parse as a BigDecimal, such as "125.50", or the constructor
            // throws inside the coroutine. The item number comes from the original check's id.
            val updateBatchItemUseCaseParams = UpdateBatchItemUseCaseParams(
                batch = batch,
                itemNumber = updatedCheck.id,
                amount = BigDecimal(updatedCheck.checkAmount),
                checkFrontImageBytes = if (editedFrontImage != null || editedBackImage != null) {
                    // If either image was edited, both are sent as given, so a side left unedited
                    // goes as null; with no edits, both fields are null.
                    editedFrontImage
                } else {
                    null
                },
                checkBackImageBytes = if (editedFrontImage != null || editedBackImage != null) {
                    editedBackImage
                } else {
                    null
                },
            )
            val result = updateBatchItemUseCase.run(updateBatchItemUseCaseParams)
            // A success whose risk factors are null or empty becomes plain Success. Otherwise the
            // approval flag is true only when no factor is rejected, so factors [accepted,
            // rejected] give false with both descriptions listed. Failure maps to Error, and an
            // expired session keeps its own state.
            viewState.value = when (result) {
                is UpdateBatchItemResult.Success -> result.result.riskFactors
                    .takeUnless { it.isNullOrEmpty() }
                    ?.let { riskFactors ->
                        EnsentaEditCheckProcessingViewState.SuccessWithRiskFactors(
                            updatedCheck,
                            riskFactors.none { it.rejected },
                            riskFactors.map { it.description },
                        )
                    }
                    ?: EnsentaEditCheckProcessingViewState.Success(updatedCheck)

                UpdateBatchItemResult.Failure -> EnsentaEditCheckProcessingViewState.Error
                UpdateBatchItemResult.EnsentaSessionExpired -> EnsentaEditCheckProcessingViewState.EnsentaSessionExpired
            }
        }
    }
}
