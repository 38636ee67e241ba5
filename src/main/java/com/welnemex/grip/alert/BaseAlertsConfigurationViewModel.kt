/*
 * Drives an account's alert configuration screen by holding one immutable
 * AlertsConfigurationModelState in LiveData and replacing it with the result of update functions.
 * Construction starts three independent loads: account details from a flow, the current user's
 * contact info in a coroutine, and configured and available alerts from an Rx request; each result
 * is folded into the state. List and dialog events either rewrite the whole state or, through
 * performConfigureAlertViewStateUpdate, only the nested configure-alert dialog state. Create,
 * update and delete requests first show progress, then on the UI scheduler either apply the result
 * to the list or flag an error in the dialog. Rx subscriptions share one CompositeDisposable that
 * is disposed in onCleared.
 */
package com.welnemex.grip.alert

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.usecase.AlertConfigurationService
import com.welnemex.android.alert.usecase.CreateAccountAlertResult
import com.welnemex.android.alert.usecase.DeleteAccountAlertResult
import com.welnemex.android.alert.usecase.GetAllAlertsForAccountResult
import com.welnemex.android.alert.usecase.UpdateAccountAlertResult
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.observeWithViewModel
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.addTo
import com.welnemex.android.utils.subscribeByDefault
import com.welnemex.android.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * accountId is fixed for the ViewModel's lifetime, and every load and mutation below is scoped to
 * it.
 */
class BaseAlertsConfigurationViewModel(
    observeAccountUseCase: ObserveAccountUseCase,
    getCurrentUserUseCase: GetCurrentUserUseCase,
    private val alertConfigurationService: AlertConfigurationService,
    private val schedulers: SchedulerProvider,
    private val dispatchers: DispatcherProvider,
    application: Application,
    private val accountId: AccountId
) : AndroidViewModel(application), AlertsConfigurationViewModel {

    /**
     * Placeholder state shown until the init loads report: a blank string, UNKNOWN account type,
     * empty lists and null sections. Only the update functions replace these values.
     */
    private val modelState = NonNullMutableLiveData(
        AlertsConfigurationModelState(
            "",
            AccountType.UNKNOWN,
            null,
            null,
            emptyList(),
            null,
            null,
            true,
            true,
            true,
            null,
            emptyList(),
            emptyList()
        )
    )

    /**
     * The same LiveData instance as modelState, so the view sees every assignment made by
     * performUpdate.
     */
    override val viewState: NonNullMutableLiveData<AlertsConfigurationModelState> = modelState

    /**
     * Collects subscriptions from init and from the dialog actions so that onCleared can cancel
     * them together.
     */
    private val disposable = CompositeDisposable()

    init {
        // filterNotNull drops null emissions, so account details are applied only once the account
        // is present.
        observeAccountUseCase.observe(accountId)
            .filterNotNull()
            .observeWithViewModel(this, dispatchers) {
                performUpdate(AlertsConfigurationStateUpdates.showAccountDetails(it))
            }

        viewModelScope.launch {
            // The user fetch runs on the io dispatcher, and performUpdate then runs back on
            // viewModelScope's main dispatcher, where the LiveData value is set.
            val user = withContext(dispatchers.io) {
                getCurrentUserUseCase.run()
            }
            performUpdate(AlertsConfigurationStateUpdates.showUserContactInfo(user))
        }

        // The request runs on the io scheduler and is observed on the ui scheduler, because
        // performUpdate assigns the LiveData value.
        alertConfigurationService.getAllAlertsForAccount(accountId)
            .map {
                when (it) {
                    is GetAllAlertsForAccountResult.Success -> {
                        // A success with an empty available list is shown as the not-available
                        // error even when configured alerts exist; for example configured=[a] with
                        // available=[] leads to the error.
                        if (it.available.isNotEmpty()) {
                            AlertsConfigurationStateUpdates.showConfiguredAlerts(it.configured, it.available)
                        } else {
                            AlertsConfigurationStateUpdates.showConfiguredAlertsNotAvailableError()
                        }
                    }
                    is GetAllAlertsForAccountResult.Error -> AlertsConfigurationStateUpdates.showConfiguredAlertsNetworkError()
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeByDefault(onSuccess = ::performUpdate)
            .addTo(disposable)
    }

    override fun onAddAlertClicked(alertSection: AlertSection) {
        performUpdate(AlertsConfigurationStateUpdates.showAddAlert(alertSection))
    }

    override fun onEditAlertClicked(alertId: AlertId) {
        performUpdate(AlertsConfigurationStateUpdates.showEditAlert(alertId))
    }

    /**
     * Both POSITIVE and NEGATIVE leave the screen, and any other button is ignored.
     */
    override fun onDialogClicked(type: DialogButton) = when (type) {
        DialogButton.POSITIVE, DialogButton.NEGATIVE -> performUpdate(AlertsConfigurationStateUpdates.exit())
        else -> Unit
    }

    override fun onDialogCancelled() {
        performUpdate(AlertsConfigurationStateUpdates.exit())
    }

    override fun onAmountChanged(amount: String) {
        performConfigureAlertViewStateUpdate(ConfigureAlertViewStateUpdates.updateAmount(amount))
    }

    override fun onAlertTypeSelected(alertType: AlertConfigurationType) {
        performConfigureAlertViewStateUpdate(ConfigureAlertViewStateUpdates.updateAlertType(alertType))
    }

    override fun onChannelToggled(alertChannelType: AlertChannelType) {
        performConfigureAlertViewStateUpdate(ConfigureAlertViewStateUpdates.toggleChannelType(alertChannelType))
    }

    override fun onConfigurationDialogPositiveButtonClicked() {
        // Does nothing when no configure dialog is open. Progress is set before the request so the
        // dialog shows it while the request runs.
        modelState.value.configureAlertViewState?.let { state ->
            performConfigureAlertViewStateUpdate(ConfigureAlertViewStateUpdates.showUpdatingProgress())
            // Deposit alerts are sent with a zero amount instead of the entered one
            val amount = if (state.section == AlertSection.DEPOSIT) "0" else state.amount

            // Add mode creates an alert from the selected alert type. Edit mode updates by
            // alertId, and requireNotNull throws IllegalArgumentException if edit mode has no id.
            if (state.addAlert) {
                alertConfigurationService.createAccountAlert(
                    accountId,
                    state.selectedAlert.alertTypeId,
                    state.selectedChannels,
                    amount
                )
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeByDefault(onSuccess = { result ->
                        when (result) {
                            is CreateAccountAlertResult.Success -> performUpdate(AlertsConfigurationStateUpdates.addAlert(result.accountAlert))
                            is CreateAccountAlertResult.Error -> performConfigureAlertViewStateUpdate(ConfigureAlertViewStateUpdates.showError())
                        }
                    })
                    .addTo(disposable)
            } else {
                alertConfigurationService.updateAccountAlert(
                    accountId,
                    requireNotNull(state.alertId),
                    state.selectedChannels,
                    amount
                )
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeByDefault(onSuccess = { result ->
                        when (result) {
                            is UpdateAccountAlertResult.Success -> performUpdate(AlertsConfigurationStateUpdates.updateAlert(result.accountAlert))
                            is UpdateAccountAlertResult.Error -> performConfigureAlertViewStateUpdate(ConfigureAlertViewStateUpdates.showError())
                        }
                    })
                    .addTo(disposable)
            }
        }
    }

    override fun onConfigurationDialogNegativeButtonClicked() {
        // In edit mode the negative button deletes the alert. In add mode it only closes the
        // dialog.
        modelState.value.configureAlertViewState?.let { state ->
            if (!state.addAlert) {
                performConfigureAlertViewStateUpdate(ConfigureAlertViewStateUpdates.showDeletingProgress())

                // The id is captured before the request so that a success removes exactly this
                // alert, whatever the dialog state is when the response arrives.
                val alertId = requireNotNull(state.alertId)

                alertConfigurationService.deleteAccountAlert(accountId, alertId)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeByDefault(onSuccess = { result ->
                        when (result) {
                            is DeleteAccountAlertResult.Success -> performUpdate(AlertsConfigurationStateUpdates.removeAlert(alertId))
                            is DeleteAccountAlertResult.Error -> performConfigureAlertViewStateUpdate(ConfigureAlertViewStateUpdates.showError())
                        }
                    })
                    .addTo(disposable)
            } else {
                performUpdate(AlertsConfigurationStateUpdates.hideAlert())
            }
        }
    }

    override fun onConfigurationDialogCancelled() {
        performUpdate(AlertsConfigurationStateUpdates.hideAlert())
    }

    override fun onHideError() {
        // Passing false clears the dialog's error flag that showError() set after a failed
        // request.
        performConfigureAlertViewStateUpdate(ConfigureAlertViewStateUpdates.showError(false))
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    private fun performUpdate(action: AlertsConfigurationModelState.() -> AlertsConfigurationModelState) {
        // Reads the current value and assigns the returned copy. This read-modify-write is not
        // atomic, so it relies on being called on the main thread, as the schedulers and
        // dispatchers above ensure.
        modelState.value = action(modelState.value)
    }

    private fun performConfigureAlertViewStateUpdate(action: ConfigureAlertModelState.() -> ConfigureAlertModelState) {
        // Nested updates are dropped when configureAlertViewState is null, so an amount change
        // that arrives after the dialog closes has no effect.
        modelState.value.configureAlertViewState?.let { state ->
            modelState.value = modelState.value.copy(
                configureAlertViewState = action(state)
            )
        }
    }
}
