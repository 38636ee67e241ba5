/*
 * Backs the screen for one alert. On creation it starts watching the alert's view state and marks
 * the alert read on the io dispatcher. Each non-null state that is emitted is stored in viewState,
 * while a null one fires alertDoesNotExist. The button click reads the stored state's deep link
 * and emits it for navigation. Deleting takes two steps: onDeleteClicked publishes a confirmation
 * dialog state, then onDialogClicked or onDialogCancelled clears it, and only the positive button
 * starts the delete.
 */
package com.welnemex.android.message.presentation.alertdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.message.R
import com.welnemex.android.message.usecase.ObserveAlertDetailsViewStateUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlertDetailsViewModel(
    private val alertId: AlertId,
    observeAlertDetailsViewStateUseCase: ObserveAlertDetailsViewStateUseCase,
    private val markAlertAsReadUseCase: MarkAlertAsReadUseCase,
    private val deleteAlertsUseCase: DeleteAlertsUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {
    /**
     * Stays null until the first state arrives, so onButtonClicked does nothing before then.
     */
    val viewState = MutableLiveData<AlertDetailsViewState?>(null)
    val alertDoesNotExist = SingleLiveEvent<Unit>()
    val navigateToDeepLink = SingleLiveEvent<DeepLink>()
    val dialogViewState = MutableLiveData<ConfirmationDialogViewState?>(null)
    val navigation = NavigationLiveEvent()

    init {
        observeAlertDetailsViewStateUseCase.observe(alertId)
            .observeWithViewModel(this, dispatchers) {
                // A null emission means the alert no longer exists; the last state shown is left
                // in viewState rather than reset.
                if (it == null) {
                    alertDoesNotExist.call()
                } else {
                    viewState.value = it
                }
            }

        // Runs once per ViewModel instance and is tied to viewModelScope, so it is cancelled if
        // the ViewModel is cleared first.
        viewModelScope.launch {
            withContext(dispatchers.io) {
                markAlertAsReadUseCase.run(alertId)
            }
        }
    }

    fun onButtonClicked() {
        viewState.value?.deepLink?.let { deepLink ->
            navigateToDeepLink.value = deepLink
        }
    }

    /**
     * Quantity 1 picks the singular plural form, because only this one alert is being deleted.
     */
    fun onDeleteClicked() {
        dialogViewState.value = ConfirmationDialogViewState(
            userRequiredToPressButton = false,
            title = StringProvider.stringProviderForQuantityResource(
                R.plurals.delete_message_title,
                quantity = 1
            ),
            message = StringProvider.stringProviderForQuantityResource(
                R.plurals.delete_message_dialog_message,
                quantity = 1
            ),
            positiveButtonText = StringProvider.stringProviderForResource(R.string.delete),
            negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
        )
    }

    fun onDialogClicked(type: DialogButton) {
        // Cleared before branching, so the dialog is dismissed whichever button was pressed.
        dialogViewState.value = null
        when (type) {
            DialogButton.POSITIVE -> {
                viewModelScope.launch {
                    withContext(dispatchers.io) {
                        // The single id is wrapped in a list; the delete runs on io and its result
                        // is not observed here.
                        deleteAlertsUseCase.run(listOf(alertId))
                    }
                }
            }
            else -> {
                // no-op
            }
        }
    }

    fun onDialogCancelled() {
        dialogViewState.value = null
    }
}
