/*
 * Runs a check deposit as two calls in sequence and reports each outcome through viewState. It
 * first creates a batch for the given note and account index, then adds the check to that batch
 * with its amount and both images. The second call runs only when the first succeeds, because it
 * needs the returned batch. The state goes from ReadyToProcess to Processing at once, then to one
 * end state: Error, EnsentaSessionExpired, Success or SuccessWithRiskFactors.
 */
package com.welnemex.android.ensenta.deposit.add.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.deposit.common.presentation.Check
import com.welnemex.android.ensenta.usecase.AddBatchItemResult
import com.welnemex.android.ensenta.usecase.AddBatchItemUseCaseParams
import com.welnemex.android.ensenta.usecase.CreateBatchResult
import com.welnemex.android.ensenta.usecase.CreateBatchUseCaseParams
import com.welnemex.android.utils.SingleUseCase
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Responsibilities:
 * - Identifies whether the user is still logged in
 * - Creates batch
 * - Adds deposit item
 * - Processes deposit
 */
class EnsentaDepositProcessingViewModel(
    private val createBatchUseCase: SingleUseCase<CreateBatchUseCaseParams, CreateBatchResult>,
    private val addBatchItemUseCase: SingleUseCase<AddBatchItemUseCaseParams, AddBatchItemResult>,
) :
    ViewModel() {

    /**
     * Starts as ReadyToProcess and is set only by processCheck; nothing in this class resets it
     * after an end state.
     */
    val viewState =
        NonNullMutableLiveData<EnsentaDepositProcessingViewState>(EnsentaDepositProcessingViewState.ReadyToProcess)

    fun processCheck(processCheckParameters: ProcessCheckParameters) {
        // Set synchronously before the coroutine starts, so observers see Processing while the
        // batch call is still pending.
        viewState.value = EnsentaDepositProcessingViewState.Processing

        // Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared, and no
        // end state is posted then.
        viewModelScope.launch {
            // Create the batch
            val createBatchResult = createBatchUseCase.run(
                CreateBatchUseCaseParams(
                    note = processCheckParameters.note,
                    accountIndex = processCheckParameters.selectedAccount.index
                )
            )

            // Any non-success result sets its own end state and leaves the coroutine through
            // return@launch, so an item is never added without a batch.
            val batch = when (createBatchResult) {
                is CreateBatchResult.Success -> createBatchResult.batch
                CreateBatchResult.Failure -> {
                    viewState.value = EnsentaDepositProcessingViewState.Error
                    return@launch
                }
                CreateBatchResult.EnsentaSessionExpired -> {
                    viewState.value = EnsentaDepositProcessingViewState.EnsentaSessionExpired
                    return@launch
                }
            }

            // Add/process the deposit item
            val addBatchItemResult = addBatchItemUseCase.run(
                AddBatchItemUseCaseParams(
                    batch = batch,
                    amount = BigDecimal(processCheckParameters.checkAmount),
                    checkFrontImageBytes = processCheckParameters.checkFrontBytes,
                    checkBackImageBytes = processCheckParameters.checkBackBytes
                )
            )

            // Only SuccessfulSubmissionAndProcessing leads to a success state;
            // SuccessfulSubmission maps to Error just as Failure does.
            val updatedViewState = when (addBatchItemResult) {
                is AddBatchItemResult.SuccessfulSubmissionAndProcessing -> {
                    // The check keeps the amount string from the parameters, not the BigDecimal
                    // that was sent, and takes its id and images from the result.
                    val addedCheck = Check(
                        id = addBatchItemResult.itemId,
                        checkAmount = processCheckParameters.checkAmount,
                        checkImages = addBatchItemResult.result.checkImages
                    )

                    val riskFactors = addBatchItemResult.result.riskFactors
                    // Null and empty are treated alike: either gives plain Success. A single
                    // unrejected factor instead gives SuccessWithRiskFactors with isFixable true
                    // and its description in the list.
                    if (riskFactors == null || riskFactors.isEmpty()) {
                        EnsentaDepositProcessingViewState.Success(
                            check = addedCheck,
                            batch = batch,
                            fundsAvailabilityText = addBatchItemResult.result.fundsAvailabilityText
                        )
                    } else {
                        // The amount stays editable only if no factor is rejected. With two
                        // factors, one of them rejected, isFixable is false.
                        EnsentaDepositProcessingViewState.SuccessWithRiskFactors(
                            check = addedCheck,
                            batch = batch,
                            isFixable = riskFactors.none { it.rejected },
                            riskFactors = riskFactors.map { it.description },
                            fundsAvailabilityText = addBatchItemResult.result.fundsAvailabilityText
                        )
                    }
                }
                is AddBatchItemResult.SuccessfulSubmission -> EnsentaDepositProcessingViewState.Error
                AddBatchItemResult.Failure -> EnsentaDepositProcessingViewState.Error
                AddBatchItemResult.EnsentaSessionExpired -> EnsentaDepositProcessingViewState.EnsentaSessionExpired
            }

            // Reached only on the add step's outcome, because the batch failures above have
            // already returned with their own state.
            viewState.value = updatedViewState
        }
    }
}
