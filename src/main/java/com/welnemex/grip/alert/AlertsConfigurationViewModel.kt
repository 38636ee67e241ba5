/*
 * Declares the alerts screen's view-model contract and the factory that builds it.
 * BaseFactory.create wraps the injected dependencies and the account id in a
 * ViewModelProvider.Factory. It then picks the fragment that owns the view model and asks
 * ViewModelProvider there for a BaseAlertsConfigurationViewModel, so the screen and its
 * configure-alert dialog share one instance. The interface extends ConfigureAlertViewModel and
 * narrows viewState, so one object serves both contracts.
 */
package com.welnemex.grip.alert

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.ObserveAccountUseCase
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.usecase.AlertConfigurationService
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.user.usecase.GetCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.GripApplication
import com.welnemex.grip.account.alertsandprotection.AccountAlertsAndProtectionFragment

interface AlertsConfigurationViewModel : ConfigureAlertViewModel {
    /**
     * The out projection lets an implementation hold a LiveData of its own concrete state type
     * while callers read it as AlertsConfigurationViewState.
     */
    override val viewState: NonNullMutableLiveData<out AlertsConfigurationViewState>

    fun onAddAlertClicked(alertSection: AlertSection)
    fun onDialogCancelled()
    fun onDialogClicked(type: DialogButton)
    fun onEditAlertClicked(alertId: AlertId)

    /**
     * Narrows the return type so this factory also satisfies ConfigureAlertViewModel.Factory,
     * which AlertsConfigurationModule depends on.
     */
    interface Factory : ConfigureAlertViewModel.Factory{
        override fun create(
            fragment: Fragment,
            accountId: AccountId
        ): AlertsConfigurationViewModel
    }

    class BaseFactory(
        private val observeAccountUseCase: ObserveAccountUseCase,
        private val getCurrentUserUseCase: GetCurrentUserUseCase,
        private val alertConfigurationService: AlertConfigurationService,
        private val schedulers: SchedulerProvider,
        private val dispatchers: DispatcherProvider,
        private val application: GripApplication
    ) : AlertsConfigurationViewModel.Factory {

        override fun create(
            fragment: Fragment,
            accountId: AccountId
        ): AlertsConfigurationViewModel {
            // ViewModelProvider calls this only when the owner fragment has no stored instance
            // yet. Later calls return the existing view model, so an accountId passed to those
            // later calls has no effect.
            val providerFactory = object : ViewModelProvider.Factory {
                // modelClass is ignored and the cast is unchecked; it holds because only
                // BaseAlertsConfigurationViewModel is ever requested below.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return BaseAlertsConfigurationViewModel(
                        observeAccountUseCase,
                        getCurrentUserUseCase,
                        alertConfigurationService,
                        schedulers,
                        dispatchers,
                        application,
                        accountId
                    ) as T
                }
            }
            // The view model is shared by the screen fragment and its configure-alert dialog.
            val scopedFragment = when (fragment) {
                is AccountAlertsAndProtectionFragment, is AlertsConfigurationFragment -> fragment
                is ConfigureAlertDialogFragment -> fragment.parentFragment
                else -> null
            } ?: throw IllegalStateException("Unable to determine fragment hierarchy.")

            // The dialog resolves to its parentFragment, which is null when it has no parent. That
            // null, like any other fragment type, ends in IllegalStateException before a provider
            // is created.
            return ViewModelProvider(scopedFragment, providerFactory)
                .get(BaseAlertsConfigurationViewModel::class.java)
        }
    }
}
