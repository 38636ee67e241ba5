/*
 * Loads the accounts for a new deposit session and publishes the outcome as live view state.
 * Construction starts the load, so observers see Loading first and then Content, Error or
 * UserBlocked.
 */
package com.welnemex.android.ensenta.deposit.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.deposit.usecase.GetDisplayAccountsResult
import com.welnemex.android.utils.SingleUseCase
import kotlinx.coroutines.launch

class EnsentaDepositStartSessionViewModel(
  val getDisplayAccountsUseCase: SingleUseCase<Unit, GetDisplayAccountsResult>
) : ViewModel() {

  val sessionState = NonNullMutableLiveData<DepositStartSessionViewState>(DepositStartSessionViewState.Loading)

  init {
    fetchAccounts()
  }

  fun fetchAccounts() {
    viewModelScope.launch {
      // Runs in viewModelScope, so the state is set on the main thread; a repeated call keeps the
      // previous state until its own result arrives.
      sessionState.value = when (val result = getDisplayAccountsUseCase.run(Unit)) {
        is GetDisplayAccountsResult.Success -> {
          DepositStartSessionViewState.Content(
            result.displayAccounts,
            result.endorsementMessage,
            result.limitMessages
          )
        }
        GetDisplayAccountsResult.Failure -> DepositStartSessionViewState.Error
        is GetDisplayAccountsResult.UserBlocked ->
          DepositStartSessionViewState.UserBlocked(result.message)
      }
    }
  }
}
