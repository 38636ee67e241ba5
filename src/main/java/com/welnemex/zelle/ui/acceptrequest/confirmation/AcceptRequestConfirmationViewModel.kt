/*
 * Backs the screen that confirms an accepted payment request. When created, it loads the request
 * and its contact on the io dispatcher, then the payment id, and writes all three into the model
 * state at once. The done button leaves the accept-request flow.
 */
package com.welnemex.zelle.ui.acceptrequest.confirmation

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.common.domain.run
import com.welnemex.zelle.ui.acceptrequest.GetOrFetchRequestAndContactUseCase
import com.welnemex.zelle.ui.acceptrequest.GetPaymentIdUseCase
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AcceptRequestConfirmationViewModel(
  dispatchers: DispatcherProvider,
  getOrFetchRequestAndContactUseCase: GetOrFetchRequestAndContactUseCase,
  getPaymentIdUseCase: GetPaymentIdUseCase,
  val navigation: NavigationLiveEvent,
) : BaseViewModel<AcceptRequestConfirmationModelState, AcceptRequestConfirmationViewState>() {

  /**
   * The state object itself is never null; its three fields stay null until loading succeeds, and
   * stay null for good if it fails.
   */
  override val modelState: NonNullMutableLiveData<AcceptRequestConfirmationModelState> =
    NonNullMutableLiveData(AcceptRequestConfirmationModelState(null, null, null))

  init {
    // Loads the request, its contact and the payment id; only a successful fetch updates the state
    viewModelScope.launch {
      val fetchResult = withContext(dispatchers.io) {
        getOrFetchRequestAndContactUseCase.run()
      }
      // The early return skips the payment-id call when the load fails, and the type check lets
      // the code below read request and contact.
      if (fetchResult !is GetOrFetchRequestAndContactUseCase.Result.Success) return@launch

      val paymentId = withContext(dispatchers.io) {
        getPaymentIdUseCase.run()
      }

      // A single copy publishes request, contact and id together, so observers never see a partly
      // filled state.
      updateModelState {
        it.copy(
          request = fetchResult.request,
          contact = fetchResult.contact,
          confirmationId = paymentId,
        )
      }
    }
  }

  fun onDoneButtonClick() {
    // Navigates with the flow's pop action, passing no arguments.
    navigation.navigate(
      actionId = ZelleDestinations.MainFlow.AcceptRequestFlow.pop,
      args = EmptyArgs
    )
  }
}
