/*
 * Supplies the start-session view model with its account use case through viewModelFactory.
 */
package com.welnemex.android.ensenta.deposit.presentation

import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsResult
import com.welnemex.android.utils.SingleUseCase

class EnsentaDepositStartSessionViewModelFactory(
  private val getDisplayAccountsUseCase: SingleUseCase<Unit, GetDisplayAccountsResult>
){
  /**
   * Each call returns a new factory around the same use case.
   */
  fun create() = viewModelFactory {
    EnsentaDepositStartSessionViewModel(getDisplayAccountsUseCase)
  }
}
