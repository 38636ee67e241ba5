/*
 * Builds the submitting-deposit view model from its submit use case and time provider, so the
 * screen can obtain it through viewModelFactory.
 */
package com.welnemex.android.ensenta.deposit.presentation

import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.persistence.EnsentaTimeProvider
import com.welnemex.android.ensenta.usecase.SubmitBatchResult
import com.welnemex.android.ensenta.usecase.SubmitBatchUseCaseParams
import com.welnemex.android.utils.SingleUseCase

class EnsentaSubmittingDepositViewModelFactory(
  private val submitBatchUseCase: SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>,
  private val ensentaTimeProvider: EnsentaTimeProvider
){
  /**
   * The same two dependencies are passed to each view model built here.
   */
  fun create() = viewModelFactory {
    EnsentaSubmittingDepositViewModel(submitBatchUseCase, ensentaTimeProvider)
  }
}
