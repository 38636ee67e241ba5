package com.welnemex.android.payment.presentation.payeelist

/**
 * The filter fields echo PaymentsLandingViewModel.filterState.
 */
internal data class PaymentsLandingViewState(
  val addPayeeEnabled: Boolean,
  val showActivity: Boolean,
  val payees: List<DisplayPayee>,
  val activity: List<DisplayPayment>,
  val query: String,
  val hasPayees: Boolean,
  val sortAlpha: Boolean,
  val showPerson: Boolean,
  val showCompany: Boolean,
  val showHidden: Boolean,
  val showFilterDialog: Boolean
)
