/*
 * Runs the use case that adds another check to a batch and exposes the outcome as observable view
 * state: processCheck publishes Processing, calls the use case in viewModelScope, then maps each
 * result type onto its matching view state.
 */
package com.welnemex.android.ensenta.deposit.add.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckResult
import com.welnemex.android.ensenta.deposit.add.usecase.AddSubsequentCheckUseCase

import kotlinx.coroutines.launch

class ProcessSubsequentCheckViewModel(
    private val addSubsequentCheckUseCase: AddSubsequentCheckUseCase
) : ViewModel() {

    /**
     * Starts at ReadyToProcess, so observers get a state before any check is submitted.
     */
    val viewState = NonNullMutableLiveData<ProcessSubsequentCheckViewState>(
        ProcessSubsequentCheckViewState.ReadyToProcess
    )

    /**
     * Each call launches its own coroutine, so with overlapping calls whichever finishes last sets
     * the final state.
     */
    fun processCheck(processCheckParameters: ProcessSubsequentCheckParameters) {
        viewState.value = ProcessSubsequentCheckViewState.Processing

        viewModelScope.launch {
            val result = addSubsequentCheckUseCase.addSubsequentCheck(
                processCheckParameters.batch,
                processCheckParameters.checkAmount,
                processCheckParameters.checkFrontBytes,
                processCheckParameters.checkBackBytes
            )
            // This when is an expression over the result, so it must be exhaustive and a new
            // result type needs a view state here.
            val state = when (result) {
                is AddSubsequentCheckResult.Success -> {
                    ProcessSubsequentCheckViewState.Success(result.check, result.fundsAvailabilityText)
                }
                is AddSubsequentCheckResult.SuccessWithRiskFactors -> {
                    ProcessSubsequentCheckViewState.SuccessWithRiskFactors(
                        result.check,
                        result.isFixable,
                        result.riskFactors,
                        result.fundsAvailabilityText
                    )
                }
                AddSubsequentCheckResult.EnsentaSessionExpired -> {
                    ProcessSubsequentCheckViewState.EnsentaSessionExpired
                }
                AddSubsequentCheckResult.Error -> {
                    ProcessSubsequentCheckViewState.Error
                }
            }

            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            viewState.value = state
        }
    }
}
