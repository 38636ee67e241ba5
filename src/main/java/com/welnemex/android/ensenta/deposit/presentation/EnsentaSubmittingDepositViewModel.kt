/*
 * Submits a deposit batch and turns the result into view state for the submitting screen. The
 * state moves from ReadyToSubmit to Submitting at once, then to Success, Failure,
 * LimitExceededError or EnsentaSessionExpired when the use case returns. On success, the
 * confirmation and check-count lines become resource-backed providers and the amount becomes a
 * currency string. The date is formatted in the time zone from the time provider.
 */
package com.welnemex.android.ensenta.deposit.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.ensenta.R
import com.welnemex.android.ensenta.common.presentation.formatDepositDateText
import com.welnemex.android.ensenta.model.Batch
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider
import com.welnemex.android.ensenta.usecase.SubmitBatchResult
import com.welnemex.android.ensenta.usecase.SubmitBatchUseCaseParams
import com.welnemex.android.utils.SingleUseCase
import com.welnemex.android.utils.formatAsCurrency
import kotlinx.coroutines.launch

class EnsentaSubmittingDepositViewModel(
  private val submitBatchUseCase: SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>,
  private val ensentaTimeProvider: EnsentaTimeProvider
) : ViewModel() {
  val viewState =
    NonNullMutableLiveData<EnsentaSubmittingDepositViewState>(
      EnsentaSubmittingDepositViewState.ReadyToSubmit
    )

  fun submitBatch(batch: Batch, itemNumbers: List<Int>) {
    // Set before launching, so the screen shows Submitting without waiting for the coroutine.
    viewState.value = EnsentaSubmittingDepositViewState.Submitting
    viewModelScope.launch {
      // The when must cover every submit result, so a new result type needs a branch here.
      viewState.value = when (val result =
        submitBatchUseCase.run(SubmitBatchUseCaseParams(batch, itemNumbers))) {
        is SubmitBatchResult.Success ->
          EnsentaSubmittingDepositViewState.Success(
            confirmationNumberString = StringProvider.stringProviderForResource(R.string.deposit_confirmation_number, result.result.receiptNumber),
            currentAmount = result.result.currentAmount.formatAsCurrency(),
            maskedAccountNumber = result.result.maskedAccountNumber,
            numberOfChecksString = StringProvider.stringProviderForQuantityResource(
              R.plurals.number_of_checks_totaling,
              result.result.numberOfChecks,
              result.result.numberOfChecks
            ),
            submissionDate =
            result.result.submissionDate.formatDepositDateText(
              ensentaTimeProvider.currentTimeZone()
            ),
            depositNote = result.result.note
          )
        is SubmitBatchResult.Failure -> EnsentaSubmittingDepositViewState.Failure
        is SubmitBatchResult.LimitExceededError ->
          EnsentaSubmittingDepositViewState.LimitExceededError(result.message)
        SubmitBatchResult.EnsentaSessionExpired -> EnsentaSubmittingDepositViewState.EnsentaSessionExpired
      }
    }
  }
}
