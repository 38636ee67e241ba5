/*
 * Contract between the alert-configuration screen and its logic: the view observes viewState and
 * reports dialog buttons, cancellation, error dismissal, and alert-type, amount and channel
 * changes through the handler methods.
 */
package com.welnemex.grip.alert

import androidx.fragment.app.Fragment
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.common.ui.NonNullMutableLiveData

@ViewModel(state = ConfigureAlertModelState::class, callbacks = ConfigureAlertViewCallbacks::class)
interface ConfigureAlertViewModel {

  /**
   * Builds a view model for a fragment and the account whose alerts are configured.
   */
  interface Factory {
    fun create(fragment: Fragment, accountId: AccountId): ConfigureAlertViewModel
  }

  /**
   * Observers get a provider whose configureAlertViewState may be null.
   */
  val viewState: NonNullMutableLiveData<out ConfigureAlertViewStateProvider>

  fun onHideError()
  fun onConfigurationDialogCancelled()
  fun onConfigurationDialogNegativeButtonClicked()
  fun onConfigurationDialogPositiveButtonClicked()
  fun onAlertTypeSelected(alertType: AlertConfigurationType)
  fun onAmountChanged(amount: String)
  fun onChannelToggled(alertChannelType: AlertChannelType)

}
