/*
 * Keeps two copies of the payee filter: filterState is handed to the lists use case at
 * construction, and viewState mirrors the same settings for the screen along with the lists,
 * selected tab and dialog flag. Each result the use case passes back is merged into viewState.
 * Search, clear and filter handlers write filterState before viewState, so the list query and the
 * displayed settings stay in step. Click handlers become navigation events, and onCleared releases
 * the use case's observation.
 */
package com.welnemex.android.payment.presentation.payeelist

import androidx.lifecycle.ViewModel

import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.navigation.PayeeDestinations
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.navigation.PaymentDestinations
import com.welnemex.android.payment.usecase.ObservePaymentLandingListsUseCase
import com.welnemex.android.payment.view.PayeeFilterDialogFragment

import kotlinx.coroutines.flow.MutableStateFlow

class PaymentsLandingViewModel(
  private val observePaymentLandingListsUseCase: ObservePaymentLandingListsUseCase
) : ViewModel(), PayeeFilterDialogFragment.PayeeFilterDialogParentViewModel {

  /**
   * Starts with empty lists and add-payee disabled until the first use case result arrives; the
   * filter defaults here must match filterState's, or the screen shows settings the list is not
   * using.
   */
  val viewState = NonNullMutableLiveData(
    PaymentsLandingViewState(
      addPayeeEnabled = false,
      showActivity = true,
      payees = emptyList(),
      activity = emptyList(),
      query = "",
      hasPayees = false,
      sortAlpha = true,
      showPerson = true,
      showCompany = true,
      showHidden = false,
      showFilterDialog = false
    )
  )

  /**
   * This flow is the filter the use case reads; changing its value is what changes the listed
   * payees and payments.
   */
  val filterState =
    MutableStateFlow(
      PayeeFilterState(
        query = "",
        sortAlpha = true,
        showPerson = true,
        showCompany = true,
        showHidden = false
      )
    )

  /**
   * Gives the filter dialog a snapshot of the current value, not a live stream.
   */
  override val filterViewState: PayeeFilterState get() = filterState.value

  val navigation = NavigationLiveEvent()

  init {
    // Only the list fields and addPayeeEnabled come from the result, so query and filter flags set
    // by the handlers below survive each update.
    observePaymentLandingListsUseCase.observe(filterState) { lists ->
      viewState.applyUpdate {
        copy(
          addPayeeEnabled = lists.payeeCreationEnabled,
          payees = lists.displayPayees,
          activity = lists.displayPayments,
          hasPayees = lists.hasPayees
        )
      }
    }
  }

  fun onAddAPayeeClicked() {
    navigation.navigate(
      PaymentDestinations.Payments.PaymentsLanding.toPayeeCreation,
      PayeeDestinations.CreatePayeeProcess.Args
    )
  }

  fun onMakeAPaymentClicked() {
    navigation.navigate(
      NavDslDirection(
        PaymentDestinations.Payments.PaymentsLanding.toPaymentProcess,
        PaymentDestinations.Payments.PaymentProcess.Args()
      )
    )
  }

  fun onSearchChanged(query: String) {
    // Copying keeps the sort and type filters while only the query changes.
    filterState.value = filterState.value.copy(query = query)
    viewState.applyUpdate { copy(query = query) }
  }

  fun onClearSearch() {
    filterState.value = filterState.value.copy(query = "")
    viewState.applyUpdate { copy(query = "") }
  }

  /**
   * The whole filter is replaced at once, and the dialog is closed in the same view state update.
   */
  override fun applyFilter(newFilterState: PayeeFilterState) {
    filterState.value = newFilterState
    viewState.applyUpdate {
      copy(
        query = newFilterState.query,
        sortAlpha = newFilterState.sortAlpha,
        showPerson = newFilterState.showPerson,
        showCompany = newFilterState.showCompany,
        showHidden = newFilterState.showHidden,
        showFilterDialog = false
      )
    }
  }

  fun onFilterClicked() {
    viewState.applyUpdate {
      copy(showFilterDialog = true)
    }
  }

  override fun onCancelDialog() {
    viewState.applyUpdate {
      copy(showFilterDialog = false)
    }
  }

  fun onPayeeClicked(payeeId: PayeeId) {
    // Navigation args carry the raw id value unwrapped from PayeeId.
    navigation.navigate(
      PaymentDestinations.Payments.PaymentsLanding.toPayeeDetails,
      PaymentDestinations.Payments.PayeeDetails.Args(payeeId = payeeId.id)
    )
  }

  fun onPaymentClicked(paymentId: PaymentId) {
    navigation.navigate(
      PaymentDestinations.Payments.PaymentsLanding.toPaymentDetails,
      PaymentDestinations.Payments.PaymentDetails.Args(paymentId = paymentId.id)
    )
  }

  override fun onCleared() {
    super.onCleared()
    // Stops the observation started in init so it does not outlive the view model.
    observePaymentLandingListsUseCase.clear()
  }

  /**
   * Tab 0 is activity and any other position shows payees, e.g. position 1 sets showActivity to
   * false.
   */
  fun onTabSelected(position: Int) {
    viewState.applyUpdate {
      copy(showActivity = position == 0)
    }
  }
}
